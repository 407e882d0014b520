package com.renrerix.dafan.topic.adapter;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.usercenter.ui.UserHomeActivity;

/**
 * Starts UserHomeActivity without extras. Nothing from the clicked view is passed along.
 */
class UserHomeClickListener implements View.OnClickListener {
    final ExpertItemAdapter adapter;

    UserHomeClickListener(ExpertItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UserHomeActivity.class);
        adapter.context.startActivity(intent);
    }
}
