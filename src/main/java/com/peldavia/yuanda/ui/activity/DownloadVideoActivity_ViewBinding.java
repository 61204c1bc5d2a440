/*
 * Connects DownloadVideoActivity's fields and its click handler to views found under a root view,
 * and later undoes that. The constructor looks up each id, fails if a required view is missing,
 * fills five fields, and gives four views a debounced listener that calls onViewClicked. unbind
 * clears those fields and listeners and may run only once.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class DownloadVideoActivity_ViewBinding implements Unbinder {
  private DownloadVideoActivity target;

  private View viewImgBack;

  private View viewTvEdit;

  private View viewTvAllSelect;

  private View viewTvDelete;

  @UiThread
  public DownloadVideoActivity_ViewBinding(DownloadVideoActivity target) {
    // Uses the window's decor view as the root, so the activity's content views must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadVideoActivity_ViewBinding(final DownloadVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_Chapter, "field 'rvChapter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_Edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
    target.rvDownVideo = Utils.findRequiredViewAsType(source, R.id.rv_DownVideo, "field 'rvDownVideo'", RecyclerView.class);
    // The select-all and delete buttons get only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.tv_All_Select, "method 'onViewClicked'");
    viewTvAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete, "method 'onViewClicked'");
    viewTvDelete = view;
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
    DownloadVideoActivity target = this.target;
    // target is cleared first, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvChapter = null;
    target.tvEdit = null;
    target.llEditor = null;
    target.rvDownVideo = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvAllSelect.setOnClickListener(null);
    viewTvAllSelect = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
