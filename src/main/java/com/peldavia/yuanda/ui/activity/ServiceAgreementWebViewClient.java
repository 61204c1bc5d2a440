/*
 * Keeps link navigation in the agreement WebView: each requested URL is loaded into the same view,
 * and returning true suppresses default handling.
 */
package com.peldavia.yuanda.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ServiceAgreementWebViewClient extends WebViewClient{
    final ServiceAgreementActivity activity;

    ServiceAgreementWebViewClient(ServiceAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
