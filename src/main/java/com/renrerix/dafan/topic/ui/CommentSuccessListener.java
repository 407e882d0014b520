/*
 * Handles the reply to posting a comment on a topic. On status "success" it asks the comment
 * fragment to reload. It then builds a CircleTopicReply from the stored user profile and the typed
 * text and sends it as a local broadcast.
 */
package com.renrerix.dafan.topic.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.renrerix.dafan.bean.circle.CircleTopicReply;
import com.renrerix.dafan.util.PreferenceUtil;

import org.json.JSONObject;

class CommentSuccessListener implements Response.Listener<JSONObject> {
	final TopicDetailTestActivity activity;

	CommentSuccessListener(TopicDetailTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		if (jsonObject != null) {
			String status = jsonObject.optString("status");
			if ("success".equals(status)) {
				// 评论成功后更新列表
				activity.mTopicCommentFragment.updateCommentData();
				Intent intent = new Intent(
						"com.qiumeng.ipang8.CircleTopicReceiver.comment");
				// Profile values are read through PreferenceUtil. A missing nickname or head image
				// defaults to an empty string, and a missing member id defaults to "0".
				CircleTopicReply circleTopicReply = new CircleTopicReply();
				circleTopicReply.setMemberNickname(PreferenceUtil.getString(
						activity, "SP_KEY_member_nickname", ""));
				circleTopicReply.setMemberHeadImage(PreferenceUtil.getString(
						activity, "sp_key_member_header", ""));
				circleTopicReply.setMemberId(PreferenceUtil.getString(activity,
						"sp_key_member_id", "0"));
				circleTopicReply.setTopicId(activity.mCircleTopic.getId());
				// The content is read from the edit text when this callback runs. If the field is
				// cleared before then, the broadcast carries empty text.
				circleTopicReply.setContent(activity.mCommentReplyEditText
						.getText().toString().trim());
				intent.putExtra("TopicDetailTestActivity", circleTopicReply);
				// LocalBroadcastManager delivers the intent only to receivers inside this app's
				// process.
				activity.mLocalBroadcastManager.sendBroadcast(intent);
			}
		}
	}

}
