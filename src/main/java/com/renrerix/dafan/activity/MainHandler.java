/*
 * Handler that moves MainActivity's pager to page 1 on any message; msg.what is not checked.
 */
package com.renrerix.dafan.activity;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.mViewPager.setCurrentItem(1);
    }
}
