/*
 * Fills the publish screen's circle pager from a successful response and sets how many pages the
 * pager keeps offscreen.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.bean.circle.Circle;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class TopicCircleFocusResponseListener implements Response.Listener<JSONObject> {
	final TopicPublishActivity activity;

	TopicCircleFocusResponseListener(final TopicPublishActivity activity) {
		this.activity = activity;
	}

	public void handleFocusCircles(final JSONObject jsonObject) {

		if (null != jsonObject) {
			if ("success".equals(jsonObject.optString("status"))) {
				final JSONArray content = jsonObject.optJSONArray("content");
				if (null != content) {
					final Gson gson = new Gson();
					Type type = new CircleListTypeToken(
							this).getType();
					ArrayList<Circle> circles = gson.fromJson(content.toString(), type);

					activity.mCircleFocusList.clear();
					activity.mCircleFocusList.addAll(circles);
					// An empty Circle is appended after the parsed ones, so the list holds one
					// entry more than the server sent.
					activity.mCircleFocusList.add(new Circle());

					activity.mTopicCirclePagerAdapter.notifyDataSetChanged();

					// Pages are counted at eight circles each from the parsed count, leaving out
					// the appended entry. For example, 10 circles give 1.25 + 0.9 = 2.15,
					// truncated to 2; 8 give 1.9, so 1; none give 0.
					float tmpNum = circles.size() / 8f;
					int pageSize = (int) (tmpNum + 0.9f);
					activity.mViewPager.setOffscreenPageLimit(pageSize);
					activity.mTopicCirclePagerAdapter.addIndivator(activity.mTopicCircleIndicator);
				}
			}

		}

	}

	@Override
	public void onResponse(JSONObject response) {
		handleFocusCircles(response);
	}

}
