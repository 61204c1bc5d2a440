/*
 * Debounced click forwarder for QuestionListActivity. Each accepted tap goes straight to the
 * activity's onViewClicked along with the tapped view.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionListBackClickListener extends DebouncingOnClickListener {
    final QuestionListActivity_ViewBinding binding;
    final QuestionListActivity activity;

    QuestionListBackClickListener(QuestionListActivity_ViewBinding binding, QuestionListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // All handling lives in the activity; this class adds only ButterKnife's debounce.
        activity.onViewClicked(view);
    }
}
