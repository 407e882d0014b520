/*
 * Tab click handler for the event screen, with one instance per tab index. It resets every tab
 * label to the default color and every underline to white, highlights the chosen tab in green, and
 * moves the pager to the same index.
 */
package com.renrerix.dafan.topic.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerix.dafan.R;

class NavigationTabClickListener implements View.OnClickListener {
	final TopicEventActivity activity;
	final int index;

	NavigationTabClickListener(TopicEventActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// Each child of mNavigationText must be a TextView, and each child of mNavigationBar a
		// LinearLayout whose first child is the underline. index must be a valid child position in
		// both, or getChildAt returns null.
		for (int i = 0; i < activity.mNavigationText.getChildCount(); i++) {
			TextView textView = (TextView) activity.mNavigationText
					.getChildAt(i);
			textView.setTextColor(activity.resources
					.getColor(R.color.default_main_text));
		}
		TextView currentText = (TextView) activity.mNavigationText
				.getChildAt(index);
		currentText.setTextColor(activity.resources
				.getColor(R.color.color_green));

		for (int i = 0; i < activity.mNavigationBar.getChildCount(); i++) {
			LinearLayout linearLayout = (LinearLayout) activity.mNavigationBar
					.getChildAt(i);
			linearLayout.getChildAt(0).setBackgroundResource(R.color.white);
		}
		LinearLayout linearLayout = (LinearLayout) activity.mNavigationBar
				.getChildAt(index);
		linearLayout.getChildAt(0).setBackgroundResource(R.color.color_green);
		// Page index equals tab index, so tabs and pager pages must be in the same order.
		activity.mTopicEventPager.setCurrentItem(index);
	}

}
