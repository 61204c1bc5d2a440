/*
 * Login screen that passes phone and password to a LoginPresenter and leaves when the presenter
 * reports success. Either the logOut or the tokenExpire extra first clears the stored token and
 * marks the user as a guest. Only logOut changes how the screen leaves: MainActivity is brought
 * forward before it finishes. The presenter is created in initView and released in onDestroy.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.base.MainActivity;
import com.peldavia.yuanda.presenter.LoginPresenter;
import com.peldavia.yuanda.presenter.LoginPresenterImpl;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.view.LoginView;

/**
 * 登录. Opened with logOut or tokenExpire when the server refused the stored token.
 */
public class LoGoSignInActivity extends BaseActivity implements LoginView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_Login)
    TextView tvLogin;

    LoginPresenter presenter;
    /**
     * Read once from the launch intent so that leave knows whether to reopen MainActivity;
     * tokenExpire alone leaves it false.
     */
    boolean logOut;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        presenter = new LoginPresenterImpl(this);
        logOut = getIntent().getBooleanExtra("logOut", false);
        if (logOut || getIntent().getBooleanExtra("tokenExpire", false)) {
            // Runs before any click, so even a user who backs out without logging in stays a
            // guest.
            AppUtils.saveToken("");
            AppUtils.isGuest = true;
        }
    }

    @OnClick({R.id.img_Back, R.id.tv_Login, R.id.tv_Register, R.id.tv_Forget_Password})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_Back) {
            leave();
        } else if (view.getId() == R.id.tv_Register) {
            startActivity(new Intent(this, RegisteredAccountActivity.class));
        } else if (view.getId() == R.id.tv_Forget_Password) {
            startActivity(new Intent(this, ResetPasswordActivity.class));
        } else {
            // Any id not matched above, tv_Login in practice, logs in. Only the phone is trimmed;
            // the password is sent exactly as typed.
            presenter.login(edtPhone.getText().toString().trim(), edtPassword.getText().toString(), this);
        }
    }

    @Override
    public void onLoginResult(boolean success) {
        // A failed login keeps the screen open for another try.
        if (success) leave();
    }

    /** Back to where the user was; when the launch screen sent us here, that is the main screen. */
    private void leave() {
        if (logOut) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and drops the
            // screens above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
