/*
 * Handles the reply to saving an address in MallReceiveAddressDetailActivity. The loading dialog
 * closes whatever the outcome. A "success" status sends an in-app broadcast and closes the form;
 * any other reply shows a toast and keeps the form open.
 */
package com.renrerix.dafan.mall.ui;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.renrerix.dafan.util.DialogUtil;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

/** A saved address tells the address list to reload, and the form closes. */
class MallReceiveAddressSaveListener implements Response.Listener<JSONObject> {
    final MallReceiveAddressDetailActivity activity;

    MallReceiveAddressSaveListener(MallReceiveAddressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog is dismissed before the status is checked, so it closes on both branches.
        DialogUtil.dismissDialog(activity.mLoadingDialog);
        // optString returns an empty string when "status" is missing, so a reply without it counts
        // as a failure.
        if ("success".equals(response.optString("status"))) {
            // LocalBroadcastManager delivers this intent only to receivers registered within this
            // app under the same action.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.qiumeng.ipang8.update.receiver"));
            activity.finish();
        } else {
            ToastUtil.showToast(activity, "保存失败");
        }
    }
}
