package com.renrerix.dafan.collocation.adapter;

import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;

/**
 * Keeps an ImageView's height equal to its measured width after each layout.
 */
class SquareImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ImageAdapter owner;
	final ImageView imageView;

	SquareImageLayoutListener(ImageAdapter owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}

	@Override
	public void onGlobalLayout() {
		// Makes the view square from its measured width, once: new params lay the view out again.
		// For example, a width of 200 gives 200 by 200. AbsListView params match a list parent.
		imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		imageView.setLayoutParams(new AbsListView.LayoutParams(imageView.getMeasuredWidth(), imageView.getMeasuredWidth()));

	}
}
