/*
 * Handles the server reply to an unlike request. On a JSON body whose status is "success", it
 * shows a toast, marks the activity's collocation at the captured position as not liked, and
 * lowers its like count by one. It then copies the new count and state onto the checkbox and tells
 * the activity's detail adapter to redraw. A null body or any other status changes nothing.
 */
package com.renrerix.dafan.collocation.ui;

import android.widget.CheckBox;

import com.android.volley.Response;
import com.renrerix.dafan.R;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class CancelLikeResponseListener implements Response.Listener<JSONObject> {

	final CollocationMainAdapter2 adapter;
	final int position;
	final CheckBox checkBox;

	CancelLikeResponseListener(CollocationMainAdapter2 adapter,
			int position, CheckBox checkBox) {
		this.adapter = adapter;
		this.position = position;
		this.checkBox = checkBox;
	}

	public void onCancelLikeSuccess(JSONObject response) {
		if (response != null) {
			String status = response.optString("status");
			if ("success".equals(status)) {
				ToastUtil.showToast(adapter.context,
						R.string.cacel_like_success);
				adapter.activity.mCollectionList.get(position).setLike(false);
				// The count is stored as text, so it is parsed, reduced by one and turned back
				// into a string: "5" becomes "4". A count that is not numeric makes
				// Integer.valueOf throw.
				adapter.activity.mCollectionList.get(position).setLikeCount(
						(Integer.valueOf(adapter.data.get(position)
								.getLikeCount()) - 1) + "");
				checkBox.setText(adapter.activity.mCollectionList
						.get(position).getLikeCount());
				checkBox.setChecked(adapter.activity.mCollectionList
						.get(position).isLike());
				adapter.activity.mMatchMainDetailAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		onCancelLikeSuccess(jsonObject);
	}

}
