package com.renrerix.dafan.usercenter.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.AdContent;

import java.util.ArrayList;

/**
 * The list type of the draw screen's ads, for Gson.
 */
class OccasionLoginRetryListener extends TypeToken<ArrayList<AdContent>> {

    final SignInRewardActivity activity;

    OccasionLoginRetryListener(SignInRewardActivity activity) {
        this.activity = activity;
    }
}
