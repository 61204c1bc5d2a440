/*
 * Butter Knife binding for ChangeChangeBindingPhoneActivity. It fills the phone label, the two
 * inputs and the get-code button, and attaches a listener that leads to onViewClicked to the
 * get-code, back and submit views. unbind nulls the activity's fields and detaches every listener,
 * and it may run only once.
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

public class ChangeChangeBindingPhoneActivity_ViewBinding implements Unbinder {
    private ChangeChangeBindingPhoneActivity target;
    private View backView;
    private View getCodeView;
    private View submitView;

    @UiThread
    public ChangeChangeBindingPhoneActivity_ViewBinding(ChangeChangeBindingPhoneActivity activity) {
        // With no explicit root, the activity's decor view is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChangeChangeBindingPhoneActivity_ViewBinding(ChangeChangeBindingPhoneActivity activity, View source) {
        this.target = activity;
        activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        activity.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        activity.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
        // txt_get_code is both a field and a click target, so it is looked up once and then cast;
        // castView throws if it is not a TextView.
        View view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
        activity.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
        // The view is kept separately so that unbind can remove its listener after the field is
        // nulled.
        getCodeView = view;
        view.setOnClickListener(new ChangeBindingPhoneClickListener(this, activity));
        backView = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        backView.setOnClickListener(new ChangeBindingPhoneClickListener(this, activity));
        submitView = Utils.findRequiredView(source, R.id.tv_Submit, "method 'onViewClicked'");
        submitView.setOnClickListener(new ChangeBindingPhoneClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the binding's field be cleared first while the activity's fields are
        // still reachable.
        ChangeChangeBindingPhoneActivity target = this.target;
        // A null target means the bindings are already gone; a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvPhone = null;
        target.edtPhone = null;
        target.edtSms = null;
        target.txtGetCode = null;
        // Listeners are removed before each view reference is dropped.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
