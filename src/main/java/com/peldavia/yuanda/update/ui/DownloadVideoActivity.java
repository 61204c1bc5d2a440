/*
 * Lists one course's chapters and their downloaded videos, lets the user play a video, and in edit
 * mode lets the user select videos and delete them from the SDK's storage and the download
 * database. initViews loads every download record, reads the course passed in by launch, and
 * builds a flat list of chapter and video rows for the adapter. Edit mode, toggled from the edit
 * button, clears all checks. Row checkboxes and setAllChecked change the check flags on video
 * rows, and the delete button is enabled only while at least one is checked. Deletion goes through
 * a confirmation dialog, after which deleteSelected removes the checked rows and their matching
 * downloads.
 */
package com.peldavia.yuanda.update.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.update.adapter.DownloadVideoAdapter;
import com.peldavia.yuanda.update.entity.CourseEntity;
import com.peldavia.yuanda.utils.ColorUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

public class DownloadVideoActivity extends BaseActivity {
    @BindView(R.id.rv_downvideo)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_download_del_start)
    TextView downDel;
    @BindView(R.id.ll_edit)
    RelativeLayout ll_edit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.cb_download_del_select_all)
    CheckBox checkBox;

    /**
     * Extra key shared by launch, which writes the course, and initViews, which reads it back.
     */
    private static final String COURSE_BEAN_KEY = "course_bean";
    private DownloadVideoAdapter adapter;
    /**
     * Flattened rows backing the adapter: each chapter (type 0) followed by its videos (type 1),
     * so list positions equal adapter positions.
     */
    private List<MultiItemEntity> items;

    //课程列表
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course;
    //编辑状态
    private boolean editing;
    //下载的所有视频
    private List<PolyvDownloadInfo> videos;

    private PolyvDownloadSQLiteHelper downloadDb;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Read by the dialog's button handlers, which can only run after showDeleteDialog has assigned
     * it.
     */
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_video;
    }

    @Override
    public void initViews() {
        // Loads all download records once; deleteSelected matches checked rows against this
        // snapshot by vid.
        downloadDb = PolyvDownloadSQLiteHelper.getInstance(this);
        this.videos = downloadDb.getAll();
        // Null when no course extra was passed; then the title is not set and the list stays
        // empty.
        this.course = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra(COURSE_BEAN_KEY);
        if (course != null) {
            title.setText(course.getName());
        }
        setupRecyclerView();
        // Set after setupRecyclerView so the adapter and items exist before the select-all
        // listener can run.
        checkBox.setOnCheckedChangeListener(new SelectAllCheckedListener(DownloadVideoActivity.this));

    }


    /**
     * 构造RecyclerView并初始化数据
     */
    private void setupRecyclerView() {
        // Example: chapters with two and one videos give [chapter, video, video, chapter, video];
        // a chapter with a null video list still gets its own row.
        items = new ArrayList<>();
        if (course != null && course.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : this.course.getChapter()) {
                chapterBean.setItemType(0);//一级章节
                items.add(chapterBean);
                if (chapterBean.getList() != null) {
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : chapterBean.getList()) {
                        listBean.setItemType(1);//二级视频
                        items.add(listBean);
                    }
                }
            }
        }

        adapter = new DownloadVideoAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        /*** 设置RecyclerView的Item点击监听*/
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Checkbox taps are ignored outside edit mode, so check flags and the delete button
            // stay unchanged.
            if (view.getId() == R.id.cb_down_item) {
                if (editing) {
                    setItemChecked(position, ((CheckBox) view).isChecked());
                }
            }
            if (view.getId() == R.id.iv_play) {
                // The tapped row is cast to a video row and passed, together with the course, to
                // the player screen.
                DownloadVideoPlayActivity.launch(DownloadVideoActivity.this, (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) adapter.getItem(position), course);
            }
        });
    }

    /**
     * 删除确认弹框
     */
    private void showDeleteDialog() {
        // Built fresh on each call; both handlers dismiss through the dialog field, and only the
        // positive one runs deleteSelected.
        dialogBuilder = new AlertDialog.Builder(this).setMessage("删除当前选中的视频?").setPositiveButton("确定",
                (dialogInterface, which) -> {
                    dialog.dismiss();
                    deleteSelected();
                }).setNegativeButton("取消",
                (dialogInterface, which) -> {
                    dialog.dismiss();
                });

        dialog = dialogBuilder.create();
        dialog.show();
        // Button colors are set after show because AlertDialog creates its buttons only when
        // shown, and getButton returns null before that.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ColorUtils.getColor(R.color.black));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ColorUtils.getColor(R.color.black));
    }

    /**
     * 设置全部选中
     *
     * @param isChecked
     */
    final void setAllChecked(boolean isChecked) {
        // Walks the course's chapter lists rather than items and flags every video with isChecked;
        // delete is enabled only when isChecked is true.
        if (course != null && course.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : course.getChapter()) {
                if (chapterBean.getList() != null) {
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : chapterBean.getList()) {
                        listBean.setChecked(isChecked);
                    }
                }
            }
        }
        downDel.setEnabled(isChecked);
        adapter.notifyDataSetChanged();
    }

    public void deleteSelected() {
        // Walks backward so that removing a row does not shift the indices still to visit. For
        // example, with checked videos at 1 and 2, index 2 goes first and index 1 stays valid.
        // Chapter rows are kept even when all their videos go, and nothing is removed unless
        // editing is on.
        for (int index = items.size() - 1; index >= 0; index--) {
            int itemType = items.get(index).getItemType();
            if (itemType == 1) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean =
                        (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) items.get(index);
                if (editing && listBean.isChecked()) {
                    //从items中剔除
                    items.remove(index);
                    //拿到视频对象并删除
                    for (PolyvDownloadInfo video : videos) {
                        // Each download record whose vid matches the row is deleted, so several
                        // records sharing one vid are all removed.
                        if (video.getVid().equals(listBean.getVid())) {


                            deleteVideo(video);
                        }
                    }
                }
            }
        }
        // One full refresh after all removals; check flags and the delete button are left as they
        // were.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置编辑状态
     *
     * @param isEdit
     */
    public void setEditing(boolean isEdit) {
        // Entering or leaving edit mode always clears every selection, select-all included.
        editing = isEdit;
        // The bottom edit bar is shown only while editing.
        ll_edit.setVisibility(editing ? View.VISIBLE : View.GONE);
        checkBox.setChecked(false);
        downDel.setEnabled(false);
        if (course != null && course.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : course.getChapter()) {
                if (chapterBean.getList() != null) {
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : chapterBean.getList()) {
                        listBean.setChecked(false);//默认不选中
                        // Each video row carries the current edit flag, which reaches the screen
                        // through the notifyDataSetChanged below.
                        listBean.setEdit(editing);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_Back, R.id.tv_edit, R.id.tv_download_del_start})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //回退
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_edit://编辑状态
                // The label is chosen from the state before the toggle: entering edit mode shows
                // cancel, and leaving it shows edit.
                tvEdit.setText(editing ? "编辑" : "取消");
                setEditing(!editing);
                break;
            case R.id.tv_download_del_start://删除
                showDeleteDialog();
                break;
        }
    }

    /**
     * course is stored as a Serializable extra, matching the getSerializableExtra read in
     * initViews.
     */
    public static void launch(Context context, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course) {
        Intent intent = new Intent(context, DownloadVideoActivity.class);
        intent.putExtra(COURSE_BEAN_KEY, course);
        context.startActivity(intent);
    }

    /**
     * Sets the check flag of the video row at itemIndex, then scans all video rows and enables
     * delete if any is checked. For example, unchecking row 2 while row 1 stays checked leaves
     * delete enabled. Chapter rows are skipped, so an itemIndex that points at a chapter changes
     * nothing.
     */
    private void setItemChecked(int itemIndex, boolean isChecked) {
        boolean hasItemChecked = false;//一个选中都没有
        for (int index = 0; index < items.size(); index++) {
            int itemType = items.get(index).getItemType();
            if (itemType == 1) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean =
                        (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) items.get(index);
                if (index == itemIndex) {
                    listBean.setChecked(isChecked);
                }
                if (listBean.isChecked()) {
                    hasItemChecked = true;
                }
            }
        }
        downDel.setEnabled(hasItemChecked);

    }

    /**
     * 删除视频的方法
     */
    @SuppressLint("WrongConstant")
    public void deleteVideo(PolyvDownloadInfo video) {
        // Asks the SDK downloader for that vid, bitrate and file type to delete the video, then
        // removes the matching database record.
        PolyvDownloaderManager.clearPolyvDownload(video.getVid(), video.getBitrate(), video.getFileType()).deleteVideo();
        downloadDb.delete(video);
    }


}
