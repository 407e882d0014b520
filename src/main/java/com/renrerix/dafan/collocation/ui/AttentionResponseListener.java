/*
 * Handles the server's reply to a follow request on the collocation detail screen: on a success
 * status it marks the detail's member as followed, asks the activity to redraw its follow state
 * and shows a confirmation toast.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class AttentionResponseListener implements Response.Listener {

    final CollocationDetailActivity activity;

    AttentionResponseListener(CollocationDetailActivity activity) {
        this.activity = activity;
    }

    public void handleAttentionResponse(JSONObject response) {
        Logger.debug(BaseActivity.TAG, response.toString());
        // A missing status, like any status other than success, leaves the model and the views
        // untouched and shows nothing.
        String status = response.optString("status");
        if ("success".equals(status)) {
            activity.mCollocationDetail.getMember().setAttention(true);
            activity.changeAttentionState();
            ToastUtil.showToast(activity, R.string.add_attention_success);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleAttentionResponse((JSONObject) response);
    }
}
