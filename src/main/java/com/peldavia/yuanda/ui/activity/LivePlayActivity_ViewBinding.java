/*
 * Connects LivePlayActivity's fields to views found under a root view and routes three clicks to
 * onViewClicked. unbind reverses this once, clearing the fields and detaching the listeners.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;
import com.flyco.tablayout.SlidingTabLayout;

public class LivePlayActivity_ViewBinding implements Unbinder {
  private LivePlayActivity target;

  private View imgBackView;

  private View payOrderView;

  private View closeSelectView;

  /**
   * Uses the window's decor view as the root to search for views.
   */
  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required-view lookups throw, naming the field or method, when an id is missing or has the
   * wrong type. The back button, pay button and close button all call onViewClicked through
   * DebouncingOnClickListener, which ignores clicks that arrive too close together.
   */
  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpChat = Utils.findRequiredViewAsType(source, R.id.vp_Chat, "field 'vpChat'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    this.imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_Online_Number, "field 'tvOnlineNumber'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.v_mask = Utils.findRequiredView(source, R.id.v_mask, "field 'v_mask'");
    view = Utils.findRequiredView(source, R.id.tv_pay_order, "method 'onViewClicked'");
    this.payOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_close_select_bottom, "method 'onViewClicked'");
    this.closeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  /**
   * Clears target first, so a second call finds it null and throws. Removing the listeners stops
   * the views from keeping the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    LivePlayActivity livePlayActivity = this.target;
    if (livePlayActivity != null) {
      this.target = null;
      livePlayActivity.tablayout = null;
      livePlayActivity.vpChat = null;
      livePlayActivity.imgBack = null;
      livePlayActivity.tvTitle = null;
      livePlayActivity.tvOnlineNumber = null;
      livePlayActivity.rl_head = null;
      livePlayActivity.v_mask = null;
      this.imgBackView.setOnClickListener(null);
      this.imgBackView = null;
      this.payOrderView.setOnClickListener(null);
      this.payOrderView = null;
      this.closeSelectView.setOnClickListener(null);
      this.closeSelectView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
