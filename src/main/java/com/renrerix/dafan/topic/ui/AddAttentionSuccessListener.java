/*
 * Handles the JSON reply to a follow request that CircleListAdapter.addAttention posts. A status
 * of "success" shows a toast, marks the circle at the captured position as followed, asks the
 * activity to reload its circle category data and redraws the list; any other status shows the
 * error toast.
 */
package com.renrerix.dafan.topic.ui;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class AddAttentionSuccessListener implements Response.Listener {
	final CircleListAdapter adapter;
	final int position;

	AddAttentionSuccessListener(CircleListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;

	}

	@Override
	public void onResponse(Object response) {
		handleAttentionResponse((JSONObject) response);
	}

	public void handleAttentionResponse(JSONObject response) {
		// The reply is dereferenced here, so a null reply throws before any status check.
		Logger.debug(BaseActivity.TAG, response.toString());
		if ("success".equals(response.optString("status"))) {
			ToastUtil.showToast(adapter.context, R.string.add_attention_success);
			adapter.data.get(position).setAttentioned(true);
			adapter.activity.loadCircleCategoryData();
			adapter.notifyDataSetChanged();
		} else {
			ToastUtil.showToast(adapter.context, R.string.add_attention_error);
		}
	}

}
