/*
 * Click handler that sends a view click to the owning BaseActivity's onBackPressed, so a title-bar
 * button acts like the system back key.
 */
package com.renrerix.dafan.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
