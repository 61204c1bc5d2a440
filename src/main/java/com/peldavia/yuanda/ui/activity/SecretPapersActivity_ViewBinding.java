/*
 * Binds SecretPapersActivity's title bar, refresh layout and list by id into the activity's
 * fields, and unbind sets them to null. The binding holds no listeners, so unbind only clears the
 * fields and the target. unbind may run only once per binding.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.custom_view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 *  绑定类
 */
public class SecretPapersActivity_ViewBinding implements Unbinder {
  private SecretPapersActivity target;

  @UiThread
  public SecretPapersActivity_ViewBinding(SecretPapersActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretPapersActivity_ViewBinding(SecretPapersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has a
    // different type. The string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_secret_papers_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvQuestionBank = Utils.findRequiredViewAsType(source, R.id.rv_secret_papers_list, "field 'rvQuestionBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretPapersActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSmartRefreshLayout = null;
    target.rvQuestionBank = null;
  }
}
