/*
 * Shows the activity's llVideoHead header when the player view reports that it became visible, and
 * hides it otherwise.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.peldavia.yuanda.video.AliyunVodPlayerView;

class CurriculumVideoVisibilityListener implements AliyunVodPlayerView.OnPlayerStateListener {
    final CurriculumVideoPlayingNew activity;

    CurriculumVideoVisibilityListener(CurriculumVideoPlayingNew forActivity) {
        activity = forActivity;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            activity.llVideoHead.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the header gives up its layout space while hidden.
            activity.llVideoHead.setVisibility(View.GONE);
        }
    }
}
