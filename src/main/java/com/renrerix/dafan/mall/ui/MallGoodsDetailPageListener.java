/*
 * Keeps the banner's dot indicator in step with the pager: on each selection it clears every dot,
 * then selects the one at the position modulo the image count. imageList must not be empty, and
 * the indicator needs one child per image.
 */
package com.renrerix.dafan.mall.ui;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;

/**
 * 跑马灯广告页面选择触发的监听器
 */
class MallGoodsDetailPageListener implements ViewPager.OnPageChangeListener {

    final MallGoodsDetailActivity detailActivity;
    final ArrayList imageList;

    MallGoodsDetailPageListener(MallGoodsDetailActivity mallGoodsDetailActivity, ArrayList imageList) {
        detailActivity = mallGoodsDetailActivity;
        this.imageList = imageList;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < imageList.size(); i++) {
            detailActivity.mCirclePageIndicator.getChildAt(i).setSelected(false);
        }
        // Pager positions run far past the list size, so position 7 with 3 images selects dot 1.
        detailActivity.mCirclePageIndicator.getChildAt(position % imageList.size()).setSelected(true);
    }
}
