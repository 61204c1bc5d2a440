/*
 * Keeps link navigation inside the WebView: each requested URL is loaded into that same view, and
 * returning true stops default handling.
 */
package com.peldavia.yuanda.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LaunchWebViewClient  extends WebViewClient{
    final LaunchActivity activity;

    LaunchWebViewClient(LaunchActivity activity) {
        this. activity = activity;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
