/*
 * Appends a page of topic replies from a JSON reply to TopicCommentFragment's list. It clears the
 * loading flag, and for a "success" status with content it stores isLastPage, turns content.list
 * into CircleTopicReply objects with Gson and redraws the comment adapter.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.bean.circle.CircleTopicReply;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class TopicReplyListListener implements Response.Listener {
	final TopicCommentFragment fragment;

	TopicReplyListListener(TopicCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleReplyListResponse((JSONObject) response);

	}

	public void handleReplyListResponse(JSONObject response) {
		// This is cleared first, so a failed or empty reply still lets the fragment load again.
		fragment.isLoading = false;
		if (response != null && "success".equals(response.optString("status"))) {
			JSONObject contentObj = response.optJSONObject("content");
			if (contentObj != null) {
				fragment.isLastPage = contentObj.optBoolean("isLastPage");
				JSONArray jsonArray = contentObj.optJSONArray("list");
				Gson gson = new Gson();
				Type listType = new TopicReplyListTypeToken(this).getType();
				ArrayList<CircleTopicReply> replyList = gson.fromJson(jsonArray.toString(), listType);
				// Replies are appended with no clearing here, unlike the page-1 reset in
				// CircleTopicListListener.
				fragment.mTopicCommentList.addAll(replyList);
				fragment.mTopicCommentAdapter.notifyDataSetChanged();
			}
		}
	}

}
