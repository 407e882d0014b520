/*
 * Builds equal-width title tabs and listens to a ViewPager. A tapped tab moves the pager to its
 * index. Each page change marks the matching tab selected and is passed on to the optional
 * OnPageChangeListener. setTabItemTitles should run before setViewPager, because the select call
 * there marks only tabs that already exist. Titles and pages are matched by index.
 */
package com.renrerix.dafan.mall.widget.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tab titles over a ViewPager: a tapped title turns the pager, the current page's title
 * is selected, and the pager's page events go on to the listener.
 */
public class TabViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private OnPageChangeListener listener;

    public TabViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItemTitles(List<String> titles) {
        // Old tabs are removed first, so calling this again replaces the row instead of adding to
        // it.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 20, 0, 20);
            // A final copy of i is captured, so each tab's click keeps its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row's width.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setViewPager(ViewPager pager, int position) {
        viewPager = pager;
        // This view is added as a page listener, so the pager's events reach it in addition to any
        // listeners already there.
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(position);
        // The tab is marked directly so the highlight matches the page at once, without waiting
        // for a page-change event.
        select(position);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Marks as selected only the child whose index equals position and clears the rest. An
     * out-of-range position leaves no tab selected.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tab highlight is updated before the outside listener is told, so that listener
        // already sees the new tab selected.
        select(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
