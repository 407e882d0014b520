/*
 * Builds its checkboxes from a string list and reports each check change with the item's position.
 * Both measuring and placing are handed to FlowRadioGroup.flow. The index is captured for each box
 * and getCheckedItems reads child positions, so the children must stay exactly the boxes setItems
 * added, in the same order.
 */
package com.renrerix.dafan.collocation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renrerix.dafan.R;
import com.renrerix.dafan.view.FlowRadioGroup;

import java.util.ArrayList;

/**
 * 流式多行布局: one CheckBox (a direct child) per item, in wrapping rows; any number may be
 * checked, and each change is reported to the listener with the item's index.
 */
public class MultiLineCheckGroup extends ViewGroup {

	private OnMultiLineCheckedListener listener;

	public MultiLineCheckGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItems(ArrayList<String> items) {
		// Removes the old boxes first, so indexes start again at 0 and match the new list.
		removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			// Copied into a final local because the anonymous listener needs it; each box keeps
			// its own position.
			final int index = i;
			// The box is inflated with this group as parent but is not attached, so the layout's
			// margins are read through generateLayoutParams into MarginLayoutParams.
			CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.view_tag, this, false);
			checkBox.setText(items.get(i));
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Changes made before a listener is set are dropped, not queued.
					if (listener != null) {
						listener.onItemChecked(MultiLineCheckGroup.this, index, isChecked);
					}
				}
			});
			addView(checkBox);
		}
	}

	public void setOnCheckChangedListener(OnMultiLineCheckedListener listener) {
		this.listener = listener;
	}

	/** The indexes of the checked items, in order. */
	public int[] getCheckedItems() {
		ArrayList<Integer> checked = new ArrayList<Integer>();
		for (int i = 0; i < getChildCount(); i++) {
			if (((CheckBox) getChildAt(i)).isChecked()) {
				checked.add(i);
			}
		}
		int[] items = new int[checked.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = checked.get(i);
		}
		return items;
	}

	/** The texts of the checked items, in order. */
	public ArrayList<String> getCheckedValues() {
		ArrayList<String> values = new ArrayList<String>();
		// Reuses getCheckedItems, so both methods agree on order: with boxes A, B and C where A
		// and C are checked, the indexes are [0, 2] and the values are [A, C].
		for (int index : getCheckedItems()) {
			values.add(((CheckBox) getChildAt(index)).getText().toString());
		}
		return values;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Each child is measured with no size limit, so it reports its natural size before flow
		// wraps the children into rows.
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		// flow with false only works out the total height for this width; resolveSize then fits
		// that height to the parent's height spec.
		setMeasuredDimension(width, resolveSize(FlowRadioGroup.flow(this, width, false), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The same flow with true places each child, so measuring and layout break the rows in the
		// same places.
		FlowRadioGroup.flow(this, r - l, true);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		// Params of any other type are replaced through generateLayoutParams(LayoutParams), so
		// flow can always read margins.
		return p instanceof MarginLayoutParams;
	}
}
