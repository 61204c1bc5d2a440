/*
 * Binds the service-agreement screen's views to the activity's fields and routes the back image's
 * click to a listener holding both the binding and the activity. The one-argument constructor
 * binds from the window's decor view. unbind reverses the work once: it clears the fields and the
 * back view's click listener, and a second call throws IllegalStateException.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class ServiceAgreementActivity_ViewBinding implements Unbinder {
    private ServiceAgreementActivity target;
    private View imgBackView;

    @UiThread
    public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity activity, View source) {
        this.target = activity;
        // findRequiredView fails when R.id.img_Back is absent from the layout, and the description
        // string names the field and method in that error.
        View backView = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        activity.imgBack = Utils.castView(backView, R.id.img_Back, "field 'imgBack'", ImageView.class);
        // Kept so unbind can still detach the click listener after the activity's fields are
        // nulled.
        this.imgBackView = backView;
        backView.setOnClickListener(new ServiceAgreementClickListener(this, activity));
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        activity.wvAgreement = Utils.findRequiredViewAsType(source, R.id.wv_service_agreement, "field 'wvAgreement'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.wvAgreement = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
