/*
 * Resolves a color resource to its value through the application context, needing no activity.
 */
package com.peldavia.yuanda.utils;

import androidx.core.content.ContextCompat;

import com.peldavia.yuanda.base.MainApplication;

public class ColorUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MainApplication.getContext(), colorRes);
    }
}
