/*
 * Opens a tapped search ad in the in-app web page, passing the ad's URL and title as extras.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.common.WebBrowseActivity;
import com.renrerix.dafan.util.DialogUtil;

class AdItemClickListener implements AdapterView.OnItemClickListener {

    final MallSearchActivity activity;

    AdItemClickListener(MallSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent(this.activity, WebBrowseActivity.class);
        // The tapped position indexes mAdContentList directly, so that list must hold the same
        // items in the same order as the adapter; a position past its end throws.
        intent.putExtra("WebBrowseActivity.url", this.activity.mAdContentList.get(position).getUrl());
        intent.putExtra("WebBrowseActivity.title", this.activity.mAdContentList.get(position).getTitle());
        DialogUtil.startIntent(activity, intent);
    }

}
