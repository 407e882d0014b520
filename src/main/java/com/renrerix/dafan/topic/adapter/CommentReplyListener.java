/*
 * Volley success callback for TopicMainAdapter.sendReply. On a "success" status it raises the
 * topic's comment count by one. It then builds a CircleTopicReply locally from the text still in
 * the adapter's reply box plus the member's stored avatar, id and nickname, and puts that reply
 * first in the topic's reply list before redrawing. Any other status shows a failure toast and
 * changes nothing.
 */
package com.renrerix.dafan.topic.adapter;

import com.android.volley.Response;
import com.renrerix.dafan.bean.circle.CircleTopicReply;
import com.renrerix.dafan.util.PreferenceUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CommentReplyListener implements Response.Listener<JSONObject> {

    final TopicMainAdapter adapter;
    final int position;

    CommentReplyListener(TopicMainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {

        if (null == response) {

        } else {
            if ("success".equals(response.opt("status"))) {
                ToastUtil.showToast(adapter.context, "回复成功");
                // The comment count is a decimal string: "3" becomes "4". A non-numeric value
                // throws NumberFormatException.
                adapter.data.get(position).setCommentCount("" + (Integer.valueOf(adapter.data.get(position).getCommentCount()) + 1));
                final CircleTopicReply commentOfTopic = new CircleTopicReply();
                // Reads the shared reply EditText at response time, not at send time.
                // TopicMainAdapter does not clear it after sending, so this matches the sent text
                // unless the user typed again in the meantime.
                commentOfTopic.setContent(adapter.replyEditText.getText().toString().trim());
                commentOfTopic.setMemberHeadImage(PreferenceUtil.getString(adapter.context, "sp_key_member_header", ""));
                commentOfTopic.setMemberId(PreferenceUtil.getString(adapter.context, "sp_key_member_id", "0"));
                commentOfTopic.setMemberNickname(PreferenceUtil.getString(adapter.context, "SP_KEY_member_nickname", ""));
                // Inserting at index 0 matters because createView previews only the first two
                // replies of a topic.
                adapter.data.get(position).getCircleTopicReplies().add(0, commentOfTopic);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(adapter.context, "回复失败");
            }
        }
    }
}
