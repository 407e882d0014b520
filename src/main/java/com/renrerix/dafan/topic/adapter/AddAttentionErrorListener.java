/*
 * Volley error callback for a follow request sent by TopicPraiseAdapter.followMember. It only
 * redraws the list, so each row's attention checkbox is set again from the attentioned flag stored
 * in the data.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddAttentionErrorListener implements Response.ErrorListener {
    final TopicPraiseAdapter adapter;

    AddAttentionErrorListener(TopicPraiseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.notifyDataSetChanged();
    }
}
