/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.peldavia.yuanda.utils;

import android.widget.Toast;

import com.peldavia.yuanda.base.MainApplication;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(MainApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
