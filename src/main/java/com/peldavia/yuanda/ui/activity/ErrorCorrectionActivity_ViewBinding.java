/*
 * Looks up the four views ErrorCorrectionActivity uses and writes them into its fields, then gives
 * the add-image and submit views a click listener built from this binding and the activity. The
 * binding keeps the activity until unbind, which nulls every field and detaches both listeners.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.custom_view.TitleBar;

/**
 * Binds the report form and routes the add-image and submit buttons to onViewClicked.
 */
public class ErrorCorrectionActivity_ViewBinding implements Unbinder {
    private ErrorCorrectionActivity target;
    private View addImageView;
    private View submitView;

    @UiThread
    public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity target) {
        // Searches the activity's whole window from its decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the field if source lacks the id, so a
        // mismatched layout fails at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_error_title_bar, "field 'titleBar'", TitleBar.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_error_type, "field 'rgType'", RadioGroup.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_error_content, "field 'etContent'", EditText.class);
        target.tvImages = Utils.findRequiredViewAsType(source, R.id.tv_error_images, "field 'tvImages'", TextView.class);
        // These two views are kept only so unbind can remove their listeners.
        addImageView = Utils.findRequiredView(source, R.id.tv_Add_Image, "method 'onViewClicked'");
        addImageView.setOnClickListener(new ErrorCorrectionClickListener(this, target));
        submitView = Utils.findRequiredView(source, R.id.tv_Submit, "method 'onViewClicked'");
        submitView.setOnClickListener(new ErrorCorrectionClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorCorrectionActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleBar = null;
        target.rgType = null;
        target.etContent = null;
        target.tvImages = null;
        // Listeners go before the references, so the views stop holding objects built with the
        // activity.
        addImageView.setOnClickListener(null);
        addImageView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
