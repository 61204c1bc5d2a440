/*
 * Butter Knife binding for ChangePasswordActivity. It fills the three password fields and gives
 * the back, visibility and submit views each a listener of its own class. All three listeners lead
 * to onViewClicked, and unbind detaches them and nulls every field, once only.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;
    private View backView;
    private View setVisibleView;
    private View submitView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity activity) {
        // With no explicit root, the activity's decor view is the searched tree.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity activity, View source) {
        this.target = activity;
        // findRequiredViewAsType throws if the id is missing or its view is not an EditText.
        activity.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
        activity.edtPasswordA = Utils.findRequiredViewAsType(source, R.id.edt_password_a, "field 'edtPasswordA'", EditText.class);
        activity.edtPasswordB = Utils.findRequiredViewAsType(source, R.id.edt_password_b, "field 'edtPasswordB'", EditText.class);
        backView = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        backView.setOnClickListener(new ChangePasswordClickListener(this, activity));
        setVisibleView = Utils.findRequiredView(source, R.id.img_Set_IsVisible, "method 'onViewClicked'");
        setVisibleView.setOnClickListener(new ChangePasswordVisibilityClickListener(this, activity));
        submitView = Utils.findRequiredView(source, R.id.tv_Submit, "method 'onViewClicked'");
        // Submit uses ChangePasswordSubmitClickListener, which passes the view on to
        // onViewClicked.
        submitView.setOnClickListener(new ChangePasswordSubmitClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the binding's field can be cleared before the activity's fields are
        // nulled.
        ChangePasswordActivity target = this.target;
        // A null target means unbind has already run; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.edtOldPassword = null;
        target.edtPasswordA = null;
        target.edtPasswordB = null;
        // Each listener is removed before its view reference is dropped.
        backView.setOnClickListener(null);
        backView = null;
        setVisibleView.setOnClickListener(null);
        setVisibleView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
