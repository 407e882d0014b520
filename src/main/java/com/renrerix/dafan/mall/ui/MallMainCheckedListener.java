/*
 * Switches the mall's main pager to match the bottom radio button that was checked.
 */
package com.renrerix.dafan.mall.ui;

import android.widget.RadioGroup;

import com.renrerix.dafan.R;

class MallMainCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MallMainActivity activity;

    MallMainCheckedListener(MallMainActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The four buttons map to pages 0 to 3 in order: mall, category, cart and user center. Any
        // other id leaves the page unchanged.
        switch (checkedId) {
            case R.id.shopping_mall_radiobutton:
                activity.mMallMainViewPager.setCurrentItem(0);
                return;
            case R.id.goods_category_radiobutton:
                activity.mMallMainViewPager.setCurrentItem(1);
                return;
            case R.id.goods_cart_radiobutton:
                activity.mMallMainViewPager.setCurrentItem(2);
                return;
            case R.id.user_center_radiobutton:
                activity.mMallMainViewPager.setCurrentItem(3);
        }
        return;
    }
}
