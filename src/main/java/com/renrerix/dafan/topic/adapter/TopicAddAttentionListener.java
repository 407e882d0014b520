/*
 * On a successful follow reply, marks as followed every topic in the adapter whose member id
 * matches the tapped topic's member, so all of that member's rows update together.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class TopicAddAttentionListener implements Response.Listener {
    final AttentionClickListener parent;

    TopicAddAttentionListener(AttentionClickListener clickListener) {
        parent = clickListener;
    }

    public void handleResponse(JSONObject response) {
        Logger.debug(TopicMainAdapter.TAG, response.toString());
        // Only "success" and "error" are handled; any other status does nothing visible.
        if ("success".equals(response.optString("status"))) {
            ToastUtil.showToast(parent.adapter.context, R.string.add_attention_success);
            for (int i = 0; i < parent.adapter.data.size(); i++) {
                // Every row's member and id are read here, so none may be null; e.g. with members
                // [A, B, A] and a tap on row 0, rows 0 and 2 are set.
                if (parent.adapter.data.get(parent.position).getMember().getId().equals(parent.adapter.data.get(i).getMember().getId())) {
                    parent.adapter.data.get(i).getMember().setAttention(true);
                }
            }
            parent.adapter.notifyDataSetChanged();
        } else if ("error".equals(response.optString("status"))) {
            ToastUtil.showToast(parent.adapter.context, R.string.add_attention_error);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject)response);
    }
}
