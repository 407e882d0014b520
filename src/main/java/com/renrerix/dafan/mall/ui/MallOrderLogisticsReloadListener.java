package com.renrerix.dafan.mall.ui;

import android.view.View;

/** The error page's retry button takes the error page away and loads the tracking page again. */
class MallOrderLogisticsReloadListener implements View.OnClickListener {
    final MallOrderLogisticsActivity activity;

    MallOrderLogisticsReloadListener(MallOrderLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideErrorPage();
        activity.mWebView.reload();
    }
}
