/*
 * Click listener whose only effect is to run LessonCatalogueActivity.onBackPressed, so the clicked
 * view acts like the system Back key.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

class LessonCatalogueBackListener implements View.OnClickListener {
  final LessonCatalogueActivity activity;

  LessonCatalogueBackListener(LessonCatalogueActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
