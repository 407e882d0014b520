/*
 * Broadcast receiver that reloads the cart in MallGoodsCartActivity when it gets the mall cart
 * update action; intents with any other action are ignored.
 */
package com.renrerix.dafan.mall.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CartUpdateReceiver extends BroadcastReceiver {
    final MallGoodsCartActivity activity;

    CartUpdateReceiver(final MallGoodsCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.renrerix.dafan.mall_cart_update_receiver".equals(intent
                .getAction())) {
            activity.loadCartData();
        }
    }
}
