package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.bean.AdContent;
import com.renrerix.dafan.common.WebBrowseActivity;
import com.renrerix.dafan.util.DialogUtil;

/**
 * Opens the tapped ad's page in WebBrowseActivity.
 */
class AdItemClickListener implements AdapterView.OnItemClickListener {

    final MallSearchActivity activity;

    AdItemClickListener(MallSearchActivity paramMallSearchActivity) {
        this.activity = paramMallSearchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
                            int paramInt, long paramLong) {
        Intent localIntent = new Intent(this.activity, WebBrowseActivity.class);
        // The click position indexes mAdContentList directly, so the grid's items must match that
        // list one to one. Both the url and title extras come from the same entry.
        localIntent.putExtra("WebBrowseActivity.url", ((AdContent) this.activity.mAdContentList.get(paramInt)).getUrl());
        localIntent.putExtra("WebBrowseActivity.title", ((AdContent) this.activity.mAdContentList.get(paramInt)).getTitle());
        DialogUtil.startIntent(activity, localIntent);
    }

}
