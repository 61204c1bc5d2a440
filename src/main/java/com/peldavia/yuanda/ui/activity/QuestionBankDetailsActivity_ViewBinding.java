/*
 * Binds QuestionBankDetailsActivity's views. The constructor finds each required view by id under
 * the source view, stores it in the matching activity field, and gives the six tappable views a
 * QuestionBankDetailsClickListener that forwards to onViewClicked. unbind reverses this: it nulls
 * the activity fields, removes the listeners and drops the held views. It can run once per
 * binding; a second call throws.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class QuestionBankDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private QuestionBankDetailsActivity activity;

  /**
   * The tappable views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View customerServiceView;

  private View collectView;

  private View payView;

  private View cutView;

  private View shareView;

  @UiThread
  public QuestionBankDetailsActivity_ViewBinding(QuestionBankDetailsActivity activity) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankDetailsActivity_ViewBinding(QuestionBankDetailsActivity activity,
      View source) {
    this.activity = activity;
    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the activity
    // field.
    activity.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    backView = view;
    // Each tappable view gets its own listener instance holding this binding and the activity.
    view.setOnClickListener(new QuestionBankDetailsClickListener(this, activity));
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    activity.tvPloidy = Utils.findRequiredViewAsType(source, R.id.tv_Ploidy, "field 'tvPloidy'", TextView.class);
    activity.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_Original_Price, "field 'tvOriginalPrice'", TextView.class);
    activity.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_InDate, "field 'tvInDate'", TextView.class);
    activity.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    activity.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'");
    activity.tvCustomerService = Utils.castView(view, R.id.tv_Customer_Service, "field 'tvCustomerService'", TextView.class);
    customerServiceView = view;
    view.setOnClickListener(new QuestionBankDetailsClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.tv_Collect, "field 'tvCollect' and method 'onViewClicked'");
    activity.tvCollect = Utils.castView(view, R.id.tv_Collect, "field 'tvCollect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new QuestionBankDetailsClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
    activity.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new QuestionBankDetailsClickListener(this, activity));
    activity.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    activity.llSelectSubject = Utils.findRequiredViewAsType(source, R.id.ll_Select_Subject, "field 'llSelectSubject'", LinearLayout.class);
    // tv_Cut and iv_share have no activity field; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_Cut, "method 'onViewClicked'");
    cutView = view;
    view.setOnClickListener(new QuestionBankDetailsClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new QuestionBankDetailsClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankDetailsActivity activity = this.activity;
    if (activity == null) {
      // Reached when unbind is called a second time.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the activity is no longer reachable from this binding.
    this.activity = null;
    activity.imgBack = null;
    activity.tvTitle = null;
    activity.tvPloidy = null;
    activity.tvOriginalPrice = null;
    activity.tvInDate = null;
    activity.tvPrice = null;
    activity.fl_layout = null;
    activity.tvCustomerService = null;
    activity.tvCollect = null;
    activity.tvPay = null;
    activity.tvSubjectName = null;
    activity.llSelectSubject = null;

    // Listeners are removed before the views are dropped, so the views stop calling into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    payView.setOnClickListener(null);
    payView = null;
    cutView.setOnClickListener(null);
    cutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
