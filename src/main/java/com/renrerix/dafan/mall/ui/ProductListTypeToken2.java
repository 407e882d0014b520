/*
 * Subclass whose generic superclass carries ArrayList<Product>, so getType gives Gson the full
 * list type for parsing products.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.Product;

import java.util.ArrayList;

class ProductListTypeToken2 extends TypeToken<ArrayList<Product>> {

    final ProductListResponseListener2 listener;

    ProductListTypeToken2(ProductListResponseListener2 listener) {
        this.listener = listener;
    }

}
