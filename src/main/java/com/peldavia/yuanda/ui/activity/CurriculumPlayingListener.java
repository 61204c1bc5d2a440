/*
 * Holds a curriculum playback object as a video player view's state listener; visibility changes
 * leave that object untouched.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;

class CurriculumPlayingListener implements AliyunVodPlayerView.OnPlayerStateListener {
  final CurriculumVideoPlaying playing;

  CurriculumPlayingListener(CurriculumVideoPlaying playing) {
    this. playing = playing;
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
  }
}
