package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

/**
 * An error adds no page: it ends the pull and tells the user the load failed.
 */
class DemandPageErrorListener implements ErrorListener {
    final CollocationDemandLibraryActivity activity;

    DemandPageErrorListener(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mMatchDemandLibraryListView.onRefreshComplete();
        ToastUtil.showToast(activity, R.string.load_error);
    }
}
