/*
 * Receives the member data reply for the publish screen and passes the JSON unchanged to the
 * activity's handleMemberData, which does all the parsing.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class MemberDataListener implements Response.Listener<JSONObject> {
	final CollocationDemandPublishActivity activity;
	MemberDataListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}

    public void handleMemberResponse(JSONObject json) {
    	activity.handleMemberData(json);
    }

	@Override
	public void onResponse(JSONObject response) {
		handleMemberResponse(response);
	}
}
