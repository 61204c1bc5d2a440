/*
 * Forwards each debounced click it receives to MyQuestionActivity.onViewClicked with the clicked
 * view, keeping the binding and activity it was built with as final fields.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyQuestionClickListener extends DebouncingOnClickListener {
    final MyQuestionActivity_ViewBinding binding;
    final MyQuestionActivity activity;

    MyQuestionClickListener(MyQuestionActivity_ViewBinding binding, MyQuestionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
