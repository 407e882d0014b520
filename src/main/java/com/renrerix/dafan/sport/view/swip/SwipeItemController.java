/*
 * Operations a swipe list uses to drive per-position item state: opening, closing, offsets, fling
 * animation by velocity and direction, dismissal, checking, selecting, pinning, resetting and
 * relayout.
 */
package com.renrerix.dafan.sport.view.swip;

public interface SwipeItemController {

	void closeOpenItems();

	void closeItem(int position);

	void setItemOffset(int position, float offset);

	void animateItem(int position, int velocityX, boolean swipeRight);

	void setItemOpen(int position, boolean isOpen);

	void dismissItems(int[] positions);

	void resetItems();

	void openItem(int position);

	void setItemChecked(int position, boolean isChecked);

	int getItemState(int position);

	void cancelAnimations();

	void setItemSelected(int position, boolean isSelected);

	void notifyDataChanged();

	void setItemPinned(int position, boolean isPinned);

	void refreshLayout();

}
