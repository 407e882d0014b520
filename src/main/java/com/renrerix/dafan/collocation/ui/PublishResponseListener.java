package com.renrerix.dafan.collocation.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.renrerix.dafan.network.LoginManager;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class PublishResponseListener implements Response.Listener<JSONObject> {
	final CollocationDemandPublishActivity activity;

	PublishResponseListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}

	/**
	 * A null response is ignored. "un_login" starts a login that reposts the data on success.
	 * "success" opens the user's demand list and closes this screen. Any other status dismisses the
	 * loading dialog and shows a failure message.
	 */
	public void handlePublishResponse(JSONObject response) {
        if(response != null) {
            if ("un_login".equals(response.optString("status"))) {
            	LoginManager loginManager = LoginManager.getInstance(activity);
            	loginManager.login();
            	loginManager.setCallback(new LoginRetryListener(this));
            } else if("success".equals(response.optString("status"))) {
                ToastUtil.showToast(activity, "发布成功");
            	Intent intent = new Intent(activity, CollocationMyDemandListActivity.class);
        		DialogUtil.startIntent(activity, intent);
        		activity.finish();
                DialogUtil.dismissDialog(activity.mLoadingDialog);
            } else {
                DialogUtil.dismissDialog(activity.mLoadingDialog);
                ToastUtil.showToast(activity, "发布失败");
            }
        }
    }

	@Override
	public void onResponse(JSONObject response) {
		handlePublishResponse(response);
	}
	
}
