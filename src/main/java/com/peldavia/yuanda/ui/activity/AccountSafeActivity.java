/*
 * Account-security menu: back closes the screen and three rows open the password, bound-phone and
 * user-info screens. Clicks reach onViewClicked through AccountSafeActivity_ViewBinding, which
 * wires the same four ids that are listed in the annotation.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;

public class AccountSafeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @OnClick({R.id.img_Back, R.id.tv_change_password, R.id.tv_change_phone, R.id.tv_user_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.tv_change_phone:
                startActivity(new Intent(this, ChangeChangeBindingPhoneActivity.class));
                break;
            case R.id.tv_user_info:
                startActivity(new Intent(this, ChangeUserInfoActivity.class));
                break;
            // Only the four annotated ids are wired to this method, so the default branch is
            // reached by no bound view.
            default:
                break;
        }
    }
}
