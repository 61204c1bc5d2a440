/*
 * Forwards each click that passes debouncing to AccountSafeActivity.onViewClicked with the clicked
 * view, so one listener class can serve several views of that screen.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountSafeClickListener extends DebouncingOnClickListener {
  final AccountSafeActivity_ViewBinding binding;

  final AccountSafeActivity activity;

  AccountSafeClickListener(AccountSafeActivity_ViewBinding binding, AccountSafeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
