/*
 * Changes the phone number bound to the account. It loads the user info to show the number bound
 * now, sends an SMS code to a new number, and submits that number with the code through
 * ChangeBindingPhonePresenterImpl. A successful send starts a 60-second countdown on the get-code
 * button, which is cancelled in onDestroy.
 */
package com.peldavia.yuanda.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.UserInfoBean;
import com.peldavia.yuanda.presenter.ChangeBindingPhonePresenter;
import com.peldavia.yuanda.presenter.ChangeBindingPhonePresenterImpl;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.ChangeBindingPhoneView;

public class ChangeChangeBindingPhoneActivity extends BaseActivity implements ChangeBindingPhoneView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_sms)
    EditText edtSms;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;

    private ChangeBindingPhonePresenter presenter;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_binding_phone;
    }

    @Override
    public void initPresenter() {
        presenter = new ChangeBindingPhonePresenterImpl(this);
        // The load starts as soon as the presenter exists, and showInfo later fills tvPhone with
        // the result.
        presenter.loadInfo(this);
    }

    @Override
    public void showInfo(UserInfoBean.DataBean info) {
        tvPhone.setText("当前绑定手机号：" + info.getPhone());
    }

    @Override
    public void onSendCodeResult(boolean result) {
        if (result) {
            // 60 * 1000 ms in total with a 1000 ms interval gives 60 ticks; the timer is given
            // txtGetCode to update.
            countDownTimer = new CodeCountDownTimer(txtGetCode, 60 * 1000, 1000);
            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Null until the first successful send; cancelling stops further ticks after the screen is
        // gone.
        if (countDownTimer != null) countDownTimer.cancel();
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.txt_get_code, R.id.tv_Submit})
    public void onViewClicked(View v) {
        // Read before dispatch, so the back branch reads it too but ignores it.
        String phone = edtPhone.getText().toString();
        if (v.getId() == R.id.img_Back) {
            finish();
        } else if (!AppUtils.isMobileNumber(phone)) {
            ToastUtils.show("请输入正确的手机号码");
        } else if (v.getId() == R.id.txt_get_code) {
            // "change-phone" is passed to the presenter to tell this code request apart from other
            // uses.
            presenter.sendVerifyCode(phone, "change-phone", this);
        } else if (edtSms.getText().length() < 6) {
            ToastUtils.show("请输入6位数验证码");
        } else {
            presenter.changePhone(phone, edtSms.getText().toString(), this);
        }
    }
}
