/*
 * Debounced click handler built by the learning-time view binding. Each accepted click calls the
 * activity's onViewClicked, and DebouncingOnClickListener drops rapid repeat taps.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LearningTimeBackClickListener extends DebouncingOnClickListener {
    final LearningTimeActivity_ViewBinding binding;

    final LearningTimeActivity activity;

    LearningTimeBackClickListener(LearningTimeActivity_ViewBinding binding, LearningTimeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
