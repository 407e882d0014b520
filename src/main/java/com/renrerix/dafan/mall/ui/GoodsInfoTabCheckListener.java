/*
 * Keeps the pager of MallGoodsInfoActivity in step with its tab radio group by showing the page
 * whose index equals the checked button's child position.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.RadioGroup;

class GoodsInfoTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MallGoodsInfoActivity activity;

    GoodsInfoTabCheckListener(final MallGoodsInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        for (int index = 0; index < radioGroup.getChildCount(); ++index) {
            // Matching is by view id, so the buttons must be the group's children in page order;
            // checking the third child, for example, shows page 2.
            if (radioGroup.getChildAt(index).getId() == i) {
                // 显示View
                activity.mNoScrollViewPager.setCurrentItem(index);
            }
        }
    }
}
