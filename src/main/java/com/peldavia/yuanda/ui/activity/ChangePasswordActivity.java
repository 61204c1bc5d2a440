/*
 * Changes the account password. It checks the three fields locally, then hands the old, new and
 * repeated passwords to ChangePasswordPresenterImpl, and closes with a toast when
 * onChangePasswordResult reports success. One eye button toggles the visibility of all three
 * fields together and swaps its own icon to match.
 */
package com.peldavia.yuanda.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.presenter.ChangePasswordPresenter;
import com.peldavia.yuanda.presenter.ChangePasswordPresenterImpl;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView {

    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.edt_password_a)
    EditText edtPasswordA;
    @BindView(R.id.edt_password_b)
    EditText edtPasswordB;

    private ChangePasswordPresenter presenter;
    /**
     * A single flag drives all three fields, so they are always shown or masked together.
     */
    private boolean passwordVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initPresenter() {
        presenter = new ChangePasswordPresenterImpl(this);
    }

    @Override
    public void onChangePasswordResult(boolean result) {
        // A false result leaves the screen open and shows no message from here.
        if (result) {
            ToastUtils.show("密码修改成功");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.img_Set_IsVisible, R.id.tv_Submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.img_Set_IsVisible:
                passwordVisible = !passwordVisible;
                // HideReturnsTransformationMethod shows the text plainly, while
                // PasswordTransformationMethod masks it.
                TransformationMethod method = passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
                for (EditText edt : new EditText[]{edtOldPassword, edtPasswordA, edtPasswordB}) {
                    edt.setTransformationMethod(method);
                }
                ((ImageView) v).setImageResource(passwordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hidden_password);
                break;
            case R.id.tv_Submit:
                String old = edtOldPassword.getText().toString();
                String newPassword = edtPasswordA.getText().toString();
                String repeatPassword = edtPasswordB.getText().toString();
                // The checks run in this order and stop at the first failure. For example, a new
                // password of "abc12" fails on length before the character-kind rule is tried.
                if (old.isEmpty()) {
                    ToastUtils.show("请输入原密码");
                } else if (newPassword.length() < 6) {
                    ToastUtils.show("请设置不少于6位数的新密码");
                } else if (!AppUtils.isValidPassword(newPassword)) {
                    ToastUtils.show("新密码至少要包含数字、字母、特殊字符其中2种");
                } else if (!newPassword.equals(repeatPassword)) {
                    ToastUtils.show("两次输入密码不一致");
                } else {
                    // Reached only after every local check passes; all three values are sent, the
                    // repeat included.
                    presenter.changePassword(old, newPassword, repeatPassword, this);
                }
                break;
            default:
                break;
        }
    }
}
