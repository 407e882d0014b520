/*
 * Applies the server's answer to a set-default request: on success, only the address at the stored
 * position is marked default.
 */
package com.renrerix.dafan.mall.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class SetDefaultAddressListener implements Response.Listener {

    final int position;
    final MallReceiveAddressAdapter adapter;

    SetDefaultAddressListener(MallReceiveAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void handleSetDefaultResponse(JSONObject response) {
        if (response != null) {
            if ("success".equals(response.optString("status"))) {
                // Clearing every flag first leaves a single default even when another address held
                // it before.
                for (int i = 0; i < this.adapter.data.size(); i++) {
                    this.adapter.data.get(i).setDefault(false);
                }
                this.adapter.data.get(this.position).setDefault(true);
            }
            // Runs for any non-null response, success or not, so rows always redraw from the
            // current data.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleSetDefaultResponse((JSONObject) response);
    }
}
