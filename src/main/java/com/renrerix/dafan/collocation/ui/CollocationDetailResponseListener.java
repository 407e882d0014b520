package com.renrerix.dafan.collocation.ui;

import android.os.Message;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.renrerix.dafan.bean.collocation.CollocationInfo;
import com.renrerix.dafan.util.DialogUtil;

import org.json.JSONObject;

class CollocationDetailResponseListener implements Response.Listener<JSONObject> {
	final CollocationDetailActivity activity;
	
	CollocationDetailResponseListener(CollocationDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Parses the content into CollocationInfo and sends message 1001 carrying it to the activity's
	 * handler. It then dismisses loading and shows the header and footer. A failed status only
	 * dismisses loading; missing content leaves the loading dialog up.
	 */
	public void handleDetailResponse(JSONObject json) {
        if(json != null && "success".equals(json.optString("status"))) {
        	JSONObject content = json.optJSONObject("content");
        	if (content != null) {
        		Gson gson = new Gson();
        		activity.mCollocationDetail = gson.fromJson(content.toString(), CollocationInfo.class);
        		// Message.obtain takes a message from the shared pool instead of allocating a new
        		// one.
        		Message msg = Message.obtain();
        		msg.what = CollocationDetailActivity.MSG_COLLECTION_DETAL;
        		msg.obj = activity.mCollocationDetail;
        		activity.handler.sendMessage(msg);
        		DialogUtil.dismissDialog(activity.mLoadingDialog);
        		activity.mMatchDetailViewHeader.setVisibility(View.VISIBLE);
        		activity.mMatchDetailViewFooter.setVisibility(View.VISIBLE);
        	}
        } else if (json != null) {
        	DialogUtil.dismissDialog(activity.mLoadingDialog);
        }
    }

	@Override
	public void onResponse(JSONObject response) {
		handleDetailResponse(response);

	}
	
}
