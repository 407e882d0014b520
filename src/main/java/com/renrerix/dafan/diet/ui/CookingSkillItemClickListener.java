/*
 * Opens CookingSkillDetailActivity on any tap in the main screen's cooking-skill grid. Position
 * and id are not passed on, so every item opens the same detail screen.
 */
package com.renrerix.dafan.diet.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CookingSkillItemClickListener implements AdapterView.OnItemClickListener {

    final DietMainActivity activity;

    CookingSkillItemClickListener(DietMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, CookingSkillDetailActivity.class);
        activity.startActivity(intent);
    }
}
