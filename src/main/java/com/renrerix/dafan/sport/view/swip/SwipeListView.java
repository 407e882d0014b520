package com.renrerix.dafan.sport.view.swip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows slide sideways. A row is a ViewGroup whose last child is the front view;
 * sliding it left by the width of the first child (the back view) opens the row and shows the
 * back view's buttons. Headers and footers do not slide.
 */
public class SwipeListView extends ListView {

	final SwipeItemController swipeController;
	private final SwipeTouchListener touchListener;
	private ListAdapter observedAdapter;
	private SwipeDataObserver dataObserver;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchListener = new SwipeTouchListener(this);
		swipeController = touchListener;
	}

	/** Takes the touch from the rows once a finger moves sideways. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return touchListener.onTouch(this, ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return touchListener.onTouch(this, ev) || super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (observedAdapter != null && dataObserver != null) {
			observedAdapter.unregisterDataSetObserver(dataObserver);
		}
		observedAdapter = null;
		dataObserver = null;
		super.setAdapter(adapter);
		swipeController.resetItems();
		if (adapter != null) {
			dataObserver = new SwipeDataObserver(this);
			adapter.registerDataSetObserver(dataObserver);
			observedAdapter = adapter;
		}
	}

	/**
	 * Puts the front view of every shown row back in place and lays the list out again.
	 */
	void refreshLayout() {
		swipeController.refreshLayout();
		requestLayout();
	}

	public void closeOpenItems() {
		swipeController.closeOpenItems();
	}
}
