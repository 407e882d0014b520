/*
 * Handles the adopt reply for the row at position. Only a status equal to the string "success"
 * counts. It marks that row adopted and sets the adapter's adopted flag, which makes later adopt
 * clicks show a toast instead of sending a request. Any other status shows a failure toast, and
 * both paths redraw the list.
 */
package com.renrerix.dafan.collocation.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class AdoptResponseListener implements Response.Listener {
    final CollocationDemandAdapter adapter;
    final int position;

    AdoptResponseListener(CollocationDemandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void handleAdopt(JSONObject response) {
        if ("success".equals(response.opt("status"))) {
            ToastUtil.showToast(adapter.context, "已采纳");
            adapter.data.get(position).setAdopt(true);
            adapter.adopted = true;
        } else {
            ToastUtil.showToast(adapter.context, "采纳失败");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object response) {
        handleAdopt((JSONObject) response);
    }
}
