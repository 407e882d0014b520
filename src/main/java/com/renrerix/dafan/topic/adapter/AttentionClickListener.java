/*
 * Handles a tap on a topic row's follow control. It checks that row's member and sends either a
 * POST to the add URL or a DELETE to the cancel URL through the shared request queue. The Topic*
 * listeners built here get the reply and update the rows through this listener's adapter and
 * position.
 */
package com.renrerix.dafan.topic.adapter;

import android.view.View;

import com.android.volley.Request;
import com.renrerix.dafan.network.CookieJsonRequest;
import com.renrerix.dafan.network.RequestManager2;

class AttentionClickListener implements View.OnClickListener {
    final TopicMainAdapter adapter;
    final int position;
    final String addAttentionUrl;
    final String cancelAttentionUrl;

    AttentionClickListener(TopicMainAdapter topicMainAdapter, int i, String addUrl, String cancelUrl) {
        adapter = topicMainAdapter;
        position = i;
        addAttentionUrl = addUrl;
        cancelAttentionUrl = cancelUrl;
    }

    @Override
    public void onClick(View view) {
    	// A row without a member does nothing: no request is sent and the list is not refreshed.
    	if (adapter.data.get(position).getMember()!=null) {
    		CookieJsonRequest request =null;
    	    if (!adapter.data.get(position).getMember().isAttention()) {
                request = new CookieJsonRequest(Request.Method.POST,addAttentionUrl, new TopicAddAttentionListener(this), new TopicAddAttentionErrorListener(this));
                RequestManager2.getInstance(adapter.context).addRequest(request);
            } else {
                request = new CookieJsonRequest(Request.Method.DELETE, cancelAttentionUrl, new TopicCancelAttentionListener(this), new TopicCancelAttentionErrorListener(this));
                RequestManager2.getInstance(adapter.context).addRequest(request);
            }
    	    // This runs as soon as the request is queued, before any reply, so no flag has changed
    	    // yet; the response listeners refresh again after they flip it.
    	    adapter.notifyDataSetChanged();
		}
    }
}
