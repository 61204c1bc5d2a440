/*
 * Shows the user's phone and nickname and lets the nickname be edited and saved through a
 * presenter. initPresenter creates the presenter and starts loading; the result comes back through
 * showInfo, which fills both views. Save sends the trimmed nickname to the presenter, Back
 * finishes, and onDestroy releases the presenter before the base teardown.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.UserInfoBean;
import com.peldavia.yuanda.presenter.ChangeUserInfoPresenter;
import com.peldavia.yuanda.presenter.ChangeUserInfoPresenterImpl;
import com.peldavia.yuanda.utils.StringUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.UserInfoView;

public class ChangeUserInfoActivity extends BaseActivity implements UserInfoView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;

    private ChangeUserInfoPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_user_info;
    }

    @Override
    public void initPresenter() {
        presenter = new ChangeUserInfoPresenterImpl(this);
        // Loading starts as soon as the presenter exists, and showInfo later writes into tvPhone
        // and edtNickname.
        presenter.loadInfo(this);
    }

    @Override
    public void showInfo(UserInfoBean.DataBean info) {
        // The phone number follows a fixed label; string concatenation turns a null phone into the
        // text "null".
        tvPhone.setText("手机号：" + info.getPhone());
        edtNickname.setText(info.getNickname());
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Save})
    public void onViewClicked(View v) {
        // The text is read before the id check, so it is read on Back too; trim makes a nickname
        // of only spaces count as empty.
        String nickname = edtNickname.getText().toString().trim();
        if (v.getId() == R.id.img_Back) {
            finish();
        } else if (StringUtils.isEmpty(nickname)) {
            // An empty nickname is never sent; the user only sees a prompt.
            ToastUtils.show("请输入昵称");
        } else {
            presenter.saveNickname(nickname, this);
        }
    }
}
