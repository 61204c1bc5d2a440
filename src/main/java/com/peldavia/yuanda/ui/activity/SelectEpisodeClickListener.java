/*
 * Relays the player view's episode-selection tap to the activity, which opens its episode dialog.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.video.AliyunVodPlayerView;

class SelectEpisodeClickListener implements AliyunVodPlayerView.OnSelectEpisodeClickListener {
    final MyVideoPlayActivity activity;

    SelectEpisodeClickListener(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectVideo() {
        activity.showEpisodeDialog();
    }
}
