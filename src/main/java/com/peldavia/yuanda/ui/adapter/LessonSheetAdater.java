/*
 * Lists a course's chapters, each with rows built for its lessons. Payment is fixed when the
 * adapter is made. A tap plays a lesson only if the course is paid for or the lesson is free;
 * otherwise it shows a toast asking the user to buy.
 */
package com.peldavia.yuanda.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean;
import com.peldavia.yuanda.utils.ToastUtils;

import java.util.List;

/** A course's chapters with their lessons; before the classroom is paid only free lessons ("试看") play. */
public class LessonSheetAdater extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {

    public interface OnChapterClickListener {
        void onChapterClick(int classroomId, ChapterBean.ListBean lesson);
    }

    /**
     * True only for a status of exactly "1"; null or any other text counts as unpaid.
     */
    private final boolean paid;
    /**
     * Sent with each lesson tap; it stays 0 until setClassroomId is called.
     */
    private int classroomId;
    /**
     * Must be set before any tap that is allowed to play, since the click handler calls it
     * directly.
     */
    private OnChapterClickListener listener;

    public LessonSheetAdater(int layoutResId, List<ChapterBean> data, String paidStatus) {
        super(layoutResId, data);
        // The constant comes first in the comparison, so a null status does not throw.
        paid = "1".equals(paidStatus);
    }

    public void setClassroomId(int classroomId) {
        this.classroomId = classroomId;
    }

    public void setOnChapterClickListener(OnChapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean chapter) {
        helper.setText(R.id.tv_course_name, chapter.getName());
        LinearLayout box = helper.getView(R.id.ll_chapters);
        // Recycled rows still hold the lessons of their earlier chapter, so they are removed
        // before the new ones are added.
        box.removeAllViews();
        // The chapter's lesson list must not be null.
        for (ChapterBean.ListBean lesson : chapter.getList()) {
            View row = inflate(R.layout.item_catalogue_lesson, box);
            ((TextView) row.findViewById(R.id.tv_lesson_name)).setText(lesson.getName());
            ((TextView) row.findViewById(R.id.tv_lesson_state)).setText(paid ? "" : lesson.isFree() ? "试看" : "需购买");
            row.setOnClickListener(v -> {
                // Paid courses and free lessons go to the listener with the classroom id; any
                // other lesson shows a toast asking the user to buy first.
                if (paid || lesson.isFree()) listener.onChapterClick(classroomId, lesson);
                else ToastUtils.show("请先购买课程");
            });
            box.addView(row);
        }
    }
}
