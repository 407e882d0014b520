/*
 * Item click handler for the recommendation list. It reads the title and URL of the clicked entry
 * from the activity's mRecommandList and opens WebBrowseActivity with them as extras.
 */
package com.renrerix.dafan.usercenter.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renrerix.dafan.bean.AdContent;
import com.renrerix.dafan.common.WebBrowseActivity;
import com.renrerix.dafan.util.DialogUtil;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {

    final SignInRewardActivity activity;

    RecommendItemClickListener(SignInRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i must index mRecommandList in the same order the list shows; an index past its
        // end throws IndexOutOfBoundsException.
        Intent intent = new Intent(activity, WebBrowseActivity.class);
        intent.putExtra("WebBrowseActivity.title", activity.mRecommandList.get(i).getTitle());
        intent.putExtra("WebBrowseActivity.url", activity.mRecommandList.get(i).getUrl());
        DialogUtil.startIntent(activity, intent);
    }
}
