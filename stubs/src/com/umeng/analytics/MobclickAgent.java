/*
 * Stand-in for Umeng analytics: an analytics service that is not rebuilt. It records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
