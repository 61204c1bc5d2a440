/*
 * Passes each debounced click straight to ChangePasswordActivity.onViewClicked with the clicked
 * view; the binding and activity are fixed at construction and the listener adds no filtering of
 * its own.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordVisibilityClickListener extends DebouncingOnClickListener {
  final ChangePasswordActivity_ViewBinding binding;

  final ChangePasswordActivity activity;

  ChangePasswordVisibilityClickListener(ChangePasswordActivity_ViewBinding binding,
      ChangePasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
