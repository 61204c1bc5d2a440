/*
 * Click listener attached to the three menu rows of the account-security screen. Its Butter Knife
 * debouncing base suppresses rapid repeat clicks before doClick is reached.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click unchanged to AccountSafeActivity.onViewClicked.
 */
class AccountSafeItemClickListener extends DebouncingOnClickListener {
  final AccountSafeActivity_ViewBinding binding;
  final AccountSafeActivity activity;

  AccountSafeItemClickListener(AccountSafeActivity_ViewBinding binding, AccountSafeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
