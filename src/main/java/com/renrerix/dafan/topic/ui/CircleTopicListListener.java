/*
 * Parses a page of circle topics from a JSON reply into CircleDetailActivity's list. It reads
 * content.isLastPage and content.list, turns the list into CircleTopic objects with Gson, then
 * refreshes the topic adapter and ends the pull-to-refresh.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.bean.circle.CircleTopic;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CircleTopicListListener implements Response.Listener {
	final CircleDetailActivity activity;

	CircleTopicListListener(CircleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleTopicListResponse((JSONObject) response);

	}

	public void handleTopicListResponse(JSONObject response) {
		// A null reply, or one without a content object, leaves the list as it is and does not end
		// the refresh.
		if (response != null) {
			JSONObject contentObj = response.optJSONObject("content");
			if (contentObj != null) {
				// A missing key reads as false.
				activity.isLastPage = contentObj.optBoolean("isLastPage");
				JSONArray listJSONArray = contentObj.optJSONArray("list");
				Gson gson = new Gson();
				Type listType = new CircleTopicListTypeToken(this).getType();
				ArrayList<CircleTopic> list = gson.fromJson(listJSONArray.toString(), listType);
				// Page 1 replaces what is loaded; later pages are appended.
				if (1 == activity.pageNum) {
					activity.mCircleTopicList.clear();
				}
				activity.mCircleTopicList.addAll(list);
				activity.mTopicAdapter.notifyDataSetChanged();
				activity.mPullToRefreshListView.onRefreshComplete();
			}
		}
	}


}
