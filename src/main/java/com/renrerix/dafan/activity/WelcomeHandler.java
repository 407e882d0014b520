/*
 * Handler that ends the splash: on MSG_WELCOME it starts MainActivity and finishes
 * WelComeActivity; any other message code is ignored.
 */
package com.renrerix.dafan.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {
    final WelComeActivity activity;

    WelcomeHandler(WelComeActivity welComeActivity) {
        // super() binds to the creating thread's Looper; the activity builds this on the main
        // thread, so the activity calls run on the UI thread.
        super();
        this.activity = welComeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Finishing removes the splash from the back stack.
        case WelComeActivity.MSG_WELCOME: // 欢迎页消息
            // 进入主界面
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
            break;
        default:
            break;
        }
    }
}
