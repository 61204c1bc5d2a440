/*
 * Builds the finished-downloads tab from the Polyv download database. Each complete record's extra
 * JSON is parsed back into a lesson, and lessons are grouped by course name, then by chapter name,
 * into locally built CourseBean trees. The course list, the per-course record lists and the edit
 * selection are rebuilt together in loadData, which runs on every resume and after deletion. In
 * edit mode a tap toggles a course's selection, and the delete bar removes every record of each
 * selected course.
 */
package com.peldavia.yuanda.update.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.google.gson.Gson;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.update.entity.CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean;
import com.peldavia.yuanda.update.entity.CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean;
import com.peldavia.yuanda.update.ui.DownloadVideoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Finished downloads grouped by course; a tap opens the course's videos, or selects it in edit mode. */
public class PolyvDownloadFragment extends Fragment {
    /**
     * Read by the row binder and the click handler. setEditable does not redraw rows, so
     * updateView has to follow it.
     */
    private boolean editable;
    private View tvDelete;
    private final List<CourseBean> courses = new ArrayList<>();
    /**
     * CourseBean does not override equals or hashCode, so this map and the selection match courses
     * by identity. Only objects from the most recent loadData find their entries.
     */
    private final Map<CourseBean, List<PolyvDownloadInfo>> records = new HashMap<>();
    private final Set<CourseBean> selected = new HashSet<>();
    private BaseQuickAdapter<CourseBean, BaseViewHolder> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_polyv_download, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_download);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_download_course, courses) {
            @Override
            protected void convert(BaseViewHolder helper, CourseBean item) {
                helper.setText(R.id.tv_course_name, item.getName())
                        .setText(R.id.tv_count, records.get(item).size() + "个视频")
                        .setGone(R.id.cb_select, editable)
                        .setChecked(R.id.cb_select, selected.contains(item));
            }
        };
        adapter.setEmptyView(R.layout.view_download_empty, recyclerView);
        adapter.setOnItemClickListener((a, v, position) -> {
            CourseBean course = courses.get(position);
            if (!editable) {
                DownloadVideoActivity.launch(getContext(), course);
            } else if (!selected.remove(course)) {
                selected.add(course);
            }
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        tvDelete = view.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(v -> deleteSelected());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up records that finished or were deleted while the tab
        // was away.
        loadData();
    }

    /** Reads the records whose download is complete. */
    public void loadData() {
        courses.clear();
        records.clear();
        // The selection is cleared too, because the old CourseBean objects are replaced and would
        // no longer match the map.
        selected.clear();
        // Used only for lookup by name. Courses enter the list in the order their first record
        // appears in the database.
        Map<String, CourseBean> byName = new LinkedHashMap<>();
        for (PolyvDownloadInfo info : PolyvDownloadSQLiteHelper.getInstance(requireContext()).getAll()) {
            // A null or empty extra makes Gson return null, and the record is then skipped below.
            ChapterBean.ListBean lesson = new Gson().fromJson(info.getExtra(), ChapterBean.ListBean.class);
            // Complete means total is non-zero and percent equals it. For example, 500 of 500 is
            // kept, while 0 of 0 (size unknown) and 499 of 500 are skipped.
            if (lesson == null || info.getTotal() == 0 || info.getPercent() != info.getTotal()) continue;
            // Courses are keyed by name alone, so two courses with the same name merge into one
            // row.
            String name = lesson.getCourse_name() != null ? lesson.getCourse_name() : info.getTitle();
            CourseBean course = byName.get(name);
            if (course == null) {
                course = new CourseBean();
                course.setName(name);
                course.setChapter(new ArrayList<>());
                byName.put(name, course);
                courses.add(course);
                records.put(course, new ArrayList<>());
            }
            records.get(course).add(info);
            // The lesson comes fresh from JSON, so its transient flags start false and its state
            // starts at 0.
            chapter(course, lesson.getParent_name()).getList().add(lesson);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Searches chapters by name in a linear scan. String.valueOf turns a null name into "null", so
     * all lessons without a parent_name share one chapter. On a miss, the chapter is created
     * through setList so that its expandable state is set along with the list.
     */
    private static ChapterBean chapter(CourseBean course, String name) {
        for (ChapterBean chapter : course.getChapter()) {
            if (String.valueOf(name).equals(String.valueOf(chapter.getName()))) return chapter;
        }
        ChapterBean chapter = new ChapterBean();
        chapter.setName(name);
        chapter.setList(new ArrayList<>());
        course.getChapter().add(chapter);
        return chapter;
    }

    /**
     * For every record of each selected course, deleteVideo is called on the downloader for that
     * vid, bitrate and file type, and then the database row is deleted. loadData afterwards
     * rebuilds the tab and empties the selection.
     */
    private void deleteSelected() {
        PolyvDownloadSQLiteHelper helper = PolyvDownloadSQLiteHelper.getInstance(requireContext());
        for (CourseBean course : selected) {
            for (PolyvDownloadInfo info : records.get(course)) {
                PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate(), info.getFileType()).deleteVideo();
                helper.delete(info);
            }
        }
        loadData();
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Clearing the selection on every switch means ticks never carry across modes; call updateView
     * afterwards to redraw.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        selected.clear();
    }

    /** Shows the edit state: check boxes and the delete bar. */
    public void updateView() {
        tvDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** Hides the delete bar (the other tab is shown). */
    public void hideView() {
        tvDelete.setVisibility(View.GONE);
    }
}
