/*
 * Receives errors from a topic unfollow request and ignores them: no toast, no state change and no
 * refresh.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicCancelAttentionErrorListener implements Response.ErrorListener {
    final AttentionClickListener parent;

    TopicCancelAttentionErrorListener(AttentionClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {}
}
