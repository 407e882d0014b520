/*
 * Opens the tapped card's page. The position indexes mAdContentList, and the ad's title and URL go
 * into the Intent under WebBrowseActivity's keys before DialogUtil starts it.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.Intent;
import android.view.View;

import com.renrerix.dafan.bean.AdContent;
import com.renrerix.dafan.common.WebBrowseActivity;
import com.renrerix.dafan.mall.StaggerItemClickListener;
import com.renrerix.dafan.util.DialogUtil;

/**
 * An award card opens its page in the web view.
 */
class RewardItemClickListener implements StaggerItemClickListener {

    final SignInActivity activity;

    RewardItemClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must be a valid index of mAdContentList, or get throws.
        AdContent adContent = activity.mAdContentList.get(position);
        Intent intent = new Intent(activity, WebBrowseActivity.class);
        intent.putExtra("WebBrowseActivity.title", adContent.getTitle());
        intent.putExtra("WebBrowseActivity.url", adContent.getUrl());
        DialogUtil.startIntent(activity, intent);
    }
}
