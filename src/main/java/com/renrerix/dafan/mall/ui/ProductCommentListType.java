/*
 * Gson TypeToken that captures ArrayList<ProductReview>, so a JSON array of reviews can be parsed
 * with its element type kept despite erasure.
 */
package com.renrerix.dafan.mall.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.mall.ProductReview;

import java.util.ArrayList;

class ProductCommentListType extends TypeToken<ArrayList<ProductReview>> {

    final MallGoodsCommentFragment fragment;

    ProductCommentListType(final MallGoodsCommentFragment fragment) {
        this.fragment = fragment;
    }
}
