/*
 * Reports a failed adopt request with a toast and redraws the list, so the adopt button again
 * shows the row's unchanged adopt flag.
 */
package com.renrerix.dafan.collocation.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.util.ToastUtil;

class AdoptErrorListener implements Response.ErrorListener {
    final CollocationDemandAdapter adapter;

    AdoptErrorListener(CollocationDemandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showToast(adapter.context, "采纳失败");
        adapter.notifyDataSetChanged();
    }
}
