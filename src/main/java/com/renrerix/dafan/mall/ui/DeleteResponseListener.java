package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import com.renrerix.dafan.util.Logger;

import org.json.JSONObject;

/**
 * Receives the server reply to a cart item DELETE and passes it, with the positions captured at
 * request time, to handleDeleteResponse.
 */
class DeleteResponseListener implements Response.Listener<JSONObject> {
        final ShoppingCartAdapter adapter;
        final int groupPosition;
        final int childPosition;

        DeleteResponseListener(ShoppingCartAdapter adapter, int groupPos, int childPos) {
            this.adapter = adapter;
            groupPosition = groupPos;
            childPosition = childPos;
        }

        public void handleResponse(JSONObject jsonObject) {
            Logger.debug(adapter.tag, jsonObject.toString());
            // The positions refer to the list as it was when the request was sent.
            adapter.handleDeleteResponse(jsonObject, groupPosition, childPosition);
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            handleResponse(jsonObject);
        }
    }
