/*
 * Draws a vertical picker whose middle row shows the current item of an ArrayWheelAdapter. Touches
 * go through a GestureDetector: a drag moves scrollY directly, and a fling hands scrollY to a
 * Scroller. The animation runnable, posted every FRAME ms, steps the Scroller and then snaps
 * scrollY onto the current item's row. scrollTo and setCurrentItem both end in changeCurrent,
 * which tells changing listeners only when the index really changes, while startScrolling and the
 * runnable's last branch mark the start and end of each turn for scrolling listeners. onDraw lays
 * out only the rows near the current item in an unattached LinearLayout and draws it shifted by
 * scrollY.
 */
package com.renrerix.dafan.common.widgets.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.renrerix.dafan.common.widgets.adapters.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * A vertical wheel picker: the adapter's items in a column of visibleItems rows, the current one
 * in the middle between two lines. Dragging or flinging turns it, and it comes to rest on the item
 * nearest the middle. Changing listeners hear every change of the current item, scrolling
 * listeners the start and end of each turn.
 */
public class WheelView extends View {

	/**
	 * Row height in dp; the constructor turns it into pixels, so 40 dp at density 3 gives 120 px.
	 */
	private static final int ITEM_HEIGHT_DP = 40;
	/**
	 * Delay in ms between animation steps, about 60 steps per second.
	 */
	private static final long FRAME = 16;

	private ArrayWheelAdapter viewAdapter;
	private final WheelDataObserver dataObserver = new WheelDataObserver(this);
	private int visibleItems = 5;
	/**
	 * Index of the row between the lines; it follows the row nearest scrollY while turning and is
	 * the row the snap aims for.
	 */
	private int currentItem;
	/** Pixel position of the middle of the wheel, currentItem * itemHeight when at rest. */
	private int scrollY;
	/**
	 * Pixel height of every row; scroll limits, snapping and the drawing offset are all built from
	 * it.
	 */
	private final int itemHeight;
	/**
	 * True from the first drag or fling of a turn until the snap ends, so the started and finished
	 * events each reach listeners once per turn.
	 */
	private boolean scrolling;

	private final ArrayList<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final ArrayList<WheelScrollListener> scrollingListeners = new ArrayList<WheelScrollListener>();

	/** Item views by index, each made once by the adapter and then reused. */
	private final SparseArray<View> itemViews = new SparseArray<View>();
	/**
	 * Not attached to any window; onDraw fills, measures, lays out and draws it by hand.
	 */
	private final LinearLayout itemsLayout;

	private final Paint linePaint = new Paint();
	private final Scroller scroller;
	private final GestureDetector gestureDetector;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemHeight = (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(2);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops a running fling where it is.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				// distanceY is the old finger position minus the new one, so dragging up makes it
				// positive and moves toward later items.
				scrollTo((int) (scrollY + distanceY));
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startScrolling();
				// The velocity is negated so that an upward fling, which has negative velocity,
				// raises scrollY; the range 0..maxScrollY keeps the fling within the items.
				scroller.fling(0, scrollY, 0, (int) -velocityY, 0, 0, 0, maxScrollY());
				postDelayed(animation, FRAME);
				return true;
			}
		});
	}

	private final Runnable animation = new Runnable() {
		@Override
		public void run() {
			// Three phases: step the fling, then scroll onto currentItem's row, then report the
			// end of the turn once.
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrY());
				postDelayed(this, FRAME);
			} else if (scrollY != currentItem * itemHeight) {
				// Example: with itemHeight 120, scrollY 250 gives currentItem 2, so this scrolls
				// by 240 - 250 = -10.
				scroller.startScroll(0, scrollY, 0, currentItem * itemHeight - scrollY);
				postDelayed(this, FRAME);
			} else if (scrolling) {
				scrolling = false;
				for (WheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(WheelView.this);
				}
			}
		}
	};

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setViewAdapter(ArrayWheelAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
			// An empty adapter gives min(currentItem, -1) = -1, which max then turns into 0.
			currentItem = Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
		}
		// The cached rows belong to the old adapter, so they are cleared below.
		scrollY = currentItem * itemHeight;
		invalidateWheel(true);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to index (kept within the items) and tells the changing listeners if it changed. */
	public void setCurrentItem(int index) {
		if (viewAdapter != null) {
			index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
		}
		// Stops any fling so the animation can't move scrollY off the new row.
		scroller.forceFinished(true);
		scrollY = index * itemHeight;
		changeCurrent(index);
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(WheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/** Redraws the wheel; with clearCaches the item views are made anew from the adapter. */
	public void invalidateWheel(boolean clearCaches) {
		if (clearCaches) {
			itemsLayout.removeAllViews();
			itemViews.clear();
		}
		invalidate();
	}

	private int maxScrollY() {
		// Zero when there is no adapter or no items, so scrollTo then pins scrollY to 0.
		return viewAdapter == null ? 0 : Math.max(0, viewAdapter.getItemsCount() - 1) * itemHeight;
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (WheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void scrollTo(int y) {
		scrollY = Math.max(0, Math.min(y, maxScrollY()));
		// Rounds to the nearest row: with itemHeight 120, scrollY 170 gives 230 / 120 = 1, and
		// scrollY 180 gives 2.
		changeCurrent((scrollY + itemHeight / 2) / itemHeight);
		invalidate();
	}

	private void changeCurrent(int index) {
		int old = currentItem;
		currentItem = index;
		if (old != index) {
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (viewAdapter == null || !isEnabled()) {
			return false;
		}
		if (getParent() != null) {
			// Keeps a scrolling parent from taking over vertical drags.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		boolean handled = gestureDetector.onTouchEvent(event);
		// A finger lift with no fling running still needs the snap; a fling has already posted the
		// animation itself.
		if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
			postDelayed(animation, FRAME);
		}
		return handled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for visibleItems rows, for example 5 × 120 = 600 px, within what the parent allows.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int middle = getHeight() / 2;
		if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
			// Counts the rows from the middle to an edge, plus one so that a partly shown row is
			// drawn while turning.
			int half = middle / itemHeight + 1;
			int first = Math.max(0, currentItem - half);
			int last = Math.min(viewAdapter.getItemsCount() - 1, currentItem + half);
			itemsLayout.removeAllViews();
			for (int i = first; i <= last; i++) {
				// The cached view for index i is passed back to the adapter for reuse.
				View view = viewAdapter.getView(i, itemViews.get(i), itemsLayout);
				itemViews.put(i, view);
				itemsLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
			}
			itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
			canvas.save();
			// Places the row at scrollY / itemHeight between the lines: with height 600, scrollY
			// 480 and first 1 the shift is -120, and row 4 then starts at -120 + 360 = 240, which
			// is 300 - 60.
			canvas.translate(0, middle - itemHeight / 2 + first * itemHeight - scrollY);
			itemsLayout.draw(canvas);
			canvas.restore();
		}
		// Drawn after the rows so the lines stay on top.
		canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, linePaint);
		canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, linePaint);
	}
}
