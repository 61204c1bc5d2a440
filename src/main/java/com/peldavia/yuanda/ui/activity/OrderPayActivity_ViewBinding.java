/*
 * Connects the payment screen to its layout. The constructor looks up seventeen views by id under
 * a root, assigns them to the activity's fields, and attaches an OrderPayClickListener built from
 * this binding and the target to seven views: pay, add address, WeChat, Alipay, back, UnionPay and
 * change address. The last three get only a listener and no field. Each of the seven views is kept
 * here so unbind can detach its listener after clearing the fields, and unbind can run only once.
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
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that as the already-cleared marker.
   */
  private OrderPayActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners after the activity's fields
   * are cleared.
   */
  private View topayView;

  private View addAddressView;

  private View wxPayView;

  private View unionPayView;

  private View backView;

  private View aliPayView;

  private View changeAddressView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'imgAlipay'", ImageView.class);
    target.imgWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'imgWxpay'", ImageView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // the layout; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_topay, "field 'txtTopay' and method 'onViewClicked'");
    target.txtTopay = Utils.castView(view, R.id.txt_topay, "field 'txtTopay'", TextView.class);
    topayView = view;
    // Each view gets its own listener instance, and each instance holds both this binding and the
    // target.
    view.setOnClickListener(new OrderPayClickListener(this, target));
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_Goods, "field 'rvGoods'", RecyclerView.class);
    target.imgUnionPay = Utils.findRequiredViewAsType(source, R.id.img_UnionPay, "field 'imgUnionPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_new_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_new_address, "field 'tvAddAddress'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new OrderPayClickListener(this, target));
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_discount, "field 'tvDiscount'", TextView.class);
    target.tvTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_total_discount, "field 'tvTotalDiscount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_WxPay, "field 'llWxPay' and method 'onViewClicked'");
    target.llWxPay = Utils.castView(view, R.id.ll_WxPay, "field 'llWxPay'", LinearLayout.class);
    wxPayView = view;
    view.setOnClickListener(new OrderPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_aliPay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_aliPay, "field 'llAliPay'", LinearLayout.class);
    aliPayView = view;
    view.setOnClickListener(new OrderPayClickListener(this, target));
    target.tvaliPaytype = Utils.findRequiredViewAsType(source, R.id.tv_aliPaytype, "field 'tvaliPaytype'", TextView.class);
    // Back, UnionPay and change-address need no activity field, so only the click handler is wired
    // and the description names just the method.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new OrderPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_UnionPay, "method 'onViewClicked'");
    unionPayView = view;
    view.setOnClickListener(new OrderPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_Change_Address, "method 'onViewClicked'");
    changeAddressView = view;
    view.setOnClickListener(new OrderPayClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // Calling unbind twice throws here rather than touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no views from the layout.
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.imgAlipay = null;
    target.imgWxpay = null;
    target.txtTotalPrice = null;
    target.txtTopay = null;
    target.llAddress = null;
    target.rvGoods = null;
    target.imgUnionPay = null;
    target.tvAddAddress = null;
    target.tvDiscount = null;
    target.tvTotalDiscount = null;
    target.tvAmount = null;
    target.llWxPay = null;
    target.llAliPay = null;
    target.tvaliPaytype = null;

    // Detaching the listeners drops their references to the activity and this binding.
    topayView.setOnClickListener(null);
    topayView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    unionPayView.setOnClickListener(null);
    unionPayView = null;
    changeAddressView.setOnClickListener(null);
    changeAddressView = null;
  }
}
