/*
 * Switches MallGoodsListActivity between its grid and list views from a toggle: checked shows the
 * grid and unchecked shows the list.
 */
package com.renrerix.dafan.mall.ui;

import android.view.View;
import android.widget.CompoundButton;

class GoodsListViewToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MallGoodsListActivity activity;

    GoodsListViewToggleListener(MallGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // INVISIBLE hides the other view but keeps its layout space, unlike GONE.
            activity.mMallGoodsGridView.setVisibility(View.VISIBLE);
            activity.mMallGoodsListView.setVisibility(View.INVISIBLE);
        } else {
            activity.mMallGoodsGridView.setVisibility(View.INVISIBLE);
            activity.mMallGoodsListView.setVisibility(View.VISIBLE);
        }
    }
}
