/*
 * Volley success callback for the DELETE sent by TopicMainAdapter.cancelPraise. On a "success"
 * status it clears the topic's praise flag, lowers its praise count, removes praise-avatar entries
 * whose member id equals the stored member id, and shows a toast. Any other status shows a failure
 * toast. notifyDataSetChanged runs after the null check, so every call, null response included,
 * redraws the row from the model.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CancelPraiseListener implements Response.Listener<JSONObject> {

    final TopicMainAdapter adapter;
    final int position;

    CancelPraiseListener(TopicMainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {

        if (null == response) {

        } else {
            String status = response.optString("status");
            if ("success".equals(status)) {
                adapter.data.get(position).setPraise(false);
                // The count is kept as a decimal string, so it is parsed, decreased and written
                // back: "12" becomes "11". A non-numeric count makes Integer.valueOf throw
                // NumberFormatException.
                adapter.data.get(position).setPraiseCount("" + (Integer.valueOf(adapter.data.get(position).getPraiseCount()) - 1));

                //从集合中移除
                for (int j = 0; j < adapter.data.get(position).getCircleTopicPraises().size(); j++) {
                    // Removes the praise of the logged-in member.
                    if (PreferenceUtil.getString(adapter.context, "sp_key_member_id", "0").equals(adapter.data.get(position).getCircleTopicPraises().get(j).getMemberId())) {
                        adapter.data.get(position).getCircleTopicPraises().remove(j);
                    }
                }
                ToastUtil.showToast(adapter.context, "取消点赞成功");
            } else {
                ToastUtil.showToast(adapter.context, "取消点赞失败");
            }
        }
        adapter.notifyDataSetChanged();
    }
}
