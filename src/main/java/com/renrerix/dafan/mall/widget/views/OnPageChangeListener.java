package com.renrerix.dafan.mall.widget.views;

/**
 * Page events that TabViewPagerIndicator passes on from its pager.
 */
public interface OnPageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
