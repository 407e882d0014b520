/*
 * Applies the reply to a like request for the topic at a fixed position. On success it sets the
 * liked flag, adds one to the stored count and appends a praise entry built from the current
 * user's saved profile. A list refresh follows every reply.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.bean.circle.CircleTopicPraise;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class PraiseResponseListener implements Response.Listener {
    final TopicMainAdapter adapter;
    final int position;

    PraiseResponseListener(TopicMainAdapter topicMainAdapter, int i) {
        adapter = topicMainAdapter;
        position = i;
    }

    public void handleResponse(JSONObject response) {
        if (response != null) {
            if ("success".equals(response.optString("status"))) {
                adapter.data.get(position).setPraise(true);
                // The count is kept as a string, so it is parsed, incremented and turned back into
                // text; e.g. "4" becomes "5", while a non-numeric value makes Integer.valueOf
                // throw NumberFormatException.
                adapter.data.get(position).setPraiseCount("" + (Integer.valueOf(adapter.data.get(position).getPraiseCount()) + 1));
                CircleTopicPraise circleTopicPraise = new CircleTopicPraise();
                // Each missing preference falls back to an empty string; the member id falls back
                // to "0".
                circleTopicPraise.setMemberHeadImage(PreferenceUtil.getString(adapter.context, "sp_key_member_header", ""));
                circleTopicPraise.setMemberNickname(PreferenceUtil.getString(adapter.context, "SP_KEY_member_nickname", ""));
                circleTopicPraise.setMemberId(PreferenceUtil.getString(adapter.context, "sp_key_member_id", "0"));
                adapter.data.get(position).getCircleTopicPraises().add(circleTopicPraise);
                ToastUtil.showToast(adapter.context, "点赞成功");
            } else {
                ToastUtil.showToast(adapter.context, "点赞失败");
            }
        }
        // This sits outside the null check, so the list refreshes for a null reply, a failure or a
        // success.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject)response);
    }
}
