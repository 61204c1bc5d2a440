/*
 * Looks up LearningRecordActivity's views by id under a source view. The back image and the record
 * list are written into the activity's fields, and both the back image and the date text get
 * listener objects that hold this binding and the activity. unbind undoes all of this exactly
 * once, clearing the fields and listeners, and a second call throws.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class LearningRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private LearningRecordActivity target;
    private View imgBackView;
    /**
     * The tv_Date view is kept only so unbind can detach its listener; no activity field holds it.
     */
    private View dateView;

    @Override
    @CallSuper
    public void unbind() {
        LearningRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgBack = null;
        target.rvLearningRecord = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        dateView.setOnClickListener(null);
        dateView = null;
    }

    @UiThread
    public LearningRecordActivity_ViewBinding(LearningRecordActivity activity) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LearningRecordActivity_ViewBinding(LearningRecordActivity activity, View source) {
        super();
        this.target = activity;
        // findRequiredView throws if the id is missing, and the quoted text names the field and
        // method in that error.
        View backView = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        activity.imgBack = Utils.castView(backView, R.id.img_Back, "field 'imgBack'", ImageView.class);
        this.imgBackView = backView;
        backView.setOnClickListener(new LearningRecordBackClickListener(this, activity));
        activity.rvLearningRecord = Utils.findRequiredViewAsType(source, R.id.rv_Learning_Record, "field 'rvLearningRecord'", RecyclerView.class);
        // Looked up without a type cast because only a click listener is attached to it.
        View dateClickView = Utils.findRequiredView(source, R.id.tv_Date, "method 'onViewClicked'");
        this.dateView = dateClickView;
        dateClickView.setOnClickListener(new LearningRecordDateClickListener(this, activity));
    }
}
