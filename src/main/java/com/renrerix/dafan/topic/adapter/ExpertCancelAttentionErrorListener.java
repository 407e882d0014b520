/*
 * Reports a failed unfollow request for an expert by showing the cancel-attention error toast
 * through the adapter's context.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

class ExpertCancelAttentionErrorListener implements
        Response.ErrorListener {
    final ExpertItemAdapter adapter;
    
    ExpertCancelAttentionErrorListener(ExpertItemAdapter expertItemAdapter) {
        adapter = expertItemAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error itself is not read and no row is changed, so the expert keeps its previous
        // follow state.
        ToastUtil.showToast(adapter.context, R.string.cancel_attention_error);
        
    }

}
