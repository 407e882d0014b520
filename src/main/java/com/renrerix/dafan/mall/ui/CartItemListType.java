/*
 * Gson TypeToken that captures ArrayList<CartEditItem>, so the element type survives erasure.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CartItemListType extends TypeToken<ArrayList<CartEditItem>> {
    final ShoppingCartAdapter adapter;

    CartItemListType(final ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

}
