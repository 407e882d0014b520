/*
 * Ends the shop scroll view's refresh and redraws the product grid when a message with what 1
 * arrives.
 */
package com.renrerix.dafan.mall.ui;

import android.os.Handler;
import android.os.Message;

class ShopRefreshHandler extends Handler {

    final MallShopActivity activity;

    ShopRefreshHandler(MallShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.mShopStoreScrollView.onRefreshComplete();
                this.activity.mProductGridAdapter.notifyDataSetChanged();
                break;
        }
    }

}
