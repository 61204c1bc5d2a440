/*
 * Shows the course catalogue with each lesson's download state, read from the download manager.
 * bindLesson finds the lesson's record, stores its local file when finished, labels the state and
 * sets what a tap on the row does.
 */
package com.peldavia.yuanda.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean;

import java.util.List;

/**
 * The catalogue with each lesson's download: 下载 (a tap asks for it), 下载中 n%, 已下载 (a tap goes
 * to the child-click listener, the lesson as the view's tag) or 下载失败 (a tap asks again).
 */
public class DownloadCourseCatalogueAdapter extends MyVideoPlayAdapter {

    /**
     * Receives download requests with the course, chapter and lesson ids parsed to integers, plus
     * the lesson itself.
     */
    public interface OnDownloadListener {
        void onDownloadClick(int courseId, int chapterId, int itemId, ListBean bean);
    }

    /**
     * May be null; taps that would ask for a download then do nothing.
     */
    private OnDownloadListener onDownloadListener;

    public DownloadCourseCatalogueAdapter(int layoutResId, List<CourseBean> data) {
        super(layoutResId, data);
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /** The lesson's okserver download record, or null. */
    public static Progress download(ListBean item) {
        // Scans every download record and returns the first whose stored lesson has the same id
        // and classroom id. Records without a stored lesson are skipped.
        for (Progress progress : DownloadManager.getInstance().getAll()) {
            ListBean bean = (ListBean) progress.extra1;
            if (bean != null && bean.getId().equals(item.getId()) && bean.getClassroom_id().equals(item.getClassroom_id())) {
                return progress;
            }
        }
        return null;
    }

    @Override
    protected void bindLesson(View row, TextView state, CourseBean course, ChapterBean chapter, ListBean item, int position) {
        // Looked up again each time the row is bound, so the label follows the record's latest
        // state.
        Progress progress = download(item);
        boolean done = progress != null && progress.status == Progress.FINISH;
        // A finished download gives the lesson its local file path; any other state clears it, so
        // the lesson does not point to a file that is not complete.
        item.setLocalVideo(done ? progress.filePath : null);
        if (progress == null) state.setText("下载");
        else if (done) state.setText("已下载");
        else if (progress.status == Progress.ERROR) state.setText("下载失败");
        else state.setText("下载中" + (int) (progress.fraction * 100) + "%");
        // The record state is read when the row is bound, so a tap acts on the state the row
        // shows.
        row.setOnClickListener(v -> {
            if (done) {
                lessonClicked(row, item, position);
            } else if ((progress == null || progress.status == Progress.ERROR) && onDownloadListener != null) {
                // Ids are parsed here, so an id that is not a number throws NumberFormatException.
                onDownloadListener.onDownloadClick(Integer.parseInt(course.getId()), Integer.parseInt(chapter.getId()), Integer.parseInt(item.getId()), item);
            }
        });
    }
}
