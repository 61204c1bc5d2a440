/*
 * On any change into ScreenMode.Small, closes whichever of MyVideoPlayActivity's more and episode
 * dialogs exist.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;
import com.peldavia.yuanda.video.ScreenMode;

/** Back in the small player, the full-screen panels close. */
class OrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
    final MyVideoPlayActivity activity;

    OrientationChangeListener(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void orientationChange(boolean fromPort, ScreenMode currentMode) {
        if (currentMode != ScreenMode.Small) return;
        // Each dialog is checked on its own, since either may never have been created.
        if (activity.moreDialog != null) activity.moreDialog.dismiss();
        if (activity.episodeDialog != null) activity.episodeDialog.dismiss();
    }
}
