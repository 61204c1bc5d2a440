/*
 * Binds DownloadVideoActivity's views and its three click targets (delete, edit and back) from a
 * root view, and undoes that binding. Each lookup fails if the ID is absent or the view has the
 * wrong type. A view that is both a field and a click target is found once and then cast. Every
 * click target is kept in a field so unbind can detach its listener. unbind may run only once: it
 * clears target first, so a repeat call throws, then nulls the six view fields and the three
 * stored views.
 */
package com.peldavia.yuanda.update.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class DownloadVideoActivity_ViewBinding implements Unbinder {
  private DownloadVideoActivity target;

  private View delStartView;

  private View editView;

  private View backView;

  @UiThread
  public DownloadVideoActivity_ViewBinding(DownloadVideoActivity target) {
    // The decor view is the lookup root, so every bound ID must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadVideoActivity_ViewBinding(final DownloadVideoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_downvideo, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // One lookup serves both the downDel field and the click listener; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_download_del_start, "field 'downDel' and method 'onViewClick'");
    target.downDel = Utils.castView(view, R.id.tv_download_del_start, "field 'downDel'", TextView.class);
    delStartView = view;
    view.setOnClickListener(new DelStartClickListener(this, target));
    // Same pattern as the delete view: tvEdit is both the activity's field and a click target,
    // looked up once.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new EditToggleClickListener(this, target));
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_download_del_select_all, "field 'checkBox'", CheckBox.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", RelativeLayout.class);
    // The back view is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new VideoActivityBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.downDel = null;
    target.tvEdit = null;
    target.checkBox = null;
    target.ll_edit = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // listeners created in the constructor.
    delStartView.setOnClickListener(null);
    delStartView = null;
    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
