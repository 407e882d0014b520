/*
 * Parses the collocation list reply for the demand screen. On a "success" status, Gson reads
 * content.collocations into Collocation objects, which are appended to the activity's project
 * list. If a guessLikes array is present, it is appended to the guess-like list, and each list's
 * adapter is refreshed. The loading dialog is then dismissed and the header shown. A non-success
 * status only dismisses the dialog. A null body, missing content or missing collocations array
 * leaves the dialog as it is.
 */
package com.renrerix.dafan.collocation.ui;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.bean.collocation.Collocation;
import com.renrerix.dafan.util.DialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 项目列表
 * 
 */
class CollocationListResponseListener implements Response.Listener<JSONObject> {

	/**
	 * 需求
	 */
	final CollocationMyDemandActivity activity;

	CollocationListResponseListener(CollocationMyDemandActivity activity) {
		this.activity = activity;
	}

	public void handleCollocationListResponse(JSONObject response) {
		if (response != null) {
			String status = response.optString("status");
			if ("success".equals(status)) {

				JSONObject content = response.optJSONObject("content");
				if (content != null) {
					JSONArray collcations = content.optJSONArray("collocations");
					if (collcations != null) {
						// The TypeToken subclass carries the generic type ArrayList<Collocation>
						// so that Gson builds typed elements; the same type serves both arrays.
						Type type = new CollocationListTypeToken(this).getType();
						Gson gson = new Gson();
						ArrayList<Collocation> data = gson.fromJson(collcations.toString(), type);
						// Items are appended rather than replaced, so each repeated load adds to
						// what is already listed.
						activity.mCollcoationProjectList.addAll(data);
						activity.mCollocationMyDemandAdapter.notifyDataSetChanged();
						// 加载LIKE
						JSONArray like = content.optJSONArray("guessLikes");
						if (like != null) {
							ArrayList<Collocation> likes = gson.fromJson(like.toString(), type);
							activity.mGuessLikeCollocations.addAll(likes);
							activity.mCollocationLikeListAdapter.notifyDataSetChanged();
						}
						// 解除
						DialogUtil.dismissDialog(activity.mLoadingDialog);
						activity.mCollocationMyDemandHeader.setVisibility(View.VISIBLE);
					}
				}

			} else {
				DialogUtil.dismissDialog(activity.mLoadingDialog);
			}
		}
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		handleCollocationListResponse(jsonObject);
	}

}
