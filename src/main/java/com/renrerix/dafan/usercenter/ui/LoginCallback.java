package com.renrerix.dafan.usercenter.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a cell of the draw grid draws.
 */
class LoginCallback implements AdapterView.OnItemClickListener {

    final SignInRewardActivity activity;

    LoginCallback(SignInRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.getRewardData();
    }
}
