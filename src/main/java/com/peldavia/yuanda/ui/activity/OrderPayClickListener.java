/*
 * Click listener whose debouncing base drops repeat taps before doClick passes the tapped view to
 * OrderPayActivity.onViewClicked for handling.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderPayClickListener extends DebouncingOnClickListener {
  final OrderPayActivity_ViewBinding binding;
  final OrderPayActivity activity;

  OrderPayClickListener(OrderPayActivity_ViewBinding binding, OrderPayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
