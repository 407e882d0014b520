package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

/**
 * An error adds no page: it ends the pull and tells the user the load failed. The page a pull-up
 * asked for is given back, so the next pull-up asks for it again.
 */
class DemandListErrorListener2 implements ErrorListener {
    final CollocationDemandLibraryActivity activity;

    DemandListErrorListener2(CollocationDemandLibraryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.pageNum > 1) {
            activity.pageNum--;
        }
        activity.mMatchDemandLibraryListView.onRefreshComplete();
        ToastUtil.showToast(activity, R.string.load_error);
    }
}
