/*
 * Appends experts from a successful response to the expert screen's list and refreshes its
 * adapter.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.bean.circle.CircleMemberAttention;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

class ExpertListResponseListener implements Response.Listener<JSONObject> {

	final TopicExpertActivity activity;

	ExpertListResponseListener(final TopicExpertActivity activity) {
		this.activity = activity;
	}

	public void handleExpertResponse(final JSONObject jsonObject) {

		if (jsonObject != null) {
			if ("success".equals(jsonObject.opt("status"))) {
				final JSONObject contentObj = jsonObject.optJSONObject("content");
				// Both "content" and its "list" array must exist; otherwise the response is
				// ignored.
				if (null != contentObj && null != contentObj.optJSONArray("list")) {
					final Gson gson = new Gson();
					Type type = new ExpertListTypeToken(
							this).getType();
					ArrayList<CircleMemberAttention> circleTopicExperts = gson.fromJson(
							contentObj.optJSONArray("list").toString(), type);
					// Entries are added rather than replacing old ones, so each successful
					// response grows the list: 10 shown plus 5 received gives 15.
					activity.mExpertItemList.addAll(circleTopicExperts);
					activity.mExpertItemAdapter.notifyDataSetChanged();
				}

			}
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handleExpertResponse(response);
	}
}
