package com.peldavia.yuanda.ui.activity;

import com.aliyun.player.IPlayer;

/** Once a lesson shows, asks where the user stopped in it (then seekToSavedProgress). */
class FirstFrameStartListener implements IPlayer.OnRenderingStartListener {
    final MyVideoPlayActivity activity;

    FirstFrameStartListener(MyVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderingStart() {
        activity.presenter.getWatchProgress(activity.classroomId, activity.courseId, activity.chapterId, activity.itemId, activity);
    }
}
