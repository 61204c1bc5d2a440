package com.peldavia.yuanda.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolbarBackClickListener extends DebouncingOnClickListener {
  final CourseDetailsActivity_ViewBinding binding;
  final CourseDetailsActivity activity;

  ToolbarBackClickListener(CourseDetailsActivity_ViewBinding binding, CourseDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onViewClicked(v);
  }
}
