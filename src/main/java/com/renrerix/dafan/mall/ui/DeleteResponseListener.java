package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import com.renrerix.dafan.bean.mall.cart.CartEntity;
import com.renrerix.dafan.bean.mall.cart.CartItemEntity;
import com.renrerix.dafan.util.Logger;

import org.json.JSONObject;

/**
 * Receives the server reply to a cart item DELETE and passes it, with the shop, item and positions
 * captured at request time, to handleDeleteResponse.
 */
class DeleteResponseListener implements Response.Listener<JSONObject> {
        final ShoppingCartAdapter adapter;
        final int groupPosition;
        final int childPosition;
        final CartEntity shop;
        final CartItemEntity item;

        DeleteResponseListener(ShoppingCartAdapter adapter, int groupPos, int childPos) {
            this.adapter = adapter;
            groupPosition = groupPos;
            childPosition = childPos;
            shop = adapter.activity.mShoppingCartList.get(groupPos);
            item = shop.getCartItem().get(childPos);
        }

        public void handleResponse(JSONObject jsonObject) {
            Logger.debug(adapter.tag, jsonObject.toString());
            // The positions refer to the list as it was when the request was sent; the shop and
            // item are the ones they named then.
            adapter.handleDeleteResponse(jsonObject, shop, item, groupPosition, childPosition);
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            handleResponse(jsonObject);
        }
    }
