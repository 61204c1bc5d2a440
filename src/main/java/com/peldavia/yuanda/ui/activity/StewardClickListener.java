/*
 * Click listener whose debouncing base drops repeat taps before doClick passes the tapped view to
 * StewardActivity.onViewClicked for handling.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StewardClickListener extends DebouncingOnClickListener {
  final StewardActivity_ViewBinding binding;
  final StewardActivity activity;

  StewardClickListener(StewardActivity_ViewBinding binding, StewardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
