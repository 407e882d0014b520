/*
 * Volley success callback for a follow request on one praise row of TopicPraiseAdapter. A
 * "success" status marks that row's member as followed and shows a toast. Any other status leaves
 * the data untouched, and the redraw that follows resets the checkbox to the stored flag.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class AddAttentionListener implements Response.Listener<JSONObject> {

    final TopicPraiseAdapter adapter;
    final int position;

    AddAttentionListener(TopicPraiseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {

        if (null == response) {

        } else {
            String status = response.optString("status");
            if ("success".equals(status)) {
                // position is the row index captured when the request was sent, so the list must
                // not have been reordered or shortened before the reply arrives.
                adapter.data.get(position).setAttentioned(true);
                ToastUtil.showToast(adapter.context, R.string.add_attention_success);
            }

            adapter.notifyDataSetChanged();
        }
    }
}
