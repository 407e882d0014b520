/*
 * Gson type token for ArrayList<ProductOrderEntity>, which lets a JSON array of refund orders be
 * parsed into a typed list.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.order.ProductOrderEntity;

import java.util.ArrayList;

class MallReFundOrderListTypeToken extends TypeToken<ArrayList<ProductOrderEntity>> {
    final MallReFundFragment fragment;

    MallReFundOrderListTypeToken(MallReFundFragment fragment) {
        this.fragment = fragment;
    }
}
