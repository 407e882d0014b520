/*
 * Replaces the setting area with the editor for the tapped row: height, weight or birth date.
 * Other view ids are ignored.
 */
package com.renrerix.dafan.sport.ui;

import android.view.View;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.util.Logger;

class UserInformationClickListener implements View.OnClickListener {
    final UserInformationActivity activity;

    UserInformationClickListener(UserInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.height_layout:
                Logger.debug(BaseActivity.TAG, "已点击");
                // Each branch clears the setting area before its setter runs, so only one editor
                // is shown at a time.
                activity.mSettingAreaLayout.removeAllViews();
                activity.setUserHeight();
                break;
            case R.id.weight_layout:
                activity.mSettingAreaLayout.removeAllViews();
                activity.setUserWeight();
                break;
            case R.id.data_of_birth_layout:
                activity.mSettingAreaLayout.removeAllViews();
                activity.setUserBirthDay();
                break;
        }
    }
}
