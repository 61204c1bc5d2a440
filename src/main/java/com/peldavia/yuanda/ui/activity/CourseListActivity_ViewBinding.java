/*
 * Binds CourseListActivity's toolbar, year filter, tab bar and pager from a root view. Clicks on
 * four views reach its onViewClicked, each through a debouncing listener. Those views are kept in
 * one array so unbind can detach the same listeners; unbind clears the activity's view fields and
 * may run only once.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.peldavia.yuanda.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  /**
   * Holds the four views that got a click listener, in binding order: back, title button, year,
   * close.
   */
  private View[] clickViews;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle' and method 'onViewClicked'", Button.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    target.tablayoutType = Utils.findRequiredViewAsType(source, R.id.tablayout_type, "field 'tablayoutType'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Only the views whose description mentions onViewClicked go into this array.
    clickViews = new View[]{target.toolbarBack, target.btnTitle, target.tvYear, target.imgClose};
    for (View view : clickViews) {
      // Butter Knife's debouncing listener ignores further clicks until its reset is posted to the
      // main thread, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // target here is the final constructor parameter, so only detaching the listeners in
          // unbind stops calls to the activity.
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnTitle = null;
    target.toolbarEdit = null;
    target.txtShare = null;
    target.titleToolbar = null;
    target.tvYear = null;
    target.imgClose = null;
    target.llTitle = null;
    target.tablayoutType = null;
    target.viewpager = null;

    // Detaching goes through the same array used for binding, so each listener that was set is
    // removed.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
