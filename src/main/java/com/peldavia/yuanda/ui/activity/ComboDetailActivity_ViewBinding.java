/*
 * Binds ComboDetailActivity's tab bar, pager, header, price and tag views from a root view. Clicks
 * on five views reach its onViewClicked, each through a debouncing listener. The clickable views
 * are kept in one array so that unbind can detach the same listeners; unbind clears the activity's
 * view fields and may run only once.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.custom_view.NoScrollViewPager;

public class ComboDetailActivity_ViewBinding implements Unbinder {
  private ComboDetailActivity target;

  /**
   * Holds the five views that got a click listener, in binding order; the share view is reachable
   * only through this array.
   */
  private View[] clickViews;

  @UiThread
  public ComboDetailActivity_ViewBinding(ComboDetailActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComboDetailActivity_ViewBinding(final ComboDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout change fails here at bind time.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_Course_Details, "field 'vpCourseDetails'", NoScrollViewPager.class);
    // The description names the method as well, because this view is both a field and a click
    // target.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvShowBtn = Utils.findRequiredViewAsType(source, R.id.tv_show_bottom, "field 'tvShowBtn' and method 'onViewClicked'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tvIntroduce'", TextView.class);
    target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_Class_Hour, "field 'tvClassHour'", TextView.class);
    target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_InDate, "field 'tvInDate'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price_detail, "field 'tvOldPrice'", TextView.class);
    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_Download, "field 'tvDownload' and method 'onViewClicked'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_Tag, "field 'llTag'", LinearLayout.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.layout_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_Price, "field 'llPrice'", LinearLayout.class);
    target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price_detail, "field 'tvCountPrice'", TextView.class);
    target.rv_list_tag = Utils.findRequiredViewAsType(source, R.id.rv_list_tag, "field 'rv_list_tag'", RecyclerView.class);
    // iv_share has no field on the activity; it is looked up only to attach a listener.
    View share = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    clickViews = new View[]{target.imgBack, target.tvShowBtn, target.tvCustomerService, target.tvDownload, share};
    for (View view : clickViews) {
      // Butter Knife's debouncing listener ignores further clicks until its reset is posted to the
      // main thread, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // target here is the final constructor parameter, not the field, so only detaching the
          // listeners in unbind stops calls to the activity.
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboDetailActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpCourseDetails = null;
    target.imgBack = null;
    target.ivPlay = null;
    target.tvShowBtn = null;
    target.tvTitle = null;
    target.tvIntroduce = null;
    target.tvClassHour = null;
    target.tvInDate = null;
    target.tvTag = null;
    target.tvOldPrice = null;
    target.tvCustomerService = null;
    target.tvDownload = null;
    target.llTag = null;
    target.llBottomView = null;
    target.llPrice = null;
    target.tvCountPrice = null;
    target.rv_list_tag = null;

    // Detaching goes through the same array that was bound, share view included, before the array
    // is dropped.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
