/*
 * Thin wrappers over android.util.Log at debug, info and error levels. logFormatted runs
 * String.format before logging.
 */
package com.renrerix.dafan.util;

import android.util.Log;

public class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Formatted messages always go out at error level. A bad format string throws
     * IllegalFormatException before anything is logged.
     */
    public static void logFormatted(String tag, String message, Object... objs) {
        error(tag, String.format(message, objs));
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
