/*
 * Set on the learning-record screen's date text by its binding; the activity tells a date click
 * from a back click by the view's id.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click unchanged to StewardActivity.onViewClicked.
 */
class StewardDateClickListener extends DebouncingOnClickListener {
  final StewardActivity_ViewBinding binding;
  final StewardActivity activity;

  StewardDateClickListener(StewardActivity_ViewBinding binding, StewardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
