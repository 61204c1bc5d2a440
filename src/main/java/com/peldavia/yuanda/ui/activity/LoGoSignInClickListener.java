/*
 * Debounced click handler used by each of the four clickable login views. It forwards the view to
 * LoGoSignInActivity.onViewClicked, which branches on the view's id.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoGoSignInClickListener extends DebouncingOnClickListener {
    final LoGoSignInActivity_ViewBinding binding;
    final LoGoSignInActivity activity;

    LoGoSignInClickListener(LoGoSignInActivity_ViewBinding binding, LoGoSignInActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
