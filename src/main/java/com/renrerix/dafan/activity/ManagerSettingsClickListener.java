/*
 * Click handler for MessageManagerActivity's title-bar settings button; it opens
 * MessageSettingActivity on top without finishing the current screen.
 */
package com.renrerix.dafan.activity;

import android.content.Intent;
import android.view.View;

class ManagerSettingsClickListener implements View.OnClickListener {
    final MessageManagerActivity activity;

    ManagerSettingsClickListener(MessageManagerActivity messageManagerActivity) {
        this.activity = messageManagerActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MessageSettingActivity.class);
        activity.startActivity(intent);
    }
}
