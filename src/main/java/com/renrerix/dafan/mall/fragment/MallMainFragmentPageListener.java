/*
 * Keeps a row of indicator dots in step with a ViewPager. onPageSelected deselects the first
 * imagePathList.size() children of the indicator layout, then selects child arg0 % size, so page
 * numbers past the image count wrap around; with 3 images, page 7 selects dot 1. The layout needs
 * at least that many children and the list must be non-empty, and the scroll callbacks do nothing.
 */
package com.renrerix.dafan.mall.fragment;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import java.util.ArrayList;

class MallMainFragmentPageListener implements ViewPager.OnPageChangeListener {
    final MallMainFragment mainFragment;
    final ArrayList imagePathList;
    final LinearLayout circlePageIndicator;

    MallMainFragmentPageListener(MallMainFragment fragment, ArrayList imagePathList, LinearLayout circlePageIndicator) {
        mainFragment = fragment;
        this.imagePathList = imagePathList;
        this.circlePageIndicator = circlePageIndicator;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

        for (int i = 0; i < imagePathList.size(); i++) {
            circlePageIndicator.getChildAt(i).setSelected(false);
        }
        circlePageIndicator.getChildAt(arg0 % imagePathList.size()).setSelected(true);

    }
}
