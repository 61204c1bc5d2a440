/*
 * Butter Knife binding for AccountSafeActivity. It finds the back icon and the three menu rows in
 * a view tree and gives each a click listener that leads to onViewClicked. It keeps those views so
 * that unbind can detach the listeners and drop every reference. unbind may run once; a second
 * call throws.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    private AccountSafeActivity target;
    private View backView;
    private View changePasswordView;
    private View changePhoneView;
    private View userInfoView;

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity activity) {
        // With no explicit root, the activity's decor view is searched, which covers the whole
        // window's content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity activity, View source) {
        this.target = activity;
        // findRequiredView throws if the id is absent from the tree; the text only names this
        // binding in that error.
        backView = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        // The back icon gets its own listener type, while the three rows share
        // AccountSafeItemClickListener.
        backView.setOnClickListener(new AccountSafeClickListener(this, activity));
        changePasswordView = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
        changePasswordView.setOnClickListener(new AccountSafeItemClickListener(this, activity));
        changePhoneView = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
        changePhoneView.setOnClickListener(new AccountSafeItemClickListener(this, activity));
        userInfoView = Utils.findRequiredView(source, R.id.tv_user_info, "method 'onViewClicked'");
        userInfoView.setOnClickListener(new AccountSafeItemClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Each listener is cleared before its view reference is dropped, so the views stop holding
        // listeners that point at the activity.
        backView.setOnClickListener(null);
        backView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
    }
}
