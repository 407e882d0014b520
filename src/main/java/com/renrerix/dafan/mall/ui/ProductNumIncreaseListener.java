/*
 * Raises the purchase count on the goods detail screen by one while a product variant is chosen
 * and stock allows. Otherwise it shows a toast.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

import com.renrerix.dafan.util.ToastUtil;

class ProductNumIncreaseListener implements View.OnClickListener {
    final MallGoodsDetailActivity activity;

    ProductNumIncreaseListener(final MallGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mPostProduct != null) {
            // The bound is strict: with stock 5, count 4 becomes 5, and the next click only shows
            // a toast.
            if (activity.mProductNum < activity.mAvailableStockCount) {
                activity.mProductNum++;
            } else if (activity.mProductNum >= activity.mAvailableStockCount) {
                ToastUtil.showToast(activity, "已经是全部了");
            }
        } else if (activity.mPostProduct == null) {
            ToastUtil.showToast(activity, "请选择商品颜色尺码");
        } else if (activity.queryAvailableStock()) {
            ToastUtil.showToast(activity, "库存不足");
        }
        // This runs on every path, so the count view is refreshed even when the count did not
        // change.
        activity.mProductCountView.setText(activity.mProductNum + "");
    }
}
