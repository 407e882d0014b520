/*
 * Handles the reply to a follow request for the expert at a fixed position, marking it followed on
 * success and refreshing the list.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class ExpertAddAttentionListener implements Response.Listener {
    final ExpertItemAdapter adapter;
    final int position;

    ExpertAddAttentionListener(ExpertItemAdapter expertItemAdapter, int i) {
        adapter = expertItemAdapter;
        position = i;
    }

    public void handleResponse(JSONObject response) {
        Logger.debug("ExpertItemAdapter", response.toString());
        // Only the exact status "success" counts; any other or missing status, where optString
        // gives "", shows the error toast and leaves the flag as it was.
        if ("success".equals(response.optString("status"))) {
            ToastUtil.showToast(adapter.context, R.string.add_attention_success);
            // The position was captured when the request was made, so it must still index the same
            // expert when the reply arrives.
            adapter.data.get(position).setAttention(true);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(adapter.context, R.string.add_attention_error);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject)response);
    }
}
