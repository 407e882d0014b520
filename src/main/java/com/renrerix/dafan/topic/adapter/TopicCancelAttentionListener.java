/*
 * On a successful unfollow reply, clears the follow flag on every topic whose member id matches
 * the tapped topic's member, then refreshes the list.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class TopicCancelAttentionListener implements Response.Listener {
    final AttentionClickListener parent;

    TopicCancelAttentionListener(AttentionClickListener clickListener) {
        parent = clickListener;
    }

    public void handleResponse(JSONObject response) {
        // A null reply is skipped with no toast and no refresh.
        if (response != null) {
            if ("success".equals(response.optString("status"))) {
                ToastUtil.showToast(parent.adapter.context, R.string.cancel_attention_success);
                for (int i = 0; i < parent.adapter.data.size(); i++) {
                    // Every row's member and id are read, so none may be null; e.g. with members
                    // [A, B, A] and a tap on row 2, rows 0 and 2 are cleared.
                    if (parent.adapter.data.get(parent.position).getMember().getId().equals(parent.adapter.data.get(i).getMember().getId())) {
                        parent.adapter.data.get(i).getMember().setAttention(false);
                    }
                }
                parent.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(parent.adapter.context, R.string.cancel_attention_error);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject)response);
    }
}
