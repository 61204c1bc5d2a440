/*
 * Formats instants as calendar dates in the device time zone, building a new SimpleDateFormat on
 * each call.
 */
package com.peldavia.yuanda.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** yyyy-MM-dd of the given epoch milliseconds. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
