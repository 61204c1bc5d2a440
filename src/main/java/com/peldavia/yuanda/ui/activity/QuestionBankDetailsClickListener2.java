package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click unchanged to the activity's onViewClicked; the binding reference
 * is stored but never read here.
 */
class QuestionBankDetailsClickListener2 extends DebouncingOnClickListener {
  final QuestionBankDetailsActivity_ViewBinding binding;
  final QuestionBankDetailsActivity activity;

  QuestionBankDetailsClickListener2(QuestionBankDetailsActivity_ViewBinding binding, QuestionBankDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
