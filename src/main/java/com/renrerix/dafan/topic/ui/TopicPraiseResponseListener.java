/*
 * Appends a page of praise entries from a successful response to the fragment's list and records
 * whether it was the last page.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.bean.circle.CircleTopicPraise;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class TopicPraiseResponseListener implements Response.Listener<JSONObject> {

	final TopicPraiseFragment fragment;

	TopicPraiseResponseListener(final TopicPraiseFragment fragment) {
		this.fragment = fragment;
	}

	public void handlePraiseResponse(final JSONObject jsonObject) {
		// isLoading is cleared first, before any check, so even a null or non-success response
		// lets the fragment load again.
		fragment.isLoading = false;

		if (null != jsonObject) {

			if ("success".equals(jsonObject.optString("status"))) {

				final JSONObject contentObj = jsonObject.optJSONObject("content");

				if (null != contentObj) {
					// optBoolean yields false when "isLastPage" is missing, so paging continues in
					// that case.
					fragment.isLastPage = contentObj.optBoolean("isLastPage");

					final JSONArray jsonList = contentObj.optJSONArray("list");

					final Gson gson = new Gson();
					Type type = new TopicPraiseTypeToken(
							this).getType();
					ArrayList<CircleTopicPraise> topicPraiseList = gson.fromJson(jsonList.toString(), type);
					// New entries are appended, so earlier pages are kept.
					fragment.mCircleTopicPraises.addAll(topicPraiseList);
					fragment.mTopicPraiseAdapter.notifyDataSetChanged();

				}

			}

		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handlePraiseResponse(response);
	}
}
