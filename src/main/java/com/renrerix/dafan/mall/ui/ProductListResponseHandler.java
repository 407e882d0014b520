/*
 * Volley success callback that hands the classified product list JSON to the activity's
 * handleProductList.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class ProductListResponseHandler implements Response.Listener {

    final MallClassifyProductListActivity activity;

    ProductListResponseHandler(MallClassifyProductListActivity activity) {
        this.activity = activity;
    }

    public void handleProductListResponse(JSONObject jsonObject) {
        this.activity.handleProductList(jsonObject);
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not a JSONObject makes this cast throw ClassCastException.
        handleProductListResponse((JSONObject) response);
    }

}
