package com.peldavia.yuanda.base;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.AboutUsActivity;
import com.peldavia.yuanda.ui.activity.AccountSafeActivity;
import com.peldavia.yuanda.ui.activity.LearningTimeActivity;
import com.peldavia.yuanda.ui.activity.LoGoSignInActivity;
import com.peldavia.yuanda.update.ui.DownloadActivity;
import com.peldavia.yuanda.ui.activity.ReadingRecordActivity;
import com.peldavia.yuanda.ui.activity.StewardActivity;
import com.peldavia.yuanda.ui.activity.MyOrderActivity;
import com.peldavia.yuanda.ui.activity.MyCollectionActivity;

/**
 * 首页: one entry per top-level screen.
 */
public class MainActivity extends BaseActivity {

    static final Object[][] ENTRIES = {
            {"登录", LoGoSignInActivity.class},
            // accounts
            {"账号安全", AccountSafeActivity.class},
            {"关于我们", AboutUsActivity.class},

            // orders
            {"我的订单", MyOrderActivity.class},

            // downloads
            {"我的下载", DownloadActivity.class},

            // video

            // courses

            // live

            // questions

            // records and search
            {"学习时长", LearningTimeActivity.class},
            {"学习管家", StewardActivity.class},
            {"阅读记录", ReadingRecordActivity.class},
            {"我的收藏", MyCollectionActivity.class},

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        LinearLayout entries = findViewById(R.id.ll_entries);
        for (Object[] entry : ENTRIES) {
            Button button = new Button(this);
            button.setText((String) entry[0]);
            button.setOnClickListener(v -> startActivity(new Intent(this, (Class<?>) entry[1])));
            entries.addView(button);
        }
    }
}
