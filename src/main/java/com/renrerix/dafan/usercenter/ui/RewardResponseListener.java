/*
 * Volley success callback that turns a server percentage into a sentence on the activity's
 * mRewardResult, using a coin count fixed when the listener is built.
 */
package com.renrerix.dafan.usercenter.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class RewardResponseListener implements Response.Listener {

    final SignInRewardActivity activity;
    final int coins;

    RewardResponseListener(SignInRewardActivity activity, int coins) {
        this.activity = activity;
        this.coins = coins;
    }

    public void handleRewardResponse(JSONObject response) {
        if(response != null) {
            // optString yields an empty string when the key is absent, so the sentence still
            // shows, just without a percentage. With coins 16 and value "80%", the text reads
            // 恭喜你获得16金币，超过了80%同一时刻签到的胖友.
            String value = response.optString("conisPercentage");
            activity.mRewardResult.setText("恭喜你获得" + coins + "金币，超过了" + value + "同一时刻签到的胖友");
        }
    }

    @Override
    public void onResponse(Object response) {
        handleRewardResponse((JSONObject) response);
    }
}
