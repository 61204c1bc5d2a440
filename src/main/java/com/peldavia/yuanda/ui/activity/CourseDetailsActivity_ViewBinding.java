/*
 * Fills CourseDetailsActivity's fields with views found under a source view and fails at once when
 * a required id is missing or has the wrong widget type. The one-argument constructor searches the
 * whole window; the two-argument one does the work in layout order. It keeps the four clickable
 * views in fields so that unbind can later detach their listeners. Back uses a debouncing listener
 * that forwards to onViewClicked, while share and both bottom buttons get their own listener
 * classes, each built with this binding and the activity. unbind may run only once; a second call
 * throws.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

/**
 * Binds each view field of CourseDetailsActivity from a source view and attaches click listeners
 * to the four click targets. unbind reverses both.
 */
public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private CourseDetailsActivity target;

  /**
   * Held only so unbind can remove this view's listener; the same holds for the three view fields
   * below.
   */
  private View toolbarBackView;

  private View txtShareView;

  private View txtButtonAView;

  private View txtButtonBView;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // The decor view is the root of the activity's window, so every id is searched across the
    // whole content, and the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and Utils puts it in the exception it
    // throws when the id is absent.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the given text if the types
    // differ.
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has run its pending
    // work, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_share, "field 'txtShare' and method 'onViewClicked'");
    target.txtShare = Utils.castView(view, R.id.txt_share, "field 'txtShare'", TextView.class);
    txtShareView = view;
    // Unlike back, share uses ShareClickListener, built with this binding and the activity.
    view.setOnClickListener(new ShareClickListener(this,target));
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_button_a, "field 'txtButtonA' and method 'onViewClicked'");
    target.txtButtonA = Utils.castView(view, R.id.txt_button_a, "field 'txtButtonA'", TextView.class);
    txtButtonAView = view;
    view.setOnClickListener(new ButtonAClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.txt_button_b, "field 'txtButtonB' and method 'onViewClicked'");
    target.txtButtonB = Utils.castView(view, R.id.txt_button_b, "field 'txtButtonB'", TextView.class);
    txtButtonBView = view;
    view.setOnClickListener(new ButtonBClickListener(this,target));
    target.txtNowPrice = Utils.findRequiredViewAsType(source, R.id.txt_now_price, "field 'txtNowPrice'", TextView.class);
    target.txtOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txt_original_price, "field 'txtOriginalPrice'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.txtDeadlineTime = Utils.findRequiredViewAsType(source, R.id.txt_deadline_time, "field 'txtDeadlineTime'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txtClass'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.toolbarExit = Utils.findRequiredViewAsType(source, R.id.toolbar_exit, "field 'toolbarExit'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_Icon, "field 'videoIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of a target that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnTitle = null;
    target.toolbarEdit = null;
    target.txtShare = null;
    target.titleToolbar = null;
    target.recycleView = null;
    target.txtButtonA = null;
    target.txtButtonB = null;
    target.txtNowPrice = null;
    target.txtOriginalPrice = null;
    target.txtRemark = null;
    target.txtDeadlineTime = null;
    target.txtClass = null;
    target.llPrice = null;
    target.txtName = null;
    target.toolbarExit = null;
    target.imgClose = null;
    target.videoIcon = null;

    // After the listeners are detached, these views no longer call back into the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    txtShareView.setOnClickListener(null);
    txtShareView = null;
    txtButtonAView.setOnClickListener(null);
    txtButtonAView = null;
    txtButtonBView.setOnClickListener(null);
    txtButtonBView = null;
  }
}
