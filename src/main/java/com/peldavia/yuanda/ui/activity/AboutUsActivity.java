/*
 * Shows the about-us screen. It binds four text views, makes the back icon close the screen, and
 * asks the server for its system info, which AboutUsCallback receives with this activity as both
 * context and target.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.net.ApiUrls;

/**
 * 关于我们: filled by AboutUsCallback from the server's system info.
 */
public class AboutUsActivity extends BaseActivity {

    TextView tvDomain;
    TextView tvWb;
    TextView tvWx;
    TextView copy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        tvDomain = findViewById(R.id.tv_domain);
        tvWb = findViewById(R.id.tv_wb);
        tvWx = findViewById(R.id.tv_wx);
        copy = findViewById(R.id.tv_copy);
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        // The request is tagged with this class's simple name, so OkGo can cancel it by that tag.
        OkGo.<String>get(ApiUrls.defaultSystem).tag(getClass().getSimpleName()).execute(new AboutUsCallback(this, this));
    }
}
