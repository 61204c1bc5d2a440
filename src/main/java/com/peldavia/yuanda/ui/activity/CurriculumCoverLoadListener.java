/*
 * Glide target that puts the loaded drawable on CurriculumVideoPlayingNew's player as its cover
 * image.
 */
package com.peldavia.yuanda.ui.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Shows the loaded course cover on the player until the video's first frame. */
class CurriculumCoverLoadListener extends CustomTarget<Drawable> {
    final CurriculumVideoPlayingNew activity;

    CurriculumCoverLoadListener(CurriculumVideoPlayingNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // The player may be null by the time the image arrives; the drawable is then simply
        // dropped.
        if (activity.playerView != null) activity.playerView.setCoverImage(resource);
    }

    /**
     * Clearing the load does not take the cover off the player.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
