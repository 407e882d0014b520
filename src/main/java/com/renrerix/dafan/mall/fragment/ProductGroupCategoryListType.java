/*
 * Gson type token that captures ArrayList<ProductGroupCategory>, so a JSON array parses into a
 * typed list despite generic erasure.
 */
package com.renrerix.dafan.mall.fragment;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.ProductGroupCategory;

import java.util.ArrayList;

class ProductGroupCategoryListType extends TypeToken<ArrayList<ProductGroupCategory>> {

    final MallCategoryFragment categoryFragment;

    ProductGroupCategoryListType(MallCategoryFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }
}
