/*
 * Handles the server reply to a follow request from the topic detail screen. On status "success"
 * it marks the topic's member as followed, has the activity refresh its follow control and shows a
 * confirmation toast.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class AddAttentionListener implements Response.Listener<JSONObject> {
    final TopicDetailTestActivity activity;

    AddAttentionListener(TopicDetailTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        Logger.debug(BaseActivity.TAG, jsonObject.toString());
        // optString gives an empty string when status is absent, so a reply without it leaves the
        // follow state untouched.
        String result = jsonObject.optString("status");
        if ("success".equals(result)) {
            activity.mCircleTopic.getMember().setAttention(true);
            activity.changeAttentionState();
            ToastUtil.showToast(activity, R.string.add_attention_success);
        }
    }

}
