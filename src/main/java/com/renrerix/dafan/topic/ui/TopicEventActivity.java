/*
 * Builds a filter PopupWindow from a layout whose children each get their own
 * FilterViewClickListener, and opens it from the category bar. One ListView of three placeholder
 * events is created for each tab child of mNavigationText, and tab i gets a listener holding its
 * index. A plain PagerAdapter shows these prebuilt list views, adding each one to the container
 * when its page is created and removing it when the page is destroyed.
 */
package com.renrerix.dafan.topic.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renrerix.dafan.R;
import com.renrerix.dafan.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 活动: tabs over a pager of event lists, and a filter popup under the category bar.
 */
public class TopicEventActivity extends BaseActivity {

	Resources resources;
	ViewGroup mNavigationText;
	ViewGroup mNavigationBar;
	View mTopicEventCategory;
	PopupWindow mTopicFilterView;
	ViewPager mTopicEventPager;

	@Override
	protected void initView() {
		setTitleBarHeading("活动");
		mNavigationText = (ViewGroup) findViewById(R.id.topic_event_navigation_text);
		mNavigationBar = (ViewGroup) findViewById(R.id.topic_event_navigation_bar);
		mTopicEventCategory = findViewById(R.id.topic_event_category);
		mTopicEventPager = (ViewPager) findViewById(R.id.topic_event_pager);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = getResources();
		setContentView(R.layout.activity_topic_event);

		// 筛选弹窗
		ViewGroup filterView = (ViewGroup) getLayoutInflater().inflate(R.layout.view_topic_event_filter, null);
		for (int i = 0; i < filterView.getChildCount(); i++) {
			filterView.getChildAt(i).setOnClickListener(new FilterViewClickListener(this));
		}
		// The last argument makes the popup focusable, and with outside touches enabled a tap
		// outside can close it, which runs the dismiss listener.
		mTopicFilterView = new PopupWindow(filterView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mTopicFilterView.setOutsideTouchable(true);
		mTopicFilterView.setOnDismissListener(new FilterDismissListener(this));
		mTopicEventCategory.setOnClickListener(new FilterButtonClickListener(this));

		// 每个标签一页活动列表
		final ArrayList<View> pages = new ArrayList<View>();
		// The page count equals the number of tab children, so tab i and page i line up.
		for (int i = 0; i < mNavigationText.getChildCount(); i++) {
			mNavigationText.getChildAt(i).setOnClickListener(new NavigationTabClickListener(this, i));
			ArrayList<String> events = new ArrayList<String>();
			for (int j = 0; j < 3; j++) {
				events.add("" + j);
			}
			ListView listView = new ListView(this);
			listView.setAdapter(new TopicEventAdapter(this, this, events));
			pages.add(listView);
		}
		mTopicEventPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page is returned as its own key, so the identity check matches a view to
				// its page.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// The list views stay in pages and are added again on return, so removing one here
				// loses nothing.
				container.removeView((View) object);
			}
		});
	}
}
