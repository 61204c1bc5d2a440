/*
 * Connects CheckDownloadActivity's annotated fields to views in its layout and routes clicks on
 * the back, start and cache views to onViewClick. The constructor looks each view up by id and
 * fails when one is missing; unbind clears the fields and listeners and may be called only once.
 */
package com.peldavia.yuanda.update.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class CheckDownloadActivity_ViewBinding implements Unbinder {
  private CheckDownloadActivity target;

  private View viewBack;

  private View viewCache;

  private View viewStartDown;

  @UiThread
  public CheckDownloadActivity_ViewBinding(CheckDownloadActivity target) {
    // Searches for the views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDownloadActivity_ViewBinding(final CheckDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The start view is both the tvStart field and a click source, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_start_down, "field 'tvStart' and method 'onViewClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start_down, "field 'tvStart'", TextView.class);
    viewStartDown = view;
    // The debounced listener ignores a click that comes too soon after another, so one quick
    // double tap cannot run startDownloads twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_check_all_item, "field 'checkBox'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cache, "method 'onViewClick'");
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDownloadActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvStart = null;
    target.checkBox = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewStartDown.setOnClickListener(null);
    viewStartDown = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
  }
}
