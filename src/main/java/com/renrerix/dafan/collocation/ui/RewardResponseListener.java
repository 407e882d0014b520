/*
 * On a "success" status, shows a toast and leaves the screen through the activity's back handling.
 * Any other status, or a null response, does nothing.
 */
package com.renrerix.dafan.collocation.ui;

import com.android.volley.Response.Listener;
import com.renrerix.dafan.util.ToastUtil;

import org.json.JSONObject;

class RewardResponseListener implements Listener {
    final UpdateCollocationRewardFragment fragment;

    RewardResponseListener(UpdateCollocationRewardFragment fragment){
        this.fragment = fragment;
    }

    public void handleAddRewardResponse(JSONObject response) {
        if (response != null) {
            if ("success".equals(response.opt("status"))) {
                // Inside this branch status is always "success", so the toast reads "追加悬赏success".
                ToastUtil.showToast(fragment.getActivity(), "追加悬赏" + response.optString("status"));
                fragment.getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a JSONObject, or this cast throws ClassCastException.
        handleAddRewardResponse((JSONObject) response);
    }
}
