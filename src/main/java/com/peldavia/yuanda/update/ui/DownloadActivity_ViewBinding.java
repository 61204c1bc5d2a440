/*
 * Binds DownloadActivity's views and its back-button click from a root view, and undoes that
 * binding. The constructor looks up each required view by ID, failing if one is absent or of the
 * wrong type, and stores the back view so unbind can detach its listener. unbind may run only
 * once: it clears target first, so a second call throws, then nulls the activity's view fields.
 */
package com.peldavia.yuanda.update.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;
import com.flyco.tablayout.SlidingTabLayout;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  private View backView;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    // Uses the window's decor view as the lookup root, so every bound ID must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mi_slidingPaneLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_download_content, "field 'viewPager'", ViewPager.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // The back view is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new ActivityBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvEdit = null;

    // The listener is removed before the reference is dropped, so the view stops holding the
    // listener created in the constructor.
    backView.setOnClickListener(null);
    backView = null;
  }
}
