/*
 * Pager adapter whose list holds the page views themselves. instantiateItem adds the view at a
 * position to the container and returns that view as the page key, isViewFromObject compares by
 * identity, and destroyItem removes the same view again.
 */
package com.renrerix.dafan.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AbstractPagerAdapter<T> extends PagerAdapter {

    private ArrayList<T> pagerList;

    public AbstractPagerAdapter(ArrayList<T> pagerList) {
        this.pagerList = pagerList;
    }

    @Override
    public int getCount() {
        // The isEmpty check gives the same result as size alone, and the list must not be null.
        return pagerList.isEmpty() ? 0 : pagerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The passed key is ignored and the view is looked up again by position, so the list must
        // not change while its pages are attached.
        container.removeView((View) pagerList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) pagerList.get(position);
        container.addView(view);
        return view;
    }

}
