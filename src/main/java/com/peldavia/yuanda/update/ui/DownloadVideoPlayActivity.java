/*
 * Plays a downloaded lesson from local storage. launch puts the lesson and its course into the
 * intent as Serializable extras, and initData reads them back under the same keys and shows both
 * names. It then walks the Polyv download records for one with the lesson's vid whose mp4 exists,
 * and plays the first such file in the VideoView with a MediaController. If none is found, a toast
 * reports the missing file. The back image only finishes the activity.
 */
package com.peldavia.yuanda.update.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.update.entity.CourseEntity;
import com.peldavia.yuanda.utils.ToastUtils;

import java.io.File;

/** Plays a downloaded lesson from the Polyv download folder, offline. */
public class DownloadVideoPlayActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_video_play;
    }

    @Override
    public void initData() {
        // Both extras are required; a launch without them leaves lesson or course null, and the
        // setText calls below then throw.
        CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lesson =
                (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) getIntent().getSerializableExtra("list_bean");
        CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course =
                (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra("course_bean");
        title.setText(lesson.getName());
        tvCourse.setText(course.getName());
        // Several records may share a vid at different bitrates; whichever record with an existing
        // file comes first in getAll's order is the one played.
        for (PolyvDownloadInfo info : PolyvDownloadSQLiteHelper.getInstance(this).getAll()) {
            // Where the Polyv downloader keeps the finished file.
            File file = new File(getExternalFilesDir(null), "polyvdownload/" + info.getVid() + "_" + info.getBitrate() + ".mp4");
            // A record whose file is absent is skipped rather than ending the search. Example: vid
            // v stored at bitrates 1 and 2 with only v_2.mp4 on disk plays polyvdownload/v_2.mp4.
            if (info.getVid().equals(lesson.getVid()) && file.exists()) {
                videoView.setMediaController(new MediaController(this));
                videoView.setVideoPath(file.getPath());
                videoView.start();
                // Returning here keeps the not-found toast below from showing once playback has
                // begun.
                return;
            }
        }
        // Reached when no record matched, including an empty download table; the screen stays open
        // with its titles but no video.
        ToastUtils.show("视频文件不存在");
    }

    @OnClick({R.id.img_Back})
    public void onViewClick(View view) {
        finish();
    }

    /**
     * The extra keys must match the ones initData reads.
     */
    public static void launch(Context context, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lesson,
                              CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course) {
        Intent intent = new Intent(context, DownloadVideoPlayActivity.class);
        intent.putExtra("list_bean", lesson);
        intent.putExtra("course_bean", course);
        context.startActivity(intent);
    }
}
