/*
 * Volley success callback that passes the product category JSON response unchanged to the category
 * fragment's handleProductCategoryData.
 */
package com.renrerix.dafan.mall.fragment;

import com.android.volley.Response;

import org.json.JSONObject;

class MallCategoryResponseListener implements Response.Listener<JSONObject> {

    final MallCategoryFragment categoryFragment;

    MallCategoryResponseListener(MallCategoryFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        categoryFragment.handleProductCategoryData(response);
    }
}
