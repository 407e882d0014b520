/*
 * Click handler for the message center's settings button; it starts MessageSettingActivity above
 * the message center, which stays on the back stack.
 */
package com.renrerix.dafan.activity;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final MessageCenterActivity activity;

    SettingsClickListener(MessageCenterActivity messageCenterActivity) {
        this.activity = messageCenterActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MessageSettingActivity.class);
        activity.startActivity(intent);
    }
}
