/*
 * Renders a two-level list for choosing lessons to download. Tapping a chapter row expands or
 * collapses its lessons. Each lesson row shows its download state and a check box whose tick is
 * stored on the lesson object, so the ticks are read back from the lessons.
 */
package com.peldavia.yuanda.update.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.update.entity.CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean;

import java.util.List;

/** Chapters (type 0) that expand on a tap into their lessons (type 1), which a tap ticks. */
public class CheckDownloadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Indexed directly by the lesson's downloadState, so only 0 to 2 are valid. For example, state
     * 2 picks the last label.
     */
    private static final String[] STATES = {"未下载", "下载中", "已下载"};

    public CheckDownloadAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_download_chapter);
        addItemType(1, R.layout.item_check_lesson);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof ChapterBean) {
            ChapterBean chapter = (ChapterBean) item;
            helper.setText(R.id.tv_chapter_name, chapter.getName());
            helper.itemView.setOnClickListener(v -> {
                // The position is read when the click happens, not when the row is bound, because
                // expanding a chapter above shifts the rows below it.
                if (chapter.isExpanded()) collapse(helper.getAdapterPosition());
                else expand(helper.getAdapterPosition());
            });
        } else {
            ChapterBean.ListBean lesson = (ChapterBean.ListBean) item;
            helper.setText(R.id.tv_lesson_name, lesson.getName())
                    .setText(R.id.tv_state, STATES[lesson.getDownloadState()])
                    .setChecked(R.id.cb_lesson, lesson.isChecked());
            // Only the model is toggled here; a CheckBox flips its own checked state on click, so
            // no redraw is needed.
            helper.getView(R.id.cb_lesson).setOnClickListener(v -> lesson.setChecked(!lesson.isChecked()));
        }
    }
}
