package com.renrerix.dafan.common.widgets.views;

/**
 * Told whenever the wheel's current item changes, by scrolling or by setCurrentItem.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
