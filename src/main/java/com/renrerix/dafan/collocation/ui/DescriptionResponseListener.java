/*
 * A "success" status shows a toast confirming that the description was added, then leaves the
 * screen through the activity's back handling. Any other status, or a null response, does nothing.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class DescriptionResponseListener implements Listener {
    final UpdateCollocationDescriptionFragment fragment;

    DescriptionResponseListener(UpdateCollocationDescriptionFragment fragment){
        this.fragment = fragment;
    }

    public void handleAddDescriptionResponse(JSONObject response) {
        if (response != null) {
            // opt returns an Object, so the match holds only when status is the string "success".
            if ("success".equals(response.opt("status"))) {
                ToastUtil.showToast(fragment.getActivity(), "追加描述成功");
                fragment.getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a JSONObject, or this cast throws ClassCastException.
        handleAddDescriptionResponse((JSONObject) response);
    }
}
