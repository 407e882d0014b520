/*
 * Captures the type ArrayList of CouponEntity so Gson can deserialize a JSON array into typed
 * coupon entries.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.CouponEntity;

import java.util.ArrayList;

class CouponListTypeToken extends TypeToken<ArrayList<CouponEntity>> {
    final MallOrderCreateActivity activity;

    CouponListTypeToken(MallOrderCreateActivity activity) {
        this.activity = activity;
    }
}
