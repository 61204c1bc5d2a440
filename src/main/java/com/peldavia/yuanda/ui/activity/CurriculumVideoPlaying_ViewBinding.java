/*
 * Butter Knife binding for the course player screen, matching the newer screen's binding field for
 * field. The constructor stores nineteen required views in the activity and routes clicks on back,
 * share, customer service, download and pay through one debouncing listener to onViewClicked.
 * unbind nulls the fields and detaches that listener, and throws on a second call.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.custom_view.MyViewPager;

/**
 * Binds the course player's views; back, share, customer service, download and pay go to
 * onViewClicked.
 */
public class CurriculumVideoPlaying_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value means the bindings are already
     * gone.
     */
    private CurriculumVideoPlaying target;

    /**
     * The click views, remembered so unbind can remove the shared listener from each of them.
     */
    private View[] clickViews;

    @UiThread
    public CurriculumVideoPlaying_ViewBinding(CurriculumVideoPlaying target) {
        // The decor view is the lookup root, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurriculumVideoPlaying_ViewBinding(final CurriculumVideoPlaying target, View source) {
        this.target = target;

        // Shared by every click view. A click that comes before the main thread has processed the
        // last one is ignored, so a repeated tap is delivered once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        // Throws if the layout lacks this id or the view is not an ImageView. The string is only
        // used to name the field in that message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare' and method 'onViewClicked'", ImageView.class);
        target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_Tag, "field 'llTag'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_Old_Price, "field 'tvOldPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_Price, "field 'llPrice'", LinearLayout.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_video_playing_discount, "field 'tvDiscount'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tvIntroduce'", TextView.class);
        target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_Class_Hour, "field 'tvClassHour'", TextView.class);
        target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_InDate, "field 'tvInDate'", TextView.class);
        target.tvNumberOfStudents = Utils.findRequiredViewAsType(source, R.id.tv_Number_Of_Students, "field 'tvNumberOfStudents'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_Course_Details, "field 'vpCourseDetails'", MyViewPager.class);
        target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'", TextView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_Download, "field 'tvDownload' and method 'onViewClicked'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'", TextView.class);
        target.llVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_video_head, "field 'llVideoHead'", LinearLayout.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
        // The views that are both fields and click sources are kept so unbind can drop the listener.
        clickViews = new View[]{target.imgBack, target.imgShare, target.tvCustomerService, target.tvDownload, target.tvPay};
        // Runs after all nineteen lookups, so a failed lookup never leaves a partly wired screen.
        for (View view : clickViews) view.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurriculumVideoPlaying target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped first, before the activity's fields are cleared.
        this.target = null;

        // Later access to any of these fields throws a NullPointerException.
        target.imgBack = null;
        target.imgShare = null;
        target.llTag = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.llPrice = null;
        target.tvDiscount = null;
        target.tvIntroduce = null;
        target.tvClassHour = null;
        target.tvInDate = null;
        target.tvNumberOfStudents = null;
        target.tablayout = null;
        target.vpCourseDetails = null;
        target.tvCustomerService = null;
        target.tvDownload = null;
        target.tvPay = null;
        target.llVideoHead = null;
        target.tvVideoTitle = null;

        // The listener holds target, so removing it from each view lets the views stop referring
        // to the activity.
        for (View view : clickViews) view.setOnClickListener(null);
        clickViews = null;
    }
}
