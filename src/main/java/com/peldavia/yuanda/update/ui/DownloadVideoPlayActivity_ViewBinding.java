/*
 * Connects DownloadVideoPlayActivity's annotated fields and its back click to views in a layout,
 * and undoes that in unbind. The constructor looks up each view by id, failing at once if one is
 * missing or of the wrong type, and wires img_Back to onViewClick through a debouncing listener.
 * unbind nulls those fields, detaches the listener and can run only once.
 */
package com.peldavia.yuanda.update.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class DownloadVideoPlayActivity_ViewBinding implements Unbinder {
  private DownloadVideoPlayActivity target;

  private View backView;

  @UiThread
  public DownloadVideoPlayActivity_ViewBinding(DownloadVideoPlayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadVideoPlayActivity_ViewBinding(final DownloadVideoPlayActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    backView = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadVideoPlayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvCourse = null;
    target.videoView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
