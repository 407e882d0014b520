/*
 * Subclassing TypeToken captures ArrayList<Product> so that Gson can build that generic list from
 * a JSON array; the stored fragment plays no part in this.
 */
package com.renrerix.dafan.mall.fragment;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.Product;

import java.util.ArrayList;

class MallProductTypeToken extends TypeToken<ArrayList<Product>> {
    final MallMainFragment fragment;

    MallProductTypeToken(MallMainFragment fragment) {
        this.fragment = fragment;
    }
}
