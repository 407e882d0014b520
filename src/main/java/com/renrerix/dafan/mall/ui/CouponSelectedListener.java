/*
 * Applies the coupon picked in the coupon dialog to the order page: it stores the coupon id, shows
 * the coupon's name and redraws the total.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.bean.mall.CouponEntity;
import com.renrerix.dafan.dialog.OnCouponSelectedListener;

class CouponSelectedListener implements OnCouponSelectedListener {
    final MallOrderCreateActivity activity;

    CouponSelectedListener(MallOrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCouponSelected(CouponEntity item) {
        // A null choice clears the coupon id, shows the prompt again and the full total.
        if (item == null) {
            activity.mCouponCodeId = "";
            activity.mCouponCodesView.setText("选择优惠劵");
            activity.totalMoneyView.setText("总计：￥" + String.format("%.2f", activity.orderTotalMoney));
        } else {
            activity.mCouponCodeId = item.getId();
            activity.mCouponCodesView.setText(item.getName());
            // The shown total is the order total minus the coupon price parsed as a float, kept to
            // two decimals: a total of 100 with a coupon price of "15" shows 85.00.
            activity.totalMoneyView.setText("总计：￥" + String.format("%.2f", Float.valueOf(activity.orderTotalMoney - Float.valueOf(item.getCouponPrice()).floatValue())));
        }
    }
}
