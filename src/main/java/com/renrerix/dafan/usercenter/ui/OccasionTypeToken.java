package com.renrerix.dafan.usercenter.ui;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.bean.AdContent;

import java.util.ArrayList;

/**
 * The list type of the draw screen's ads, for Gson.
 */
class OccasionTypeToken extends TypeToken<ArrayList<AdContent>> {

    final SignInRewardActivity activity;

    OccasionTypeToken(SignInRewardActivity activity) {
        this.activity = activity;
    }
}
