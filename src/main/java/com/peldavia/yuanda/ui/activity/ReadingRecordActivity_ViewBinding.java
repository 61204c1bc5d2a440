/*
 * Binds ReadingRecordActivity's views and click handlers to a layout and later releases them. The
 * constructor looks up each required view by id, stores the four views the activity uses into its
 * fields, and gives six clickable views their own listener built from this binding and the
 * activity. unbind undoes both halves once: it clears the activity's fields and detaches the
 * listeners so the views no longer hold the activity.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class ReadingRecordActivity_ViewBinding implements Unbinder {

    private ReadingRecordActivity activity;

    /**
     * Clickable views are kept here only so unbind can detach their listeners; the activity's own
     * fields are cleared separately.
     */
    private View typeView;
    private View dateTimeView;
    private View backView;
    private View deleteModeView;
    private View allSelectView;
    private View deleteView;

    @UiThread
    public ReadingRecordActivity_ViewBinding(ReadingRecordActivity activity) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ReadingRecordActivity_ViewBinding(final ReadingRecordActivity activity, View source) {
        this.activity = activity;
        // Utils throws an IllegalStateException naming the description string when the id is
        // missing or the view has the wrong type, so a layout change fails here at bind time
        // rather than later.
        activity.rvReadingRecord = Utils.findRequiredViewAsType(source, R.id.rv_Reading_Record, "field 'rvReadingRecord'", RecyclerView.class);
        // tvType is both a field and a click target, so it is looked up once, cast for the field
        // and kept for its listener.
        View view = Utils.findRequiredView(source, R.id.tv_Type, "field 'tvType' and method 'onViewClicked'");
        activity.tvType = Utils.castView(view, R.id.tv_Type, "field 'tvType'", TextView.class);
        this.typeView = view;
        view.setOnClickListener(new ReadingRecordTypeClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.tv_Date_Time, "field 'tvDateTime' and method 'onViewClicked'");
        activity.tvDateTime = Utils.castView(view, R.id.tv_Date_Time, "field 'tvDateTime'", TextView.class);
        this.dateTimeView = view;
        view.setOnClickListener(new ReadingRecordDateTimeClickListener(this, activity));
        activity.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
        // These clickable views are not activity fields, so they are only found, stored and given
        // listeners.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new ReadingRecordBackClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.tv_Delete_Mode, "method 'onViewClicked'");
        this.deleteModeView = view;
        view.setOnClickListener(new ReadingRecordDeleteModeClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.tv_All_Select, "method 'onViewClicked'");
        this.allSelectView = view;
        view.setOnClickListener(new ReadingRecordAllSelectClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.tv_Delete, "method 'onViewClicked'");
        this.deleteView = view;
        view.setOnClickListener(new ReadingRecordDeleteClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading this.activity into a local and nulling it first makes a second unbind throw
        // instead of clearing twice.
        ReadingRecordActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.rvReadingRecord = null;
        activity.tvType = null;
        activity.tvDateTime = null;
        activity.llEditor = null;

        // Removing each listener drops the view's reference to a listener that holds this binding
        // and the activity.
        this.typeView.setOnClickListener(null);
        this.typeView = null;
        this.dateTimeView.setOnClickListener(null);
        this.dateTimeView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.deleteModeView.setOnClickListener(null);
        this.deleteModeView = null;
        this.allSelectView.setOnClickListener(null);
        this.allSelectView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
    }

}
