/*
 * Handles the JSON reply to an unfollow request that CircleListAdapter.cancelAttention sends. On
 * status "success" it marks the circle at the captured position as not followed, drops that row
 * when the adapter's keyword names the followed-circles list, reloads the activity's category data
 * and redraws; another status shows the error toast.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CancelAttentionSuccessListener implements Response.Listener {
	final CircleListAdapter adapter;
	final int position;

	CancelAttentionSuccessListener(CircleListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onResponse(Object response) {
		handleCancelAttentionResponse((JSONObject) response);

	}

	public void handleCancelAttentionResponse(JSONObject response) {
		// A null reply is ignored, with no toast and no change.
		if (response != null) {
			if ("success".equals(response.optString("status"))) {
				ToastUtil.showToast(adapter.context, R.string.cancel_attention_success);
				adapter.data.get(position).setAttentioned(false);
				Logger.debug(BaseActivity.TAG, adapter.keyword);
				// in the followed-circles list an unfollowed circle is removed
				if ("circle_category_focusList".equals(adapter.keyword)) {
					adapter.data.remove(position);
				}
				adapter.activity.loadCircleCategoryData();
				adapter.notifyDataSetChanged();
			} else {
				ToastUtil.showToast(adapter.context, R.string.cancel_attention_error);
			}
		}
	}

}
