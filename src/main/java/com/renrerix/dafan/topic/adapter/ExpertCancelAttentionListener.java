/*
 * Handles the reply to an unfollow request for the expert at a fixed position, clearing its follow
 * flag on success and refreshing the list.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class ExpertCancelAttentionListener implements Response.Listener {
    final ExpertItemAdapter adapter;
    final int position;

    ExpertCancelAttentionListener(ExpertItemAdapter expertItemAdapter, int i) {
        adapter = expertItemAdapter;
        position = i;
    }

    public void handleResponse(JSONObject response) {
        // A null response is skipped with no toast and no refresh.
        if (response != null) {
            if ("success".equals(response.optString("status"))) {
                ToastUtil.showToast(adapter.context, R.string.cancel_attention_success);
                // The position was captured when the request was made and must still point at the
                // same expert.
                adapter.data.get(position).setAttention(false);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(adapter.context, R.string.cancel_attention_error);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject)response);
    }
}
