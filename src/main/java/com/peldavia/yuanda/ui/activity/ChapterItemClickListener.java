/*
 * Handles child clicks in DownloadVideoActivity's course list. A view tagged with a lesson starts
 * offline playback, and any other child toggles the fold state of the course at that position and
 * redraws only that row. playOffline is static and takes any Activity.
 */
package com.peldavia.yuanda.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean;

/** A course name folds or unfolds its chapters; a downloaded lesson plays offline. */
class ChapterItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DownloadVideoActivity activity;

    ChapterItemClickListener(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The view's tag decides the case; for a ListBean tag, position is not used.
        if (view.getTag() instanceof ListBean) {
            playOffline(activity, (ListBean) view.getTag());
            return;
        }
        // Position indexes the activity's courseAdapter, not the adapter passed in.
        CourseDetailsBean.DataBean.CourseBean course = activity.courseAdapter.getItem(position);
        course.setUnfold(!course.isUnfold());
        // Only this row is rebound; for example a course at position 2 flips from folded to
        // unfolded.
        activity.courseAdapter.notifyItemChanged(position);
    }

    /** MyVideoPlayActivity's offline mode for a downloaded lesson (localVideo set). */
    static void playOffline(Activity activity, ListBean lesson) {
        Intent intent = new Intent(activity, MyVideoPlayActivity.class);
        intent.putExtra("classroom_id", lesson.getClassroom_id());
        intent.putExtra("tag", "离线视频");
        // The whole lesson is put as an extra, so ListBean must be Serializable or Parcelable for
        // this overload to compile.
        intent.putExtra("localVideoBean", lesson);
        activity.startActivity(intent);
    }
}
