/*
 * Volley success callback for an unfollow request on one praise row of TopicPraiseAdapter. A
 * "success" status clears that row's followed flag and shows a toast. Otherwise the data stays as
 * it was, and the redraw puts the checkbox back to the stored flag.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CancelAttentionListener implements Response.Listener<JSONObject> {

    final TopicPraiseAdapter adapter;
    final int position;

    CancelAttentionListener(TopicPraiseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {

        if (null == response) {

        } else {
            String status = response.optString("status");
            if ("success".equals(status)) {
                // Uses the row index captured at send time, so the list must keep its order until
                // the reply arrives.
                adapter.data.get(position).setAttentioned(false);
                ToastUtil.showToast(adapter.context, R.string.cancel_attention_success);
            }

            adapter.notifyDataSetChanged();
        }
    }
}
