/*
 * Serves either of two player activities, whichever the constructor was given. When the player
 * returns to small screen mode, that activity's settings dialog is dismissed if it exists.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;
import com.peldavia.yuanda.video.ScreenMode;
import com.peldavia.yuanda.video.ShowMoreDialog;

/** Back in the small player, the settings panel closes. */
class CurriculumOrientationListener implements AliyunVodPlayerView.OnOrientationChangeListener {
    CurriculumVideoPlaying playing;
    CurriculumVideoPlayingNew playingNew;

    CurriculumOrientationListener(CurriculumVideoPlaying playing) {
        this.playing = playing;
    }

    CurriculumOrientationListener(CurriculumVideoPlayingNew playingNew) {
        this.playingNew = playingNew;
    }

    @Override
    public void orientationChange(boolean fromPort, ScreenMode currentMode) {
        // Each constructor sets one field; when playing is null, playingNew's dialog is read.
        ShowMoreDialog dialog = playing != null ? playing.showMoreDialog : playingNew.moreDialog;
        // Changes into any other mode leave the dialog open.
        if (currentMode == ScreenMode.Small && dialog != null) dialog.dismiss();
    }
}
