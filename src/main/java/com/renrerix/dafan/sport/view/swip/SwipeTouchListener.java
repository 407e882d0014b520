/*
 * Turns touches on a SwipeListView into sideways slides of a row's front view, and keeps
 * per-position state bits in a SparseIntArray. A down records the touched row and its current
 * offset. A move past the touch slop clamps the front view between minus the back width and zero.
 * Up or cancel then snaps it open or shut. The controller methods set or clear the same bits and
 * re-place visible rows, so state outlives row recycling while offsets are reapplied through
 * refreshLayout.
 */
package com.renrerix.dafan.sport.view.swip;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Slides the rows of a SwipeListView with the finger and keeps each row's state, keyed by list
 * position: open, checked, selected and pinned (a pinned row does not slide). A row let go past
 * half of its back view's width stays open, otherwise it closes.
 */
class SwipeTouchListener implements View.OnTouchListener, SwipeItemController {

	/**
	 * Each flag is its own bit, so one int per position holds any mix of them, and setState
	 * changes one bit without touching the others.
	 */
	static final int STATE_OPEN = 1;
	static final int STATE_CHECKED = 2;
	static final int STATE_SELECTED = 4;
	static final int STATE_PINNED = 8;

	private final SwipeListView listView;
	private final int touchSlop;
	private final SparseIntArray states = new SparseIntArray();
	private int downPosition = -1;
	private float downX;
	/**
	 * Front-view translation at the down, so dragging an already open row continues from its open
	 * offset rather than from zero.
	 */
	private float startOffset;
	private boolean swiping;

	SwipeTouchListener(SwipeListView listView) {
		this.listView = listView;
		touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downPosition = swipeablePosition(listView.pointToPosition((int) event.getX(), (int) event.getY()));
			// Touching a closed row closes every open one. Touching an open row leaves it open, so
			// it can be dragged shut.
			if (downPosition != -1 && (getItemState(downPosition) & STATE_OPEN) == 0) {
				closeOpenItems();
			}
			downX = event.getX();
			startOffset = downPosition == -1 ? 0 : front(downPosition).getTranslationX();
			swiping = false;
			return false;
		case MotionEvent.ACTION_MOVE:
			if (downPosition == -1) {
				return false;
			}
			float dx = event.getX() - downX;
			if (!swiping && Math.abs(dx) > touchSlop) {
				swiping = true;
				// Once sliding starts, the list's parents stop intercepting, so they no longer
				// take the gesture over.
				listView.requestDisallowInterceptTouchEvent(true);
			}
			if (swiping) {
				// Example: back width 200, start offset 0. A dx of -250 gives -250, clamped to
				// -200. A dx of +30 gives 30, clamped to 0. A row therefore only slides left, and
				// never past its back view.
				setItemOffset(downPosition, Math.max(-backWidth(downPosition), Math.min(0, startOffset + dx)));
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (swiping) {
				float offset = front(downPosition).getTranslationX();
				// Example: with a back width of 200 the threshold is -100. Released at -120 the
				// row opens; released at -80 it closes.
				setItemOpen(downPosition, offset < -backWidth(downPosition) / 2f);
				swiping = false;
				downPosition = -1;
				return true;
			}
			downPosition = -1;
			return false;
		}
		return false;
	}

	/** The position if a slidable row is shown there, else -1. */
	private int swipeablePosition(int position) {
		ListAdapter adapter = listView.getAdapter();
		// A negative view type is what a header-wrapping adapter reports for headers and footers,
		// so those rows cannot slide, and neither can pinned ones.
		if (position < 0 || adapter.getItemViewType(position) < 0 || (getItemState(position) & STATE_PINNED) != 0) {
			return -1;
		}
		return row(position) instanceof ViewGroup ? position : -1;
	}

	private View row(int position) {
		// Valid only for positions on screen, since ListView children are indexed from the first
		// visible position. For other positions it returns null.
		return listView.getChildAt(position - listView.getFirstVisiblePosition());
	}

	private View front(int position) {
		ViewGroup row = (ViewGroup) row(position);
		return row.getChildAt(row.getChildCount() - 1);
	}

	private int backWidth(int position) {
		return ((ViewGroup) row(position)).getChildAt(0).getWidth();
	}

	private void setState(int position, int flag, boolean on) {
		int state = getItemState(position);
		states.put(position, on ? state | flag : state & ~flag);
	}

	@Override
	public void closeOpenItems() {
		for (int i = states.size() - 1; i >= 0; i--) {
			if ((states.valueAt(i) & STATE_OPEN) != 0) {
				closeItem(states.keyAt(i));
			}
		}
	}

	@Override
	public void closeItem(int position) {
		setItemOpen(position, false);
	}

	@Override
	public void setItemOffset(int position, float offset) {
		View row = row(position);
		if (row instanceof ViewGroup) {
			front(position).setTranslationX(offset);
		}
	}

	@Override
	public void animateItem(int position, int velocityX, boolean swipeRight) {
		View row = row(position);
		if (row instanceof ViewGroup) {
			setState(position, STATE_OPEN, !swipeRight);
			front(position).animate().translationX(swipeRight ? 0 : -backWidth(position));
		}
	}

	@Override
	public void setItemOpen(int position, boolean isOpen) {
		setState(position, STATE_OPEN, isOpen);
		View row = row(position);
		// For an off-screen position row() is null, so only the state is kept. refreshLayout
		// applies it when the row is next re-placed.
		if (row instanceof ViewGroup) {
			setItemOffset(position, isOpen ? -backWidth(position) : 0);
		}
	}

	@Override
	public void dismissItems(int[] positions) {
		// Example: states at 2, 5 and 7, and 3 is dismissed. Key 2 stays, 5 becomes 4 and 7
		// becomes 6, because one dismissed position lies below each of them.
		for (int position : positions) {
			states.delete(position);
		}
		SparseIntArray shifted = new SparseIntArray();
		for (int i = 0; i < states.size(); i++) {
			int key = states.keyAt(i);
			int below = 0;
			for (int position : positions) {
				if (position < key) {
					below++;
				}
			}
			shifted.put(key - below, states.valueAt(i));
		}
		states.clear();
		for (int i = 0; i < shifted.size(); i++) {
			states.put(shifted.keyAt(i), shifted.valueAt(i));
		}
		refreshLayout();
	}

	@Override
	public void resetItems() {
		states.clear();
		refreshLayout();
	}

	@Override
	public void openItem(int position) {
		setItemOpen(position, true);
	}

	@Override
	public void setItemChecked(int position, boolean isChecked) {
		setState(position, STATE_CHECKED, isChecked);
	}

	@Override
	public int getItemState(int position) {
		// SparseIntArray.get returns 0 for a position never stored, so an unknown row reads as
		// closed, unchecked, unselected and unpinned.
		return states.get(position);
	}

	@Override
	public void cancelAnimations() {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View row = listView.getChildAt(i);
			if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0) {
				((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1).animate().cancel();
			}
		}
	}

	@Override
	public void setItemSelected(int position, boolean isSelected) {
		setState(position, STATE_SELECTED, isSelected);
	}

	/** After a change of the data the rows may stand at other positions, so every row closes. */
	@Override
	public void notifyDataChanged() {
		for (int i = states.size() - 1; i >= 0; i--) {
			// Only the open bit is cleared; checked, selected and pinned stay with their position.
			states.put(states.keyAt(i), states.valueAt(i) & ~STATE_OPEN);
		}
		refreshLayout();
	}

	@Override
	public void setItemPinned(int position, boolean isPinned) {
		setState(position, STATE_PINNED, isPinned);
	}

	/** Shows each row's front view at its state's place: open rows slid left, others in place. */
	@Override
	public void refreshLayout() {
		cancelAnimations();
		for (int i = 0; i < listView.getChildCount(); i++) {
			View row = listView.getChildAt(i);
			if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0) {
				// Child index plus first visible position gives back the adapter position the
				// state is stored under.
				int position = listView.getFirstVisiblePosition() + i;
				boolean open = (getItemState(position) & STATE_OPEN) != 0;
				((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1)
						.setTranslationX(open ? -((ViewGroup) row).getChildAt(0).getWidth() : 0);
			}
		}
	}
}
