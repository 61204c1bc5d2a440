package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to OrderPayActivity.onViewClicked. Repeat clicks arriving before the
 * main thread re-enables them are ignored.
 */
class OrderPayClickListener2 extends DebouncingOnClickListener {
    final OrderPayActivity_ViewBinding binding;
    final OrderPayActivity activity;

    OrderPayClickListener2(OrderPayActivity_ViewBinding binding, OrderPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
