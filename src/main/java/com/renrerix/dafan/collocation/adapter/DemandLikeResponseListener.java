/*
 * Handles the like reply for one row of CollocationDemandAdapter, with position being the row
 * index captured when the request was sent. On success it shows a toast, sets the like flag,
 * raises the count ("7" becomes "8") and redraws the list. Otherwise nothing changes.
 */
package com.renrerix.dafan.collocation.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class DemandLikeResponseListener implements Response.Listener {
    final CollocationDemandAdapter adapter;
    final int position;

    DemandLikeResponseListener(CollocationDemandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void handleDemandLikeResponse(JSONObject response) {
        if (response != null) {
            if ("success".equals(response.optString("status"))) {
                ToastUtil.showToast(adapter.context, R.string.add_like_success);
                adapter.data.get(position).setLike(true);
                adapter.data.get(position).setLikeCount(
                        Integer.parseInt(adapter.data.get(position).getLikeCount()) + 1 + "");
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleDemandLikeResponse((JSONObject) response);
    }
}
