/*
 * Binds ChangeUserInfoActivity's phone label and nickname field from a root view, and routes
 * clicks on Back and Save to its onViewClicked through ChangeUserInfoClickListener. unbind undoes
 * all of this and may run only once.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
    private ChangeUserInfoActivity target;
    private View backView;
    private View saveView;

    @UiThread
    public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity activity) {
        // The window's decor view is the root, so the activity's layout must already be set when
        // this binding is made.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity activity, View source) {
        this.target = activity;
        // Butter Knife's required lookup throws, naming the quoted field, if the id is absent or
        // the view has another type.
        activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        activity.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
        backView = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        // Each clickable view gets its own listener instance, holding this binding and the
        // activity.
        backView.setOnClickListener(new ChangeUserInfoClickListener(this, activity));
        saveView = Utils.findRequiredView(source, R.id.tv_Save, "method 'onViewClicked'");
        saveView.setOnClickListener(new ChangeUserInfoClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeUserInfoActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvPhone = null;
        target.edtNickname = null;
        // Listeners are removed before the views are dropped, so later clicks no longer reach the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
