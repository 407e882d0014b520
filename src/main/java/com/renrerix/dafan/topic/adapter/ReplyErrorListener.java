/*
 * Shows a reply-failed toast when a topic reply request errors; the error is not read and no data
 * changes.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.ToastUtil;

class ReplyErrorListener implements Response.ErrorListener {
	final TopicMainAdapter adapter;
	ReplyErrorListener(TopicMainAdapter topicMainAdapter) {
		adapter = topicMainAdapter;
	}
    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showToast(adapter.context, "回复失败");
    }
}
