package com.renrerix.dafan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of an outfit's items, nested in a scrolling list or page: as tall as its layout says,
 * its rows sliding within.
 */
public class NestSlideListView extends ListView {

	public NestSlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
