/*
 * Refreshes the order list fragment of whichever page becomes selected; the scroll callbacks take
 * no action.
 */
package com.renrerix.dafan.mall.ui;

import com.renrerix.dafan.mall.widget.views.OnPageChangeListener;

class OrderListPageListener implements OnPageChangeListener {
    final MallOrderListActivity activity;

    OrderListPageListener(MallOrderListActivity mallOrderListActivity) {
        activity = mallOrderListActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The fragment at every selectable position must be a MallOrderListFragment, or the cast
     * fails.
     */
    @Override
    public void onPageSelected(int position) {
        ((MallOrderListFragment) activity.mFragments.get(position))
                .refreshOrderData();
    }
}
