/*
 * Shows either the user agreement or the privacy agreement in a WebView, chosen by the tag intent
 * extra. initView sets the title, configures the WebView, loads a web page chosen by a type
 * number, and then requests the agreement texts from the server. ServiceAgreementCallback picks
 * the matching HTML and hands it to showAgreementHtml, which loads it into the same WebView.
 */
package com.peldavia.yuanda.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.utils.AppUtils;
import com.lzy.okgo.OkGo;

public class ServiceAgreementActivity extends BaseActivity {


    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.wv_service_agreement)
    WebView wvAgreement;

    @Override
    public void initView() {
        String tag = getIntent().getStringExtra("tag");
        int type = 1;
        // Only the exact text 用户协议 selects the user agreement and type 2. Any other tag falls
        // through to the privacy agreement and type 1. If the tag extra is missing, tag is null
        // and this call throws.
        if (tag.equals("用户协议")) {//用户协议
            tvTitle.setText("用户协议");
            type = 2;
        } else {//隐私协议
            tvTitle.setText("隐私协议");
            type = 1;
        }
        WebSettings settings = wvAgreement.getSettings();
        // DOM storage and JavaScript are turned on for the pages this WebView loads, including
        // window.open calls made from script.
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许网页执行window.open()打开窗口 允许通过js开启新的窗口

        settings.setLoadsImagesAutomatically(true);
        wvAgreement.setWebChromeClient(new WebChromeClient());
        wvAgreement.setWebViewClient(new ServiceAgreementWebViewClient(this));
        // The type value appended here chooses the page loaded first; loadAgreement then shows the
        // server's agreement in its place.
        wvAgreement.loadUrl("https://www.edu-app.example/h5agree/agentAgree.html?agentflag=AGENT_FLAG_PLACEHOLDER&type=" + type);
        // The request runs asynchronously. When its response arrives, showAgreementHtml loads new
        // content into the WebView and replaces what loadUrl put there.
        loadAgreement();
    }

    public void loadAgreement() {
        OkGo.<String>get("https://api.edu-app.example/mv1/default/agreement")
                .tag(ServiceAgreementActivity.class.getSimpleName()).execute(new ServiceAgreementCallback(ServiceAgreementActivity.this,
                ServiceAgreementActivity.this));
    }

    public void showAgreementHtml(String html) {
        // The HTML is loaded after AppUtils.formatHtml has processed it. It is loaded as UTF-8
        // text/html with no base URL, so relative links in it have no site to resolve against.
        html = AppUtils.formatHtml(html);
        wvAgreement.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_agreement;
    }
}
