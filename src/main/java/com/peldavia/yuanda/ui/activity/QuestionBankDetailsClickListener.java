package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set on each clickable view by the view binding. The debouncing base drops repeat taps before doClick
 * forwards to onViewClicked.
 */
class QuestionBankDetailsClickListener extends DebouncingOnClickListener {
  final QuestionBankDetailsActivity_ViewBinding binding;
  final QuestionBankDetailsActivity activity;

  QuestionBankDetailsClickListener(QuestionBankDetailsActivity_ViewBinding binding, QuestionBankDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
