/*
 * Passes every checked-state change of its button to DownloadVideoActivity.setAllChecked,
 * including changes made by setChecked from code, not only user taps.
 */
package com.peldavia.yuanda.update.ui;

import android.widget.CompoundButton;

class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final DownloadVideoActivity activity;

    SelectAllCheckedListener(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.setAllChecked(isChecked);
    }
}
