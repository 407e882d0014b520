/*
 * Gesture listener holding a ZoomImageView; its double-tap callback defers to the default, which
 * reports the tap as unhandled.
 */
package com.renrerix.dafan.common;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomImageView view ;
	ZoomGestureListener(ZoomImageView view){
		this.view = view;
	}
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return super.onDoubleTap(e);
	}
}
