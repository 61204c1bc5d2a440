/*
 * Password-reset screen: phone, SMS code and a new password entered twice, sent through a
 * ResetPasswordPresenter. Get-code asks the presenter to send a code with scene "forget"; the
 * presenter may then call onCodeCountDownAllowed to start a one-minute countdown and
 * setVerifyToken to store a token. The submit button checks input in order and passes phone, code,
 * both passwords and the stored token to resetPassword; onResetResult returns to the login screen
 * on success. onDestroy cancels the timer and releases the presenter.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.presenter.ResetPasswordPresenter;
import com.peldavia.yuanda.presenter.ResetPasswordPresenterImpl;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.ResetPasswordView;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_sms)
    EditText edtSms;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.edt_password_a)
    EditText edtPasswordA;
    @BindView(R.id.edt_password_b)
    EditText edtPasswordB;
    @BindView(R.id.txt_button)
    TextView txtButton;

    private ResetPasswordPresenter presenter;
    private CountDownTimer countDownTimer;
    private boolean passwordAVisible;
    private boolean passwordBVisible;

    /**
     * Whatever the presenter last handed to setVerifyToken; null until then, and passed as is to
     * resetPassword.
     */
    private String verifyToken;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initPresenter() {
        presenter = new ResetPasswordPresenterImpl(this);
    }

    public void startCountDown() {
        // 60000 ms in total, ticking every 1000 ms.
        countDownTimer = new ResetPasswordCountDownTimer(this, 1 * 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onCodeCountDownAllowed(boolean result) {
        // Only a true result starts the countdown.
        if (result) {
            startCountDown();
        }
    }

    @Override
    public void onResetResult(boolean result) {
        if (result) {
            // On success goes back to the login screen, reusing an existing instance, and finishes
            // this one.
            Intent intent = new Intent(this, LoGoSignInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onSubmitStarted() {

    }

    @Override
    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onErrorMessage(String error) {

    }

    @Override
    protected void onDestroy() {
        // The timer is null if no countdown was ever allowed; cancelling stops ticks after
        // destroy.
        if (countDownTimer != null)
            countDownTimer.cancel();
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.txt_get_code, R.id.txt_button, R.id.img_Set_IsVisible, R.id.img_Affirm_IsVisible})
    public void onViewClicked(View v) {
        // Each bound id has a case; any other id does nothing.
        switch (v.getId()) {
            case R.id.img_Back:
                finish();
                break;
            // Toggles between masked (PasswordTransformationMethod) and plain text, updates the
            // tapped icon and moves the cursor to the end.
            case R.id.img_Set_IsVisible:
                if (passwordAVisible) {
                    passwordAVisible = false;
                    edtPasswordA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordAVisible = true;
                    edtPasswordA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ((ImageView) v).setImageResource(passwordAVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hidden_password);
                edtPasswordA.setSelection(edtPasswordA.getText().length());
                break;
            case R.id.img_Affirm_IsVisible:
                if (passwordBVisible) {
                    passwordBVisible = false;
                    edtPasswordB.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordBVisible = true;
                    edtPasswordB.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ((ImageView) v).setImageResource(passwordBVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hidden_password);
                edtPasswordB.setSelection(edtPasswordB.getText().length());
                break;
            case R.id.txt_get_code:
                if (AppUtils.isMobileNumber(edtPhone.getText().toString())) {
                    // Scene "forget" tells this request apart from registration's "register".
                    presenter.sendVerifyCode(edtPhone.getText().toString(), "forget", this);
                } else {
                    ToastUtils.show("请输入正确的手机号码");
                }
                break;
            case R.id.txt_button:
                // Checks in order: phone format, code of at least 6 characters, each password at
                // least 6 characters, both equal. Unlike registration there is no character-class
                // check and the code stays a string. For example passwords "abc123" and "abc124"
                // pass the length checks but stop at the equality toast.
                if (AppUtils.isMobileNumber(edtPhone.getText().toString())) {
                    if (edtSms.getText().length() < 6) {
                        ToastUtils.show("请输入6位数验证码");
                    } else {
                        if (TextUtils.isEmpty(edtPasswordA.getText().toString()) || edtPasswordA.getText().length() < 6) {
                            ToastUtils.show("请设置不少于6位数的登录密码");
                        } else {
                            if (TextUtils.isEmpty(edtPasswordB.getText().toString()) || edtPasswordB.getText().length() < 6) {
                                ToastUtils.show("请设置不少于6位数的确认登录密码");
                            } else {
                                if (edtPasswordA.getText().toString().equals(edtPasswordB.getText().toString())) {
                                    // verifyToken may still be null here if the presenter never
                                    // set it.
                                    presenter.resetPassword(edtPhone.getText().toString(), edtSms.getText().toString(), edtPasswordA.getText().toString(), edtPasswordB.getText().toString(), verifyToken, this);
                                } else {
                                    ToastUtils.show("两次输入密码不一致");
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.show("请输入正确的手机号码");
                }
                break;
            default:
                break;
        }
    }

}
