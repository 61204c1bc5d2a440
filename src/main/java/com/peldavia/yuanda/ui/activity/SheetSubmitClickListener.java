/*
 * Forwards each debounced click from the view it is set on to SheetActivity.onViewClicked, handing
 * over the view so the activity can branch on which one was tapped.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SheetSubmitClickListener extends DebouncingOnClickListener {
    final SheetActivity_ViewBinding binding;
    final SheetActivity activity;

    SheetSubmitClickListener(SheetActivity_ViewBinding binding, SheetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
