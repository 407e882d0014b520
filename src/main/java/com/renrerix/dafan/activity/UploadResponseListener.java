/*
 * Volley success callback for the photo upload: it shows the response's message field as a toast;
 * optString avoids an exception when the field is absent.
 */
package com.renrerix.dafan.activity;

import com.android.volley.Response;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class UploadResponseListener implements Response.Listener<JSONObject> {
    final TestActivity activity;

    UploadResponseListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        ToastUtil.showToast(activity, response.optString("message"));
    }
}
