/*
 * Debounced click handler that, for each tap the debouncing base class lets through, calls the
 * stored activity's onViewClicked() with no arguments.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceAgreementClickListener extends DebouncingOnClickListener {
    final ServiceAgreementActivity_ViewBinding binding;
    final ServiceAgreementActivity activity;

    ServiceAgreementClickListener(ServiceAgreementActivity_ViewBinding binding, ServiceAgreementActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
