package com.renrerix.dafan.common.widgets.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The items of a WheelView: subclasses give the count and each item's text. Item views are
 * inflated from itemResource (a plain TextView when it is 0), the text going into the view
 * itemTextResource names (the item view itself when it is 0). An item view starts at maxTextSize
 * when its index is currentItem, else at minTextSize.
 */
public abstract class ArrayWheelAdapter {

	private final Context context;
	private final int itemResource;
	private int itemTextResource;
	private final int currentItem;
	private final int maxTextSize;
	private final int minTextSize;
	private final ArrayList<View> textViews = new ArrayList<View>();
	private final DataSetObservable observable = new DataSetObservable();

	public ArrayWheelAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
			int maxTextSize, int minTextSize) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
		this.currentItem = currentItem;
		this.maxTextSize = maxTextSize;
		this.minTextSize = minTextSize;
	}

	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	/** The item view of index, a new one unless cachedView is given. */
	public View getView(int index, View cachedView, ViewGroup parent) {
		View view = cachedView;
		if (view == null) {
			if (itemResource == 0) {
				TextView textView = new TextView(context);
				textView.setGravity(Gravity.CENTER);
				view = textView;
			} else {
				view = LayoutInflater.from(context).inflate(itemResource, parent, false);
			}
		}
		TextView text = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
		if (cachedView == null) {
			text.setTextSize(index == currentItem ? maxTextSize : minTextSize);
			textViews.add(text);
		}
		text.setText(getItemText(index));
		return view;
	}

	/** The item TextViews made so far. */
	public ArrayList<View> getTextViews() {
		return textViews;
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
