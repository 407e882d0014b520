package com.renrerix.dafan.mall.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.Logger;

class MallMainErrorListener implements Response.ErrorListener {

    final MallMainFragment mainFragment;

    MallMainErrorListener(MallMainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    /**
     * Logs the error, hides the loading dialog, then calls onRefreshComplete() on the pull-to-refresh view;
     * nothing is shown to the user.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.debug(MallMainFragment.TAG, error.toString());
        DialogUtil.dismissDialog(mainFragment.mLoadingDialog);
        mainFragment.mPullToRefreshScrollView.onRefreshComplete();
    }
}
