/*
 * Treats a click on the back view of the goods info screen like the system back key by calling
 * onBackPressed on MallGoodsInfoActivity.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;

class GoodsInfoBackListener implements View.OnClickListener {

    final MallGoodsInfoActivity activity;

    GoodsInfoBackListener(final MallGoodsInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
