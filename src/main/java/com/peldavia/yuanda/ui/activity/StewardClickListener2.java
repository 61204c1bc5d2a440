package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click unchanged to StewardActivity.onViewClicked.
 */
class StewardClickListener2 extends DebouncingOnClickListener {
  final StewardActivity_ViewBinding binding;
  final StewardActivity activity;

  StewardClickListener2(StewardActivity_ViewBinding binding, StewardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
