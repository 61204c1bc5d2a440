/*
 * Hands each click that gets past the debounce filter straight to the package-buying activity's
 * onViewClicked, along with the clicked view.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyPackageClickListener extends DebouncingOnClickListener {
  final BuyPackageActivity_ViewBinding binding;

  final BuyPackageActivity activity;

  BuyPackageClickListener(BuyPackageActivity_ViewBinding binding, BuyPackageActivity activity) {
    this. binding = binding;
    this. activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
