/*
 * Receives errors from a topic follow request and ignores them: no toast, no state change and no
 * refresh.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicAddAttentionErrorListener implements Response.ErrorListener {
    final AttentionClickListener parent;

    TopicAddAttentionErrorListener(AttentionClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {}
        
}
