/*
 * Volley error callback for TopicMainAdapter.cancelPraise. It shows a failure toast and does not
 * call notifyDataSetChanged.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.ToastUtil;

class CancelPraiseErrorListener implements Response.ErrorListener {
    final TopicMainAdapter adapter;

    CancelPraiseErrorListener(TopicMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showToast(adapter.context, "取消点赞失败");
    }
}
