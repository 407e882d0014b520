package com.renrerix.dafan.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of an outfit's items, nested in a scrolling list or page: shown at its full height.
 */
public class NestSlideListView extends FullyListView {

	public NestSlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
