/*
 * Payment result screen that fills two labels from the out_trade_no and total_amount extras. Back
 * closes it, and the order button opens MyOrderActivity before closing.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;

/** Payment done: the trade number and the amount paid. */
public class PayComplete extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.pay_complete;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_Out_Trade_No)).setText("订单编号：" + getIntent().getStringExtra("out_trade_no"));
        ((TextView) findViewById(R.id.tv_Total_Amount)).setText("支付金额：¥" + getIntent().getStringExtra("total_amount"));
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        // Finishing after startActivity removes this screen, so going back from the order list
        // does not return here.
        findViewById(R.id.tv_My_Order).setOnClickListener(v -> {
            startActivity(new Intent(this, MyOrderActivity.class));
            finish();
        });
    }
}
