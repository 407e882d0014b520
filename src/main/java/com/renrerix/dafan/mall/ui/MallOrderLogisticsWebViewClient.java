package com.renrerix.dafan.mall.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrerix.dafan.util.DialogUtil;

/** The loading dialog goes when the tracking page has loaded; a failed load shows the error page. */
class MallOrderLogisticsWebViewClient extends WebViewClient {
    final MallOrderLogisticsActivity activity;

    MallOrderLogisticsWebViewClient(MallOrderLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        DialogUtil.dismissDialog(activity.mLoadingDialog);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.showErrorPage();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
