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
        // Only the loading dialog is closed. The refresh views and the current list are left as
        // they were.
        DialogUtil.dismissDialog(activity.mLoadingDialog);
    }
}
