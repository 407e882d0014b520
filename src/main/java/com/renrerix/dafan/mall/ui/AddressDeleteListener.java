/*
 * On a success status, starts the remove animation for the address row at the stored position; a
 * null or non-success response does nothing.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class AddressDeleteListener implements Response.Listener {

    final int position;
    final MallReceiveAddressAdapter adapter;

    AddressDeleteListener(MallReceiveAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void handleDeleteResponse(JSONObject response) {
        if ((response != null) && ("success".equals(response.optString("status")))) {
            // getChildAt counts only visible children, so the adapter position is shifted by the
            // first visible one: position 7 with row 5 at the top gives child 2.
            this.adapter.removeWithAnimation(this.adapter.activity.mMallReceiveAddressListView.getChildAt(this.position - this.adapter.activity.mMallReceiveAddressListView.getFirstVisiblePosition()), this.position);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteResponse((JSONObject) response);
    }
}
