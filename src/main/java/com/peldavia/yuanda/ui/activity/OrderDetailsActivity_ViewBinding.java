/*
 * Connects the order details screen to its layout. The constructor looks up fifteen views by id
 * under a root view, stores them in the activity's fields, and gives the back, delete-order and
 * logistics views debounced click listeners that call the activity's onViewClicked. Those three
 * views are also kept here so that unbind can detach their listeners after it clears every field.
 * Unbind may run only once per instance.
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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its already-cleared marker.
   */
  private OrderDetailsActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the listener after those
   * fields have been nulled.
   */
  private View imgBackView;

  private View deleteOrderView;

  private View logisticsView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing;
    // castView then throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced listener: a tap that arrives while an earlier debounced click is still being
    // handled is dropped, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookup and type check in one call, for views that need no click listener.
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_Pay_Type, "field 'tvPayType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_Order_Number, "field 'tvOrderNumber'", TextView.class);
    target.tvPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tv_Place_Order, "field 'tvPlaceOrder'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_Pay_Time, "field 'tvPayTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.tvFavourablePrice = Utils.findRequiredViewAsType(source, R.id.tv_Favourable_Price, "field 'tvFavourablePrice'", TextView.class);
    target.llPayAmount = Utils.findRequiredViewAsType(source, R.id.ll_pay_amount, "field 'llPayAmount'", LinearLayout.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Delete_Order, "field 'tvDeleteOrder' and method 'onViewClicked'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_Delete_Order, "field 'tvDeleteOrder'", TextView.class);
    deleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Logistics, "field 'tvLogistics' and method 'onViewClicked'");
    target.tvLogistics = Utils.castView(view, R.id.tv_Logistics, "field 'tvLogistics'", TextView.class);
    logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_Goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind on the same instance fails here instead of dereferencing the already nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPayType = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderNumber = null;
    target.tvPlaceOrder = null;
    target.tvPayTime = null;
    target.tvPrice = null;
    target.tvFavourablePrice = null;
    target.llPayAmount = null;
    target.tvPayAmount = null;
    target.tvDeleteOrder = null;
    target.tvLogistics = null;
    target.rvGoods = null;

    // Removing the listeners drops their captured references to the activity, so the views no
    // longer keep it reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    deleteOrderView.setOnClickListener(null);
    deleteOrderView = null;
    logisticsView.setOnClickListener(null);
    logisticsView = null;
  }
}
