/*
 * Binds SearchResultActivity's tab layout, view pager and search field by id, and connects the
 * Cancel view to a click listener. unbind clears those fields and detaches the listener. unbind
 * may run only once per binding.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View tvCancelView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The window's decor view is the search root, so the activity's content must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpSearchResult = Utils.findRequiredViewAsType(source, R.id.vp_Search_Result, "field 'vpSearchResult'", ViewPager.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_Search_Content, "field 'etSearchContent'", EditText.class);
    // Cancel has no field in the activity. Only its listener is wired, and its view is stored so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_Cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new SearchResultCancelClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A repeated unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpSearchResult = null;
    target.etSearchContent = null;

    // Detaching the listener means the view no longer holds a listener object, and that object
    // holds this binding and the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
