/*
 * Treats a click on the view it is attached to as a back press on MallMainActivity.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

class MallMainBackClickListener implements View.OnClickListener {
    final MallMainActivity activity;

    MallMainBackClickListener(MallMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
