/*
 * Binds RegisteredAccountActivity's input fields and seven click targets to a layout and releases
 * them in unbind. The constructor finds each required view by id, writes six views into the
 * activity's fields and attaches a separate listener, built from this binding and the activity, to
 * each clickable view, keeping those views in its own fields. unbind runs once: it clears the
 * activity fields, then detaches and drops each stored view.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class RegisteredAccountActivity_ViewBinding implements Unbinder {

    private RegisteredAccountActivity activity;

    /**
     * Stored only so unbind can remove their listeners.
     */
    private View getCodeView;
    private View backView;
    private View userAgreementView;
    private View privacyView;
    private View affirmView;
    private View setVisibleView;
    private View affirmVisibleView;

    @UiThread
    public RegisteredAccountActivity_ViewBinding(RegisteredAccountActivity activity) {
        // Binds against the decor view, so lookups cover the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RegisteredAccountActivity_ViewBinding(final RegisteredAccountActivity activity, View source) {
        this.activity = activity;
        // Utils throws IllegalStateException with the description text when the id is absent or
        // the view is not an EditText, so a layout mismatch fails at bind time.
        activity.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        activity.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_sms, "field 'edtSms'", EditText.class);
        // txt_get_code is both a field and a click target: it is found once, cast to TextView for
        // the field and kept for its listener.
        View view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onViewClicked'");
        activity.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
        this.getCodeView = view;
        view.setOnClickListener(new RegisteredAccountGetCodeClickListener(this, activity));
        activity.edtPasswordA = Utils.findRequiredViewAsType(source, R.id.edt_password_a, "field 'edtPasswordA'", EditText.class);
        activity.edtPasswordB = Utils.findRequiredViewAsType(source, R.id.edt_password_b, "field 'edtPasswordB'", EditText.class);
        activity.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_registered_check_agreement, "field 'cbAgreement'", CheckBox.class);
        // The remaining clickable views are not activity fields, so they are only found, stored
        // and given listeners.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new RegisteredAccountBackClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        this.userAgreementView = view;
        view.setOnClickListener(new RegisteredAccountUserAgreementClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onViewClicked'");
        this.privacyView = view;
        view.setOnClickListener(new RegisteredAccountPrivacyClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.tv_Affirm, "method 'onViewClicked'");
        this.affirmView = view;
        view.setOnClickListener(new RegisteredAccountAffirmClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.img_Set_IsVisible, "method 'onViewClicked'");
        this.setVisibleView = view;
        view.setOnClickListener(new RegisteredAccountSetVisibleClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.img_Affirm_IsVisible, "method 'onViewClicked'");
        this.affirmVisibleView = view;
        view.setOnClickListener(new RegisteredAccountAffirmVisibleClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.activity before any clearing makes a repeat call throw "Bindings already
        // cleared." instead of touching views already set to null.
        RegisteredAccountActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.edtPhone = null;
        activity.edtSms = null;
        activity.txtGetCode = null;
        activity.edtPasswordA = null;
        activity.edtPasswordB = null;
        activity.cbAgreement = null;

        // Detaching each listener stops the view from keeping a listener that references this
        // binding and the activity.
        this.getCodeView.setOnClickListener(null);
        this.getCodeView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.userAgreementView.setOnClickListener(null);
        this.userAgreementView = null;
        this.privacyView.setOnClickListener(null);
        this.privacyView = null;
        this.affirmView.setOnClickListener(null);
        this.affirmView = null;
        this.setVisibleView.setOnClickListener(null);
        this.setVisibleView = null;
        this.affirmVisibleView.setOnClickListener(null);
        this.affirmVisibleView = null;
    }

}
