/*
 * Fills ten view fields of MyQuestionItemActivity from a source view and sets them back to null in
 * unbind. It attaches no click listeners, so unbind has only field references to clear.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class MyQuestionItemActivity_ViewBinding implements Unbinder {
    private MyQuestionItemActivity target;

    @UiThread
    public MyQuestionItemActivity_ViewBinding(MyQuestionItemActivity target) {
        // Without an explicit source, lookups search the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQuestionItemActivity_ViewBinding(MyQuestionItemActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is not of the class given.
        // The second check catches a layout whose widget type differs from the field.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
        target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
        target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        // toolbarView is declared as a plain View, so no cast or type check is needed.
        target.toolbarView = Utils.findRequiredView(source, R.id.toolbar_view, "field 'toolbarView'");
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQuestionItemActivity target = this.target;
        // After the first unbind, target is null, and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.btnTitle = null;
        target.toolbarEdit = null;
        target.txtShare = null;
        target.imgClose = null;
        target.titleToolbar = null;
        target.recycleView = null;
        target.toolbarView = null;
        target.etSearch = null;
    }
}
