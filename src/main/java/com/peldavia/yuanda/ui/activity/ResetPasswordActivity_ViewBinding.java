/*
 * Binds ResetPasswordActivity's six view fields and five click targets to a layout and releases
 * them in unbind. The constructor finds each required view by id, fills the activity's fields and
 * attaches a listener built from this binding and the activity to each clickable view, which it
 * keeps in its own fields. unbind runs once, clearing the activity's fields and then detaching and
 * dropping each stored view.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {

    private ResetPasswordActivity activity;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View getCodeView;
    private View buttonView;
    private View backView;
    private View setVisibleView;
    private View affirmVisibleView;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity activity) {
        // Uses the decor view, so ids are searched across the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity activity, View source) {
        this.activity = activity;
        // Utils throws IllegalStateException with the description when the id is missing or the
        // type differs, so layout mismatches fail at bind time.
        activity.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        activity.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
        // txt_get_code and txt_button are each both a field and a click target: found once, cast
        // to TextView for the field and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
        activity.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
        this.getCodeView = view;
        view.setOnClickListener(new ResetPasswordGetCodeClickListener(this, activity));
        activity.edtPasswordA = Utils.findRequiredViewAsType(source, R.id.edt_password_a, "field 'edtPasswordA'", EditText.class);
        activity.edtPasswordB = Utils.findRequiredViewAsType(source, R.id.edt_password_b, "field 'edtPasswordB'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_button, "field 'txtButton' and method 'onViewClicked'");
        activity.txtButton = Utils.castView(view, R.id.txt_button, "field 'txtButton'", TextView.class);
        this.buttonView = view;
        view.setOnClickListener(new ResetPasswordButtonClickListener(this, activity));
        // These clickable views are not activity fields and are only stored and given listeners.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new ResetPasswordBackClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.img_Set_IsVisible, "method 'onViewClicked'");
        this.setVisibleView = view;
        view.setOnClickListener(new ResetPasswordSetVisibleClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.img_Affirm_IsVisible, "method 'onViewClicked'");
        this.affirmVisibleView = view;
        view.setOnClickListener(new ResetPasswordAffirmVisibleClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.activity first makes any second unbind throw rather than clear again.
        ResetPasswordActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.edtPhone = null;
        activity.edtSms = null;
        activity.txtGetCode = null;
        activity.edtPasswordA = null;
        activity.edtPasswordB = null;
        activity.txtButton = null;

        // Removing each listener drops the view's hold on a listener that references this binding
        // and the activity.
        this.getCodeView.setOnClickListener(null);
        this.getCodeView = null;
        this.buttonView.setOnClickListener(null);
        this.buttonView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.setVisibleView.setOnClickListener(null);
        this.setVisibleView = null;
        this.affirmVisibleView.setOnClickListener(null);
        this.affirmVisibleView = null;
    }

}
