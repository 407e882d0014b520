/*
 * Both conversions scale by the display density and add 0.5 before the int cast, which rounds
 * positive results to the nearest whole number: 11 dp at density 1.5 gives 16.5 + 0.5, which is 17
 * px.
 */
package com.renrerix.dafan.util;

import android.content.Context;

/**
 * Converts between dip and pixels with the screen density.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
