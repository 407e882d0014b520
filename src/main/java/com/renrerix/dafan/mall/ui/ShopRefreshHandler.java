package com.renrerix.dafan.mall.ui;

import android.os.Handler;
import android.os.Message;

/**
 * This overrides dispatchMessage rather than handleMessage, so Runnables posted to this handler
 * never run.
 */
class ShopRefreshHandler extends Handler {

    final MallShopActivity activity;

    ShopRefreshHandler(MallShopActivity paramMallShopActivity) {
        this.activity = paramMallShopActivity;
    }

    @Override
    public void dispatchMessage(Message paramMessage) {
        switch (paramMessage.what) {
            case 1:
                this.activity.mShopStoreScrollView.onRefreshComplete();
                this.activity.mProductGridAdapter.notifyDataSetChanged();
                break;
        }
    }

}
