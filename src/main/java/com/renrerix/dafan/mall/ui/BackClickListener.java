/*
 * Click listener that delegates to the activity's onBackPressed, so a click acts exactly like the
 * system back key.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final MallClassifyProductListActivity activity;

    BackClickListener(MallClassifyProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
