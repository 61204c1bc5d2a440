/*
 * Callback that receives a page URL together with its favicon bitmap.
 */
package com.tencent.smtt.export.external.web;

import android.graphics.Bitmap;

public interface FaviconListener {
    public void onReceivedIcon(String url, Bitmap favicon);
}
