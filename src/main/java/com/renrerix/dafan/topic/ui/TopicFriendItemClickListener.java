/*
 * Opens the user home screen when any friend row is tapped.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.usercenter.ui.UserHomeActivity;
import com.renrerix.dafan.util.DialogUtil;

class TopicFriendItemClickListener implements AdapterView.OnItemClickListener {
    final TopicFriendActivity activity;

    TopicFriendItemClickListener(final TopicFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The intent carries no extras, so the tapped position and id do not reach the opened
        // screen.
        Intent intent = new Intent(activity, UserHomeActivity.class);
        DialogUtil.startIntent(activity, intent);
    }
}
