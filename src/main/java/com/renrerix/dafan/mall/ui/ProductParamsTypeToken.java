/*
 * Captures the type ArrayList of ProductParam so Gson can build a typed parameter list from JSON.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ProductParamsTypeToken extends TypeToken<ArrayList<ProductParam>> {
    final MallGoodsParamsFragment fragment;

    ProductParamsTypeToken(MallGoodsParamsFragment mallGoodsParamsFragment) {
        fragment = mallGoodsParamsFragment;
    }
}
