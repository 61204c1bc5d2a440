/*
 * Shows a page whose address comes in the intent's "url" extra, with a back button that closes the
 * activity.
 */
package com.peldavia.yuanda.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        WebView web = findViewById(R.id.wv_web);
        // Script and DOM storage are turned on so pages that need them can run.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, tapped links load inside this view instead of handing off to
        // another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
