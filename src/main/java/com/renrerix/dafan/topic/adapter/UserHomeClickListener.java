/*
 * Click handler that starts UserHomeActivity for an expert row, passing that row's id as a String
 * under the UserHomeActivity.USER_HOME_ACTIVITY key.
 */
package com.renrerix.dafan.topic.adapter;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.usercenter.ui.UserHomeActivity;

/**
 * Opens the home of the expert at position.
 */
class UserHomeClickListener implements View.OnClickListener {
    final ExpertItemAdapter adapter;
    final int position;

    UserHomeClickListener(ExpertItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UserHomeActivity.class);
        intent.putExtra(UserHomeActivity.USER_HOME_ACTIVITY, String.valueOf(adapter.data.get(position).getId()));
        // No new-task flag is set, so the adapter's context must be an Activity for startActivity
        // to succeed.
        adapter.context.startActivity(intent);
    }
}
