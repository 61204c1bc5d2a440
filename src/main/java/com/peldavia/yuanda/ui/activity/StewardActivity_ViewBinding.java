/*
 * Binds the learning-record screen: the back image gets a StewardClickListener, the date text gets
 * a StewardDateClickListener, and the date text and list are stored in the activity's fields.
 * unbind, allowed once, nulls the fields and detaches both listeners; a second call throws
 * IllegalStateException.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class StewardActivity_ViewBinding implements Unbinder {
    private StewardActivity target;
    private View backView;
    private View dateView;

    @UiThread
    public StewardActivity_ViewBinding(StewardActivity target, View source) {
        this.target = target;
        // Only the click is bound here; the back image has no field in the activity.
        backView = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        backView.setOnClickListener(new StewardClickListener(this, target));
        dateView = Utils.findRequiredView(source, R.id.tv_Date, "field 'tvDate' and method 'onViewClicked'");
        // The same view as dateView, cast so the activity can write the picked day into it.
        target.tvDate = Utils.castView(dateView, R.id.tv_Date, "field 'tvDate'", TextView.class);
        dateView.setOnClickListener(new StewardDateClickListener(this, target));
        target.rvSteward = Utils.findRequiredViewAsType(source, R.id.rv_Steward, "field 'rvSteward'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StewardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvDate = null;
        target.rvSteward = null;
        backView.setOnClickListener(null);
        backView = null;
        dateView.setOnClickListener(null);
        dateView = null;
    }
}
