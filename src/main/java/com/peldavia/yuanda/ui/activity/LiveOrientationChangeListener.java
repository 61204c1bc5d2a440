/*
 * Watches the live player's orientation and closes the more-options dialog when the player returns
 * to ScreenMode.Small. fromPort and the other modes are ignored.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;
import com.peldavia.yuanda.video.ScreenMode;

/** Back in the small player, the settings panel closes. */
class LiveOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
    final LivePlayActivity activity;

    LiveOrientationChangeListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void orientationChange(boolean fromPort, ScreenMode currentMode) {
        // The null check covers a dialog that was never created.
        if (currentMode == ScreenMode.Small && activity.moreDialog != null) activity.moreDialog.dismiss();
    }
}
