/*
 * Turns a volume seek bar's position into the player volume of CurriculumVideoPlayingNew, ignoring
 * touch start and stop.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.SeekBar;

import com.peldavia.yuanda.video.ShowMoreView;

class CurriculumVolumeListener implements ShowMoreView.VolumeSeekListener {
  final CurriculumVideoPlayingNew activity;

  CurriculumVolumeListener(CurriculumVideoPlayingNew activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress is divided by 100, so if the bar runs 0 to 100 the volume runs 0.0 to 1.0; for
    // example, 35 sets 0.35. fromUser is not checked, so changes made in code apply too.
    activity.playerView.setCurrentVolume(progress/100.0f);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
