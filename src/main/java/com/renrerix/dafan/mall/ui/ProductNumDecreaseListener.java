/*
 * Lowers the purchase count on the goods detail screen by one and shows it, never below 1. At 1 a
 * click changes neither the count nor the text.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

class ProductNumDecreaseListener implements View.OnClickListener {
    final MallGoodsDetailActivity activity;

    ProductNumDecreaseListener(final MallGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mProductNum > 1) {
            activity.mProductNum--;

            activity.mProductCountView.setText(activity.mProductNum + "");
        }
    }
}
