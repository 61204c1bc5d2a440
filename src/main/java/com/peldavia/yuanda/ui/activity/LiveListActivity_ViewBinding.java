/*
 * Connects LiveListActivity to its layout: the constructor looks up each required view, stores the
 * subject label, type label and list into the activity's fields, and attaches a click listener to
 * the subject label, type label and back button. unbind reverses this by clearing those fields and
 * listeners.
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

/**
 * Binds and unbinds the views and click handlers of {@link LiveListActivity}.
 */
public class LiveListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private LiveListActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View subjectNameView;
    private View typeView;
    private View backView;

    @UiThread
    public LiveListActivity_ViewBinding(LiveListActivity activity) {
        // Uses the window's decor view as root, so lookups search the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so a repeated call fails at the check above.
        this.target = null;

        target.tvSubjectName = null;
        target.tvType = null;
        target.rvLive = null;


        subjectNameView.setOnClickListener(null);
        this.subjectNameView = null;
        typeView.setOnClickListener(null);
        this.typeView = null;
        backView.setOnClickListener(null);
        this.backView = null;
    }

    @UiThread
    public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
        target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
        this.subjectNameView = view;
        view.setOnClickListener(new LiveListSubjectNameClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_Type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_Type, "field 'tvType'", TextView.class);
        this.typeView = view;
        view.setOnClickListener(new TypeClickListener(this, target));
        // The list gets no click listener, so it is not kept in a field here.
        target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_Live, "field 'rvLive'", RecyclerView.class);
        // The back button is bound only for clicks and has no activity field.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new LiveListBackClickListener(this, target));
    }
}
