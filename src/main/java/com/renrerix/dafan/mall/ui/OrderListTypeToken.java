/*
 * Captures the generic type ArrayList of ProductOrderEntity as a Gson TypeToken, bound to the
 * order list fragment.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.order.ProductOrderEntity;

import java.util.ArrayList;

class OrderListTypeToken extends TypeToken<ArrayList<ProductOrderEntity>> {
    final MallOrderListFragment fragment;

    OrderListTypeToken(MallOrderListFragment mallOrderListFragment) {
        fragment = mallOrderListFragment;
    }
}
