/*
 * Handles the add-attention reply for one row of CollocationDemandAdapter, where position is the
 * row index captured when the request was sent.
 */
package com.renrerix.dafan.collocation.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class AddAttentionResponseListener implements Response.Listener {
    final CollocationDemandAdapter adapter;
    final int position;

    AddAttentionResponseListener(CollocationDemandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void handleAddAttention(JSONObject response) {
        if (response != null) {
            if ("success".equals(response.optString("status"))) {
                // The same member can author several rows, so every row sharing that member id is
                // marked as followed, not just the clicked one.
                for (int i = 0; i < adapter.data.size(); i++) {
                    if (adapter.data.get(position).getMember().getId().equals(adapter.data.get(i).
                            getMember().getId())) {
                        adapter.data.get(i).getMember().setAttention(true);
                    }
                }
                ToastUtil.showToast(adapter.context, R.string.add_attention_success);
            }
            // This runs for any non-null reply, so on a failed status the boxes are redrawn from
            // the unchanged flags.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleAddAttention((JSONObject) response);
    }
}
