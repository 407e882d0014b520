/*
 * Parses a page of shop products from the response, appends it to the activity's product list and
 * redraws the grid. A null response, a non-success status or a missing nested array changes
 * nothing.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ProductListResponseListener2 implements Response.Listener {
    final MallShopActivity activity;

    ProductListResponseListener2(MallShopActivity mallShopActivity) {
        this.activity = mallShopActivity;
    }

    public void handleProductsResponse(JSONObject response) {
        if ((response != null) && ("success".equals(response.optString("status")))) {
            JSONObject content = response.optJSONObject("content");
            if (content != null) {
                // Products sit in an array also named content inside the content object, so both
                // levels must exist.
                JSONArray productArray = content.optJSONArray("content");
                if (productArray != null) {
                    Gson gson = new Gson();
                    Type type = new ProductListTypeToken2(this).getType();
                    ArrayList products = (ArrayList) gson.fromJson(productArray.toString(), type);
                    // Appends rather than replaces, so each successful call adds its products
                    // after those already shown.
                    this.activity.mProductList.addAll(products);
                    this.activity.mProductGridAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onResponse(Object response) {
        handleProductsResponse((JSONObject) response);
    }
}
