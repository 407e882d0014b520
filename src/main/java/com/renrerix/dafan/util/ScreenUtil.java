/*
 * Reports the screen width, screen height and status bar height in pixels. The status bar height
 * comes from a reflective lookup of an internal platform dimension and is -1 when that lookup
 * fails.
 */
package com.renrerix.dafan.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtil {
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
		Resources resources = Resources.getSystem();
		DisplayMetrics metric = resources.getDisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		// getMetrics on the default display gives the application area, which can exclude system
		// bars, so this may be smaller than the physical screen.
		wm.getDefaultDisplay().getMetrics(outMetrics);

		return outMetrics.heightPixels;
	}

	public static int getStatusBarHeight(Context context){
		Class<?> c = null;

		Object obj = null;

		Field field = null;

		int x = 0, statusBarHeight = -1;

		try {

			// Reflection finds the resource id named status_bar_height in the internal dimen
			// class. Any failure along the way, such as an unreachable class or field, leaves
			// statusBarHeight at -1.
			c = Class.forName("com.android.internal.R$dimen");

			obj = c.newInstance();

			field = c.getField("status_bar_height");

			x = Integer.parseInt(field.get(obj).toString());

			// Converts the dimension id to pixels for this context's density.
			statusBarHeight = context.getResources().getDimensionPixelSize(x);

		} catch (Exception e1) {

			e1.printStackTrace();

		}
		return statusBarHeight;

	}
}
