/*
 * Handles the cancel-like reply for one row of CollocationDemandAdapter. On a "success" status it
 * shows a toast, clears the like flag, lowers the count by one ("7" becomes "6") and redraws the
 * list. A null reply or any other status changes nothing and redraws nothing. The count must be a
 * decimal integer string, or parseInt throws.
 */
package com.renrerix.dafan.collocation.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class DemandCancelLikeResponseListener implements Response.Listener {
    final CollocationDemandAdapter adapter;
    final int position;

    DemandCancelLikeResponseListener(CollocationDemandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void handleDemandCancelLikeResponse(JSONObject response) {
        if (response != null) {
            if ("success".equals(response.optString("status"))) {
                ToastUtil.showToast(adapter.context, R.string.cacel_like_success);
                adapter.data.get(position).setLike(false);
                adapter.data.get(position).setLikeCount(
                        Integer.parseInt(adapter.data.get(position).getLikeCount()) - 1 + "");
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleDemandCancelLikeResponse((JSONObject) response);
    }
}
