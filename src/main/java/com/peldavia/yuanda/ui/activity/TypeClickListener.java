/*
 * Forwards each debounced click on its view to LiveListActivity.onViewClicked, passing the view so
 * the activity can tell which control was tapped.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeClickListener extends DebouncingOnClickListener {
    final LiveListActivity_ViewBinding binding;

    final LiveListActivity activity;

    TypeClickListener(LiveListActivity_ViewBinding binding, LiveListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
