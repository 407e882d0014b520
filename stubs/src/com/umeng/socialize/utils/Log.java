/*
 * Stand-in for the Umeng social SDK (a sign-in and share service that is not rebuilt): its log, written to Android's.
 */
package com.umeng.socialize.utils;

public class Log {

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
