/*
 * Shows a small red text popup centred over a long-pressed photo.
 */
package com.renrerix.dafan.topic.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

class TopicPublishImageLongClickListener implements AdapterView.OnItemLongClickListener {

	final TopicPublishActivity activity;

	TopicPublishImageLongClickListener(final TopicPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		// The popup's only content is this TextView, sized 50 by 50 pixels.
		TextView textView = new TextView(activity);
		textView.setText("删除");
		textView.setTextColor(Color.RED);
		textView.setHeight(50);
		textView.setWidth(50);
		PopupWindow popupWindow = new PopupWindow(textView);
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		popupWindow.setHeight(40);
		popupWindow.setWidth(40);
		popupWindow.setOutsideTouchable(true);

		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
