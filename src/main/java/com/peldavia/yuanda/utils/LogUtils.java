/*
 * Writes debug-level log lines under the single tag yuanda.
 */
package com.peldavia.yuanda.utils;

import android.util.Log;

public class LogUtils {

    public static void log(String message) {
        Log.d("yuanda", message);
    }
}
