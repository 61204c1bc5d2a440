package com.peldavia.yuanda.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Keeps the "get code" button disabled, showing the seconds left, until a new code may be asked for. */
class CodeCountDownTimer extends CountDownTimer {
    final TextView button;

    CodeCountDownTimer(TextView button, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
