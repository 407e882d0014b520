/*
 * Builds a tabbed outfit library: a horizontally scrolling bar of four text tabs above a ViewPager
 * with one fragment per tab, plus a small indicator image placed under the selected tab.
 * initNavigation records running sums of tab widths in length. The page-change listener uses those
 * sums to scroll the bar, and places the indicator from the selected tab's position in the window.
 * The indicator's first placement waits for onWindowFocusChanged, because tab widths are zero
 * until layout. A category popup is built in onCreate, and clicks on the title heading go to
 * CategoryDropDownClickListener.
 */
package com.renrerix.dafan.collocation.ui;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;
import com.renrerix.dafan.collocation.adapter.CollocationLibraryAdapter;
import com.renrerix.dafan.util.DensityUtil;
import com.renrerix.dafan.view.ViewTag;

import java.util.ArrayList;

public class CollocationLibraryActivity extends BaseActivity {
    private boolean indicatorPositioned;
    HorizontalScrollView mNavigationBar;
    ViewPager mMatchLibraryViewPager;
    ImageView mViewpageIndicator;
    RelativeLayout.LayoutParams mIndicatorParams;
    private ViewTag mMatchLibraryCategoryTag;
    private View mMatchLibraryCategoryView;
    PopupWindow mMatchLibraryCategoryWindow;
    /**
     * Running sums of tab widths: length[i] is the left edge of tab i inside the bar, and
     * length[0] stays 0.
     */
    int[] length;
    /**
     * Reused buffer for getLocationInWindow, holding x then y.
     */
    int[] location = new int[2];
    LinearLayout mNavigationBarLayout;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private String[] navigationTitles = {"综合排序", "按销量", "按价格", "其他"};
    private String[] categoryNames = {"外套", "上衣", "长裤", "九分裤", "沙滩热裤"};

    /**
     * Creates the popup in onCreate. It is focusable and outside-touchable with a transparent
     * background, so a tap outside can close it.
     */
    private void createCategoryWindow() {
        mMatchLibraryCategoryWindow = new PopupWindow(this);
        mMatchLibraryCategoryView = getLayoutInflater().inflate(R.layout.view_match_library_category, null);
        mMatchLibraryCategoryWindow.setContentView(mMatchLibraryCategoryView);
        mMatchLibraryCategoryWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mMatchLibraryCategoryWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mMatchLibraryCategoryWindow.setAnimationStyle(R.style.match_library_category_style);
        mMatchLibraryCategoryWindow.setFocusable(true);
        mMatchLibraryCategoryWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mMatchLibraryCategoryWindow.setOutsideTouchable(true);
        mMatchLibraryCategoryTag = (ViewTag) mMatchLibraryCategoryView.findViewById(R.id.match_library_viewtag);
        // The category tag view is filled with the five fixed categoryNames.
        mMatchLibraryCategoryTag.setData(categoryNames);
    }

    /**
     * Needs the views found in initView.
     */
    private void initNavigation() {
        mNavigationBarLayout = new LinearLayout(this);
        mNavigationBarLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mNavigationBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        mNavigationBarLayout.setBackgroundColor(0xFF2ABB9C);
        // Padding is given in dp and converted to pixels for this screen.
        int textPadding = DensityUtil.dip2px(this, 14);
        int textMarge = DensityUtil.dip2px(this, 23);
        int windowTotalWidth = 0;
        // Eleven slots hold edges for up to ten tabs; with four titles only indices 0 to 4 are
        // written.
        length = new int[11];
        // The indicator is 16 by 16 pixels; later code changes only its margins.
        mIndicatorParams = new RelativeLayout.LayoutParams(16, 16);
        for (int i = 0; i < navigationTitles.length; i++) {
            final TextView tab = new TextView(this);
            tab.setText(navigationTitles[i]);
            // The tag is the tab's index, which onPageSelected uses to look up the tab's left edge
            // in length.
            tab.setTag(i);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(textMarge, textPadding, textMarge, textPadding);
            // Each tab is counted as its measured width, which includes both margins and the text
            // at its final size.
            tab.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec
                    .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            windowTotalWidth = windowTotalWidth + tab.getMeasuredWidth();
            // For example, measured widths 120, 100, 100 and 90 give length values 0, 120, 220,
            // 320 and 410.
            length[i + 1] = windowTotalWidth;
            mNavigationBarLayout.addView(tab, i);
            // Each tab's click goes to NavigationTabClickListener, which is given this activity
            // and the tab.
            tab.setOnClickListener(new NavigationTabClickListener(this, tab));
        }
        ((TextView) mNavigationBarLayout.getChildAt(0)).setTextColor(0xFFFD894A);
        mNavigationBar.addView(mNavigationBarLayout);
        mMatchLibraryViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Scrolls the bar so the selected tab's left edge sits at the bar's left edge;
                // with the widths above, page 2 scrolls to x 220.
                mNavigationBar.scrollTo(length[(Integer) mNavigationBarLayout.getChildAt(position).getTag()], 0);
                LinearLayout navigationBarChild = (LinearLayout) mNavigationBar.getChildAt(0);
                // All tabs are reset to white, then only the selected one turns orange.
                for (int i = 0; i < navigationBarChild.getChildCount(); i++) {
                    ((TextView) navigationBarChild.getChildAt(i)).setTextColor(Color.WHITE);
                }
                ((TextView) navigationBarChild.getChildAt(position)).setTextColor(0xFFFD894A);
                ((TextView) navigationBarChild.getChildAt(position)).getLocationInWindow(location);
                // The indicator's left margin is the tab's window x plus half its width, which
                // puts the indicator's left edge at the tab's centre. Its top margin is the bar
                // height minus 8, so it sits 8 pixels above the bar's bottom.
                mIndicatorParams.setMargins(
                        location[0] + navigationBarChild.getChildAt(position).getWidth() / 2,
                        mNavigationBar.getHeight() - 8, 0, 0);
                mViewpageIndicator.setLayoutParams(mIndicatorParams);
            }
        });
    }

    @Override
    protected void initView() {
        setTitleBarHeading(R.string.match_library);
        setTitleBarRightButtonText(R.string.finish);
        setTitleBarHeadingDrawable(R.drawable.more);
        mNavigationBar = (HorizontalScrollView) findViewById(R.id.navigation_bar_match_library);
        mMatchLibraryViewPager = (ViewPager) findViewById(R.id.match_library_viewpager);
        mViewpageIndicator = (ImageView) findViewById(R.id.match_library_indicator);
        setTitleBarHeadingClick(new CategoryDropDownClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the popup and navigation are built, because
        // initNavigation needs the bar and pager found in initView.
        setContentView(R.layout.activity_collocation_library);
        createCategoryWindow();
        initNavigation();
        // One fragment per title, all built with the same arguments, so the pager has as many
        // pages as there are tabs.
        for (int i = 0; i < navigationTitles.length; i++) {
            fragments.add(CollocationLibraryFragment.newInstance("MatchLibraryFragment", "MatchLibraryFragment"));
        }
        mMatchLibraryViewPager.setAdapter(new CollocationLibraryAdapter(getFragmentManager(), fragments));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Tab widths are known only after layout, so the first placement waits for window focus.
        // indicatorPositioned stops later focus changes from moving the indicator back to tab 0.
        // For example, a first tab 120 pixels wide gives a left margin of 58.
        if (hasFocus) {
            if (!indicatorPositioned) {
                mIndicatorParams.setMargins(
                        mNavigationBarLayout.getChildAt(0).getWidth() / 2 - 2,
                        mNavigationBar.getHeight() - 8, 0, 0);
                mViewpageIndicator.setLayoutParams(mIndicatorParams);
                indicatorPositioned = true;
            }
        }
    }
}
