package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.usercenter.ui.UserHomeActivity;
import com.renrerix.dafan.util.DialogUtil;

class UserHeadClickListener implements View.OnClickListener {

    final CollocationMainAdapter adapter;

    UserHeadClickListener(CollocationMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Opens the user home screen with no extras, so it carries no indication of which member
        // was tapped.
        Intent intent = new Intent(adapter.context2, UserHomeActivity.class);
        DialogUtil.startIntent(adapter.context2, intent);
    }
}
