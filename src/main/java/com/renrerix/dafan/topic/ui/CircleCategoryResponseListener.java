/*
 * Turns a successful circle-category response into the activity's category list and shows the
 * first category's circles. On a "success" status the "content" array is parsed with Gson into
 * groups, and the first group is marked selected. The category list and its adapter are then
 * refreshed, and the circle list is filled from that first group.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.bean.circle.CircleSelectionGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CircleCategoryResponseListener implements Response.Listener<JSONObject> {

	final CircleActivity activity;

	CircleCategoryResponseListener(final CircleActivity activity) {
		this.activity = activity;
	}

	public void handleCircleCategories(final JSONObject jsonObject) {

		if (null != jsonObject) {
			if ("success".equals(jsonObject.optString("status"))) {

				final JSONArray contentObj = jsonObject.optJSONArray("content");

				final Gson gson = new Gson();
				Type type = new CircleCategoryTypeToken(
						this).getType();
				ArrayList<CircleSelectionGroup> selectionList = gson.fromJson(contentObj.toString(), type);

				// Marking index 0 selected makes the first category show as highlighted on load.
				if (!selectionList.isEmpty()) {
					selectionList.get(0).setSelection(true);
				}

				activity.mTopicCircleCategoryList.clear();
				activity.mTopicCircleCategoryList.addAll(selectionList);

				activity.mCircleCategoryAdapter.notifyDataSetChanged();

				// The circle list is only replaced when a first category exists; an empty response
				// leaves it showing its old contents.
				if (!activity.mTopicCircleCategoryList.isEmpty()) {
					activity.mCircleListAdapter.setKeyword(activity.mTopicCircleCategoryList.get(0).getDictdataValue());
					activity.mTopicCircleList.clear();
					activity.mTopicCircleList.addAll(activity.mTopicCircleCategoryList.get(0).getCircleJsons());
					activity.mCircleListAdapter.notifyDataSetChanged();
				}

			}
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handleCircleCategories(response);
	}

}
