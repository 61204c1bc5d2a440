/*
 * Forwards each click on a bound view to ErrorCorrectionActivity.onViewClicked, with ButterKnife's
 * DebouncingOnClickListener dropping rapid repeat clicks before doClick runs.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ErrorCorrectionClickListener extends DebouncingOnClickListener {
  final ErrorCorrectionActivity_ViewBinding binding;
  final ErrorCorrectionActivity activity;

  ErrorCorrectionClickListener(ErrorCorrectionActivity_ViewBinding binding,
                               ErrorCorrectionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed on unchanged, so the activity picks its branch by view id.
    activity.onViewClicked(view);
  }
}
