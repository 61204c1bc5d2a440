/*
 * Registration screen: collects phone, SMS code, password twice and agreement consent, checks them
 * locally and hands them to a RegisteredAccountPresenter. A tap on get-code asks the presenter to
 * send a code with scene "register"; the presenter reports back through onSendCodeResult, which
 * starts a one-minute countdown only on success. A tap on confirm runs a chain of checks that
 * stops at the first failure with a toast and calls presenter.register only when all pass;
 * onRegisterResult then returns to the login screen. onDestroy cancels the timer and tells the
 * presenter to release itself.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.presenter.RegisteredAccountPresenter;
import com.peldavia.yuanda.presenter.RegisteredAccountPresenterImpl;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.RegisteredAccountView;

/**
 * 注册账号
 */
public class RegisteredAccountActivity extends BaseActivity implements RegisteredAccountView {

    /**
     * Filled by the Butter Knife binding; these are null before binding and after unbind.
     */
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
    @BindView(R.id.cb_registered_check_agreement)
    CheckBox cbAgreement;

    /**
     * Created in initPresenter; onDestroy calls it without a null check, so initPresenter must
     * have run by then.
     */
    private RegisteredAccountPresenter presenter;
    /**
     * Null until the first successful code request.
     */
    private CountDownTimer countDownTimer;
    /**
     * Whether each password field currently shows plain text; both start false, so the first tap
     * on an eye icon switches that field to plain text.
     */
    private boolean passwordAVisible;
    private boolean passwordBVisible;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_registered_account;
    }

    @Override
    public void initPresenter() {
        presenter = new RegisteredAccountPresenterImpl(this);
    }

    public void startCountDown() {
        // 1 * 60 * 1000 = 60000 ms in total with a 1000 ms interval, so about 60 ticks.
        countDownTimer = new RegisteredAccountCountDownTimer(this, 1 * 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onSendCodeResult(boolean result) {
        // A failed send leaves the timer unstarted, so no countdown runs.
        if (result) {
            startCountDown();
        }
    }

    @Override
    public void onRegisterResult(boolean result) {
        // On success, returns to LoGoSignInActivity. CLEAR_TOP with SINGLE_TOP reuses an existing login
        // instance and closes the screens above it, instead of stacking a new one.
        if (result) {
            Intent intent = new Intent(this, LoGoSignInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // countDownTimer is null when no code was ever sent; cancelling stops its callbacks once
        // the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_user_agreement, R.id.tv_privacy_agreement, R.id.tv_Affirm, R.id.txt_get_code,
            R.id.img_Set_IsVisible, R.id.img_Affirm_IsVisible})
    public void onViewClicked(View v) {
        // Each bound id has its own case; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_user_agreement:
                // Both agreement cases open ServiceAgreementActivity with a "tag" extra naming the
                // agreement, user agreement here and privacy agreement below.
                Intent intent1 = new Intent(this, ServiceAgreementActivity.class);
                intent1.putExtra("tag", "用户协议");
                startActivity(intent1);
                break;
            case R.id.tv_privacy_agreement:
                Intent intent2 = new Intent(this, ServiceAgreementActivity.class);
                intent2.putExtra("tag", "隐私协议");
                startActivity(intent2);
                break;
            case R.id.tv_Affirm:
                // Checks run in order: phone format, SMS code of at least 6 characters, password
                // present, at least 6 long and passing isValidPassword, the same three for the
                // confirmation, both equal, agreement ticked. For example a valid phone with code
                // "12345" stops at the code check and shows its toast; nothing is sent.
                if (AppUtils.isMobileNumber(edtPhone.getText().toString())) {
                    if (TextUtils.isEmpty(edtSms.getText().toString()) || edtSms.getText().length() < 6) {
                        ToastUtils.show("请输入6位数短信验证码");
                    } else {
                        if (TextUtils.isEmpty(edtPasswordA.getText().toString())) {
                            ToastUtils.show("请设置登录密码");
                        } else {
                            if (edtPasswordA.getText().length() >= 6) {
                                if (AppUtils.isValidPassword(edtPasswordA.getText().toString())) {
                                    if (TextUtils.isEmpty(edtPasswordB.getText().toString())) {
                                        ToastUtils.show("请设置确认登录密码");
                                    } else {
                                        if (edtPasswordB.getText().length() >= 6) {
                                            if (AppUtils.isValidPassword(edtPasswordB.getText().toString())) {
                                                if (edtPasswordA.getText().toString().equals(edtPasswordB.getText().toString())) {
                                                    if (cbAgreement.isChecked()) {
                                                        // The SMS code is converted with Integer.parseInt
                                                        // and sent as a number; text that is not a plain
                                                        // integer makes parseInt throw
                                                        // NumberFormatException.
                                                        presenter.register(edtPhone.getText().toString(), edtPasswordA.getText().toString(), Integer.parseInt(edtSms.getText().toString()), this);
                                                    } else {
                                                        ToastUtils.show("请同意《用户协议》与《隐私协议》");
                                                    }
                                                } else {
                                                    ToastUtils.show("设置登录密码和确认登录密码不一致");
                                                }
                                            } else {
                                                ToastUtils.show("确认登录密码至少要包含数字、字母、特殊字符其中2种");
                                            }
                                        } else {
                                            ToastUtils.show("请设置不少于6位数的确认登录密码");
                                        }
                                    }
                                } else {
                                    ToastUtils.show("输入的密码至少要包含数字、字母、特殊字符其中2种");
                                }
                            } else {
                                ToastUtils.show("请设置不少于6位数的登录密码");
                            }
                        }
                    }
                } else {
                    ToastUtils.show("请输入正确的手机号码");
                }
                break;
            case R.id.txt_get_code:
                // The same phone check guards sending; the scene string "register" goes to the
                // presenter together with this activity.
                if (AppUtils.isMobileNumber(edtPhone.getText().toString())) {
                    presenter.sendVerifyCode(edtPhone.getText().toString(), "register", this);
                } else {
                    ToastUtils.show("请输入正确的手机号码");
                }
                break;
            case R.id.img_Set_IsVisible:
                // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod
                // shows it plain; the clicked ImageView's icon is then set from the new state.
                if (passwordAVisible) {
                    passwordAVisible = false;
                    edtPasswordA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordAVisible = true;
                    edtPasswordA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ((ImageView) v).setImageResource(passwordAVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hidden_password);
                // Moves the cursor to the end of the text after the transformation swap.
                edtPasswordA.setSelection(edtPasswordA.getText().length());
                break;
            case R.id.img_Affirm_IsVisible:
                // Same toggle for the confirmation field, using its own flag.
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
            default:
                break;
        }

    }

}
