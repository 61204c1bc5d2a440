/*
 * Binds the cart screen. It stores the list and total views in the activity. Back, delete and
 * checkout each get their own EditOrderClickListener, built with this binding and the activity.
 * The three click views are kept in fields so unbind can detach their listeners. unbind also
 * clears the two view fields and throws if called a second time.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class EditOrderActivity_ViewBinding implements Unbinder {
  private EditOrderActivity target;

  private View backView;

  private View deleteView;

  private View settleView;

  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target, View source) {
    this.target = target;

    // Reused for each click view in turn.
    View view;
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_Cart, "field 'rvCart'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_Total, "field 'tvTotal'", TextView.class);
    // findRequiredView throws if the layout lacks this id. The text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new EditOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_Delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new EditOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_Settle, "method 'onViewClicked'");
    settleView = view;
    view.setOnClickListener(new EditOrderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrderActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCart = null;
    target.tvTotal = null;

    // Each listener is detached before its view reference is dropped, since afterwards nothing
    // here points to that view.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    settleView.setOnClickListener(null);
    settleView = null;
  }
}
