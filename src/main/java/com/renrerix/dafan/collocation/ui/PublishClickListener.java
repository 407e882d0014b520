/*
 * Starts CollocationDemandPublishActivity from the collocation main screen on each click, with no
 * extras in the intent.
 */
package com.renrerix.dafan.collocation.ui;

import android.content.Intent;
import android.view.View;

// 发布个人需求
class PublishClickListener implements View.OnClickListener {

    final CollocationMainActivity activity;

    PublishClickListener(CollocationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CollocationDemandPublishActivity.class);
        activity.startActivity(intent);
    }
}
