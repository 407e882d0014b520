/*
 * Handles a fans list page. Only a success status with a content object is used. The isLastPage
 * flag goes to the fragment, and the list array is parsed into FollowEntity items. These are
 * appended to the fragment's list and the fans adapter is refreshed, so pages accumulate.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.usercenter.bean.FollowEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class MemberFansResponseListener implements Response.Listener<JSONObject>{

	final MemberFansFragment fragment;
	
	MemberFansResponseListener(MemberFansFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		// Reset first, so that any reply, including an error status, frees the fragment to load
		// again.
		fragment.isLoading = false;
		if (response != null) {
			if ("success".equals(response.optString("status"))) {
				JSONObject contentObject = response.optJSONObject("content");
				if (contentObject != null) {
					fragment.isLastPage = contentObject.optBoolean("isLastPage");
					JSONArray listJsonArray = contentObject
							.optJSONArray("list");
					// A page without a list adds nothing.
					if (listJsonArray == null) {
						return;
					}
					Gson gson = new Gson();
					// The token supplies ArrayList<FollowEntity> as a full generic type for Gson.
					Type listType = new MemberFansTypeToken(this).getType();
					ArrayList<FollowEntity> middles = gson.fromJson(listJsonArray.toString(), listType);
					fragment.mMemberList.addAll(middles);
					// The adapter must be notified after addAll, or it keeps showing the old
					// count.
					fragment.mMemberFansAdapter.notifyDataSetChanged();
				}
			}
		}
	}

}
