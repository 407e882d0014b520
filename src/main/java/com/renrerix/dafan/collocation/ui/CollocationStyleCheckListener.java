/*
 * Caps the style choices on the publish screen at three. After every check change it counts the
 * checked boxes. If the count goes over three, it unchecks the box just touched and shows a toast.
 */
package com.renrerix.dafan.collocation.ui;

import android.widget.CheckBox;

import com.renrerix.dafan.collocation.widget.MultiLineCheckGroup;
import com.renrerix.dafan.collocation.widget.OnMultiLineCheckedListener;
import com.renrerix.dafan.util.ToastUtil;

class CollocationStyleCheckListener implements OnMultiLineCheckedListener {
	final CollocationDemandPublishActivity activity;
	
	CollocationStyleCheckListener(CollocationDemandPublishActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemChecked(MultiLineCheckGroup multiGroup, int index,
			boolean isChecked) {
		// Checking a fourth box makes the count 4, so that box at index is unchecked again and the
		// count drops back to 3.
		if (multiGroup.getCheckedItems().length > 3) {
			((CheckBox) multiGroup.getChildAt(index)).setChecked(false);
			ToastUtil.showToast(activity, "选择不能超过3个");
		}
	}

}
