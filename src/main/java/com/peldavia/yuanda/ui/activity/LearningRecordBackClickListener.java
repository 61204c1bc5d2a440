/*
 * Debounced click for the learning record screen's back view: DebouncingOnClickListener drops
 * repeat taps that come close together, then the view goes to the activity's onViewClicked.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearningRecordBackClickListener extends DebouncingOnClickListener {
    final LearningRecordActivity_ViewBinding binding;
    final LearningRecordActivity activity;

    LearningRecordBackClickListener(LearningRecordActivity_ViewBinding binding, LearningRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
