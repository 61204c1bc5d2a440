/*
 * Starts the lesson player for the lesson the sheet adapter reports as clicked.
 */
package com.peldavia.yuanda.ui.activity;

import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean;
import com.peldavia.yuanda.ui.adapter.LessonSheetAdater;

/** A playable lesson of the sheet opens the lesson player. */
class LessonSheetItemListener implements LessonSheetAdater.OnChapterClickListener {
    final LessonSheetActivity activity;

    LessonSheetItemListener(LessonSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChapterClick(int classroomId, ChapterBean.ListBean lesson) {
        // The classroom id comes from the adapter and the course id from the activity; the
        // lesson's parent id and own id follow in createIntent's argument order.
        activity.startActivity(LessonPlayVideoActivity.createIntent(activity, classroomId, activity.courseId, lesson.getParent_id(), lesson.getId()));
    }
}
