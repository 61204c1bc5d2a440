/*
 * Static pass-throughs to Android Log; e uses the throwable's string form as the message and
 * attaches its stack trace.
 */
package com.hpplay.component.common.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}
