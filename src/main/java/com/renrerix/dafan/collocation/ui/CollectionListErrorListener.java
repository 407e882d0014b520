package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;

class CollectionListErrorListener implements Response.ErrorListener {

    final CollocationMainActivity activity;

    CollectionListErrorListener(CollocationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.debug(BaseActivity.TAG, "collocationList error-->" + error.getMessage());
        // The loading dialog and both refresh views are closed, and the page a pull-up asked for is
        // given back; the current list is left as it was.
        DialogUtil.dismissDialog(activity.mLoadingDialog);
        if (activity.pageNum > 1) {
            activity.pageNum--;
        }
        activity.mPullToRefreshListView.onRefreshComplete();
        activity.mPullToRefreshGridView.onRefreshComplete();
    }
}
