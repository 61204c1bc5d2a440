/*
 * Binds the login layout's views to LoGoSignInActivity fields and wires four clickable views to
 * onViewClicked through LoGoSignInClickListener. The two-argument constructor does the work; the
 * one-argument form searches the window's decor view. unbind clears the fields and the listeners,
 * and a second call throws.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class LoGoSignInActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private LoGoSignInActivity target;
    /**
     * Kept so unbind can remove the listeners. tv_Register and tv_Forget_Password have no activity
     * field, so these references are the only handle on them.
     */
    private View imgBackView;
    private View tvLoginView;
    private View tvRegisterView;
    private View tvForgetView;

    @UiThread
    public LoGoSignInActivity_ViewBinding(LoGoSignInActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LoGoSignInActivity_ViewBinding(LoGoSignInActivity activity, View source) {
        this.target = activity;
        // findRequiredView fails at bind time with a message that names the field and method if
        // the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        activity.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new LoGoSignInClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.tv_Login, "field 'tvLogin' and method 'onViewClicked'");
        activity.tvLogin = Utils.castView(view, R.id.tv_Login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new LoGoSignInClickListener(this, activity));
        tvRegisterView = Utils.findRequiredView(source, R.id.tv_Register, "method 'onViewClicked'");
        tvRegisterView.setOnClickListener(new LoGoSignInClickListener(this, activity));
        tvForgetView = Utils.findRequiredView(source, R.id.tv_Forget_Password, "method 'onViewClicked'");
        tvForgetView.setOnClickListener(new LoGoSignInClickListener(this, activity));
        // The text fields are bound last and get no listener; login reads them only when tv_Login
        // is clicked.
        activity.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        activity.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoGoSignInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgBack = null;
        target.tvLogin = null;
        target.edtPhone = null;
        target.edtPassword = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
    }
}
