/*
 * Forwards the server reply of a cart sync to the adapter's handleSyncResponse. The list of edits
 * this listener was built with goes along with it, so the reply is handled against those edits.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

class CartListResponseListener implements Response.Listener<JSONObject> {
    final ShoppingCartAdapter adapter;
    final ArrayList list;

    CartListResponseListener(final ShoppingCartAdapter adapter, final ArrayList list) {
        this.adapter = adapter;
        this.list = list;
    }

    public void handleJsonResponse(JSONObject jsResponse) {
        adapter.handleSyncResponse(jsResponse,
                list);
    }

    @Override
    public void onResponse(JSONObject response) {
        handleJsonResponse(response);
    }
}
