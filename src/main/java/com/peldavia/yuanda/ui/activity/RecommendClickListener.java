package com.peldavia.yuanda.ui.activity;

import android.view.View;

/** Opens the combo selector in place of the recommend icon. */
class RecommendClickListener implements View.OnClickListener {
    final LivePlayActivity activity;

    RecommendClickListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.comboSelectLayout.setVisibility(View.VISIBLE);
        activity.recommendIcon.setVisibility(View.GONE);
    }
}
