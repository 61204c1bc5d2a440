/*
 * Forwards each click on a bound view to ChangeUserInfoActivity.onViewClicked, with ButterKnife's
 * DebouncingOnClickListener dropping rapid repeat clicks before doClick runs.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeUserInfoClickListener extends DebouncingOnClickListener {
  final ChangeUserInfoActivity_ViewBinding binding;
  final ChangeUserInfoActivity activity;

  ChangeUserInfoClickListener(ChangeUserInfoActivity_ViewBinding binding, ChangeUserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed on unchanged, so the activity tells its buttons apart by view id.
    activity.onViewClicked(view);
  }
}
