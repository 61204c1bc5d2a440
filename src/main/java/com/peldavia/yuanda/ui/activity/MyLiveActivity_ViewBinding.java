/*
 * Butter Knife view binder for MyLiveActivity. The constructor finds the subject label and the
 * live list and stores them on the activity. The back button is only looked up to attach a click
 * listener, and it has no field. Clicks on the subject label and the back button both go to
 * onViewClicked. unbind clears the two fields, detaches both listeners and throws if called twice.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class MyLiveActivity_ViewBinding implements Unbinder {
  private MyLiveActivity target;

  private View tvSubjectNameView;

  private View imgBackView;

  @UiThread
  public MyLiveActivity_ViewBinding(MyLiveActivity target) {
    // Binds against the decor view, so the views are searched in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveActivity_ViewBinding(MyLiveActivity target, View source) {
    this.target = target;

    View view;
    // The subject label is a field and a click source, so its raw View is kept in
    // tvSubjectNameView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    tvSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_Live, "field 'rvLive'", RecyclerView.class);
    // The back button has only a method binding, so it is not cast or assigned to the activity.
    // Its View is kept only to remove the listener later.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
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
    MyLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two bound fields are cleared. The back button never had a field on the activity.
    target.tvSubjectName = null;
    target.rvLive = null;

    // Listeners are detached from both kept views, and the references are dropped afterwards.
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
