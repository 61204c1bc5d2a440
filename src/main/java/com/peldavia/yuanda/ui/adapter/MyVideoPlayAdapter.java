/*
 * Each course row holds a LinearLayout of chapter titles and lesson rows, and every bind inflates
 * them again. The fold state lives only in the unfold flags on the beans. A chapter tap flips its
 * flag and rebinds the whole list. Lesson taps go to the ItemSelectListener. A downloaded lesson
 * is played from its file. Any other lesson is reported by its course, chapter and lesson ids,
 * parsed to int.
 */
package com.peldavia.yuanda.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean;

import java.util.List;
import java.util.Locale;

/**
 * A classroom's catalogue: one row per course (its name is a child-click view), its chapters
 * while the course is unfolded, a chapter's lessons while the chapter is unfolded or holds the
 * last played lesson. A chapter title folds and unfolds it.
 */
public class MyVideoPlayAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    /**
     * The three ints are the course, chapter and lesson ids, parsed from the strings on the beans.
     */
    public interface ItemSelectListener {
        void onChapterChanged(int courseId, int chapterId, int itemId);

        void playLocalVideo(String title, String localVideo, int courseId, int chapterId, int itemId);
    }

    private ItemSelectListener itemSelectListener;

    public MyVideoPlayAdapter(int layoutResId, List<CourseBean> data) {
        super(layoutResId, data);
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean course) {
        helper.setText(R.id.tv_course_name, course.getName()).addOnClickListener(R.id.tv_course_name);
        LinearLayout box = helper.getView(R.id.ll_chapters);
        // Rows are recycled, so the chapters left by the course this holder showed before are
        // cleared before the rebuild.
        box.removeAllViews();
        box.setVisibility(course.isUnfold() ? View.VISIBLE : View.GONE);
        for (ChapterBean chapter : course.getChapter()) {
            TextView title = (TextView) inflate(R.layout.item_catalogue_chapter, box);
            title.setText(chapter.getName());
            title.setOnClickListener(v -> {
                chapter.setUnfold(!chapter.isUnfold());
                notifyDataSetChanged();
            });
            box.addView(title);
            // Lessons are listed when the chapter is unfolded or holds the last played lesson. A
            // folded chapter therefore still shows its lessons while it holds that lesson.
            if (!chapter.isUnfold() && !chapter.isLastPlayVideo()) continue;
            for (ListBean item : chapter.getList()) {
                View row = inflate(R.layout.item_catalogue_lesson, box);
                TextView name = row.findViewById(R.id.tv_lesson_name);
                name.setText(item.getName());
                name.setTextColor(ContextCompat.getColor(box.getContext(), item.isLastPlayVideo() ? R.color.subjectColor : R.color.black));
                TextView watched = row.findViewById(R.id.tv_lesson_duration);
                if (item.getDuration() != null) {
                    // The duration is a decimal seconds string, truncated to whole seconds and
                    // split into minutes and seconds. 125.7 gives 125, shown as 02:05. Minutes are
                    // not capped at 59, so 3725 gives 62:05.
                    int seconds = (int) Double.parseDouble(item.getDuration());
                    watched.setText(String.format(Locale.US, "已学%02d:%02d", seconds / 60, seconds % 60));
                }
                bindLesson(row, row.findViewById(R.id.tv_lesson_state), course, chapter, item, helper.getAdapterPosition());
                box.addView(row);
            }
        }
    }

    /** The lesson's state and tap: a downloaded lesson plays its file, another is asked for. */
    protected void bindLesson(View row, TextView state, CourseBean course, ChapterBean chapter, ListBean item, int position) {
        state.setText(item.getLocalVideo() != null ? "已下载" : "");
        row.setOnClickListener(v -> {
            // The listener is read at tap time, so it may be set after binding. Without one the
            // tap does nothing.
            if (itemSelectListener == null) return;
            // The ids are strings on the beans and are parsed only here. A non-numeric id throws
            // NumberFormatException when the lesson is tapped.
            int courseId = Integer.parseInt(course.getId()), chapterId = Integer.parseInt(chapter.getId()), itemId = Integer.parseInt(item.getId());
            if (item.getLocalVideo() != null) {
                itemSelectListener.playLocalVideo(item.getName(), item.getLocalVideo(), courseId, chapterId, itemId);
            } else {
                itemSelectListener.onChapterChanged(courseId, chapterId, itemId);
            }
        });
    }

    /** Hands a lesson's view to the child-click listener, the lesson as its tag. */
    protected void lessonClicked(View view, ListBean item, int position) {
        // The lesson travels as the view's tag, because the child-click callback carries only the
        // view and a position.
        view.setTag(item);
        if (getOnItemChildClickListener() != null) getOnItemChildClickListener().onItemChildClick(this, view, position);
    }
}
