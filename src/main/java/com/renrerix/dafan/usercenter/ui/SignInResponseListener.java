/*
 * Volley success callback that takes the coin count from a JSON response and asks the activity to
 * post reward data for the stored member with that count.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;
import com.renrerix.dafan.util.PreferenceUtil;

import org.json.JSONObject;

class SignInResponseListener implements Response.Listener {

    final SignInRewardActivity activity;

    SignInResponseListener(SignInRewardActivity activity) {
        this.activity = activity;
    }

    public void handleSignInResponse(JSONObject response) {
        if (response != null) {
            Logger.debug(BaseActivity.TAG, response.toString());
            // The member id comes from preferences with default "0"; a stored value that is not a
            // decimal integer makes parseInt throw NumberFormatException. optInt gives 0 when
            // "coins" is missing, so postRewardData then runs with 0.
            activity.postRewardData(Integer.parseInt(PreferenceUtil.getString(activity, "sp_key_member_id", "0")),
                    response.optInt("coins"));
        }
    }

    @Override
    public void onResponse(Object response) {
        handleSignInResponse((JSONObject) response);
    }
}
