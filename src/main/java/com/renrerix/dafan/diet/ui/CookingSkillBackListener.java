/*
 * Closes the cooking-skill screen by finishing the activity it was built with, on a click of the
 * title-bar back view.
 */
package com.renrerix.dafan.diet.ui;

import android.view.View;

class CookingSkillBackListener implements View.OnClickListener {

    final CookingSkillActivity activity;

    CookingSkillBackListener(CookingSkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
