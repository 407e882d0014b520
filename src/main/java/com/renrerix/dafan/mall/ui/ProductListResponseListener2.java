package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends a page of products to the shop's grid.
 */
class ProductListResponseListener2 implements Response.Listener {
    final MallShopActivity activity;

    ProductListResponseListener2(MallShopActivity mallShopActivity) {
        this.activity = mallShopActivity;
    }

    public void handleProductsResponse(JSONObject paramJSONObject) {
        // A null response or a status other than "success" adds nothing.
        if ((paramJSONObject != null) && ("success".equals(paramJSONObject.optString("status")))) {
            JSONObject localJSONObject1 = paramJSONObject.optJSONObject("content");
            if (localJSONObject1 != null) {
                // The product array sits at content.content. If either level is missing, the
                // response is ignored.
                JSONArray localJSONArray = localJSONObject1.optJSONArray("content");
                if (localJSONArray != null) {
                    Gson localGson = new Gson();
                    Type localType = new ProductListTypeToken2(this).getType();
                    ArrayList localArrayList2 = (ArrayList) localGson.fromJson(localJSONArray.toString(), localType);
                    // Products are appended rather than replacing the list, so earlier pages stay
                    // in the grid.
                    this.activity.mProductList.addAll(localArrayList2);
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
