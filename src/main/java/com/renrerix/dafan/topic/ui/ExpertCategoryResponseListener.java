/*
 * Loads the expert category list. On status "success" it parses the content array with Gson into
 * DictDataSelection items and appends them to the activity's list. It then marks the first
 * category selected and loads its experts.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.bean.circle.DictDataSelection;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ExpertCategoryResponseListener implements Response.Listener<JSONObject> {
	final TopicExpertActivity activity;

	ExpertCategoryResponseListener(TopicExpertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		if (jsonObject != null) {
			// opt returns the raw value, so equals matches only when status is the string
			// "success" and not a value of another type.
			Object result = jsonObject.opt("status");
			if ("success".equals(result)) {
				JSONArray jsonArray = jsonObject.optJSONArray("content");
				if (jsonArray != null) {
					Gson gson = new Gson();
					// The TypeToken subclass keeps the ArrayList<DictDataSelection> type that
					// erasure would drop, so Gson knows which element type to build.
					ExpertCategoryTypeToken token = new ExpertCategoryTypeToken(
							this);
					Type jsonType = token.getType();
					ArrayList<DictDataSelection> mList = gson.fromJson(
							jsonArray.toString(), jsonType);
					activity.mExpertCategoryList.addAll(mList);
					activity.mExpertCategoryAdapter.notifyDataSetChanged();
					// This guard also covers an empty content array: then no category is selected
					// and no experts are loaded.
					if (!activity.mExpertCategoryList.isEmpty()) {
						activity.mExpertCategoryList.get(0).setSelection(true);
						activity.loadCircleTalent(activity.mExpertCategoryList
								.get(0).getDictdataValue());
					}
				}
			}
		}
	}

}
