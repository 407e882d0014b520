/*
 * Receives the chosen coupon; the coupon row click listener calls it before dismissing the dialog.
 */
package com.renrerix.dafan.dialog;

import com.renrerix.dafan.bean.mall.CouponEntity;

public interface OnCouponSelectedListener {

    public void onCouponSelected(CouponEntity couponEntity);

}
