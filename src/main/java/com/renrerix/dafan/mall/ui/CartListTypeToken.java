/*
 * Gson TypeToken subclass that captures ArrayList<CartEntity>, so its getType() keeps the element
 * type when parsing a list of shops.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.cart.CartEntity;

import java.util.ArrayList;

class CartListTypeToken extends TypeToken<ArrayList<CartEntity>> {
    final MallGoodsCartActivity activity;

    CartListTypeToken(MallGoodsCartActivity context) {
        activity = context;
    }
}
