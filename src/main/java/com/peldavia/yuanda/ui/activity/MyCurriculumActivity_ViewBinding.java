/*
 * Butter Knife view binder for MyCurriculumActivity. The constructor finds the back button, the
 * course list and the subject label. It assigns them to the activity's fields and sends clicks on
 * both the back button and the subject label to the same onViewClicked method, which tells them
 * apart by view id. unbind nulls the fields, detaches both listeners and refuses a second call.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class MyCurriculumActivity_ViewBinding implements Unbinder {
  private MyCurriculumActivity target;

  private View imgBackView;

  private View tvSubjectNameView;

  @UiThread
  public MyCurriculumActivity_ViewBinding(MyCurriculumActivity target) {
    // With a single argument, the binder searches the activity's decor view, so the layout must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCurriculumActivity_ViewBinding(MyCurriculumActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing view makes this throw with a message naming the field and the
    // method. The View is kept in imgBackView for unbind.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list only needs a typed field, with no click handler, so no View reference is kept for
    // it.
    target.rvCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_Curriculum, "field 'rvCurriculum'", RecyclerView.class);
    // The subject label is both a field and a click source, so it follows the same find, cast,
    // keep and listen steps as the back button.
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    tvSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCurriculumActivity target = this.target;
    // The target is nulled first, so a repeated unbind throws here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvCurriculum = null;
    target.tvSubjectName = null;

    // Both stored views have their listeners removed, which breaks the link from the views back to
    // the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
  }
}
