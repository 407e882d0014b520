package com.renrerix.dafan.mall.ui;

import android.webkit.WebChromeClient;

/** The tracking page's scripts run with the default chrome client. */
class MallOrderLogisticsWebChromeClient extends WebChromeClient {
    final MallOrderLogisticsActivity activity;

    MallOrderLogisticsWebChromeClient(MallOrderLogisticsActivity activity) {
        this.activity = activity;
    }
}
