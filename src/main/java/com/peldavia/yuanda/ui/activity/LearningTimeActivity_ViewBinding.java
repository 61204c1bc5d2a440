/*
 * Looks up LearningTimeActivity's views by id under a source view and writes them into the
 * activity's fields. The back image also gets a click listener that holds this binding and the
 * activity. unbind can run only once: it clears the target, every bound field and that listener,
 * and a second call throws IllegalStateException.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.custom_view.PieChartView;

public class LearningTimeActivity_ViewBinding implements Unbinder {
    private LearningTimeActivity target;
    /**
     * Kept only so unbind can detach the back image's click listener.
     */
    private View imgBackView;

    @Override
    @CallSuper
    public void unbind() {
        LearningTimeActivity target = this.target;
        // target doubles as the bound flag; null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgBack = null;
        target.tvCurriculumTime = null;
        target.tvInformationTime = null;
        target.tvLiveTime = null;
        target.rvStudyRecord = null;
        target.pvLearningTime = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }

    @UiThread
    public LearningTimeActivity_ViewBinding(LearningTimeActivity activity) {
        // Searches from the window's decor view, so the content view must be set before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LearningTimeActivity_ViewBinding(LearningTimeActivity activity, View source) {
        super();
        this.target = activity;
        // The back image is looked up once and then used both as the field value and as the click
        // source.
        View backView = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        activity.imgBack = Utils.castView(backView, R.id.img_Back, "field 'imgBack'", ImageView.class);
        this.imgBackView = backView;
        backView.setOnClickListener(new LearningTimeBackClickListener(this, activity));
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        activity.tvCurriculumTime = Utils.findRequiredViewAsType(source, R.id.tv_Curriculum_Time, "field 'tvCurriculumTime'", TextView.class);
        activity.tvInformationTime = Utils.findRequiredViewAsType(source, R.id.tv_Information_Time, "field 'tvInformationTime'", TextView.class);
        activity.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_Live_Time, "field 'tvLiveTime'", TextView.class);
        activity.rvStudyRecord = Utils.findRequiredViewAsType(source, R.id.rv_Study_Record, "field 'rvStudyRecord'", RecyclerView.class);
        activity.pvLearningTime = Utils.findRequiredViewAsType(source, R.id.pv_Learning_Time, "field 'pvLearningTime'", PieChartView.class);
    }
}
