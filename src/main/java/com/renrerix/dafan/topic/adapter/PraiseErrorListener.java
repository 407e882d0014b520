/*
 * Volley error callback for TopicMainAdapter.praiseTopic. It shows a failure toast and redraws the
 * list, so the praise checkbox goes back to the stored praise flag.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.ToastUtil;

class PraiseErrorListener implements Response.ErrorListener {

    final TopicMainAdapter adapter;

    PraiseErrorListener(TopicMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showToast(adapter.context, "点赞失败");
        adapter.notifyDataSetChanged();
    }
}
