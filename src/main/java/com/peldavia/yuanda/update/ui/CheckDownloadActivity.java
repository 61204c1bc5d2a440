/*
 * Shows a course's chapters and lessons as a collapsible checklist and starts video downloads for
 * the lessons the user ticks. initData reads the course from the intent, sets each lesson's
 * download state (0 not downloaded, 1 in progress, 2 done) from the saved Polyv records in
 * syncDownloadStates, then builds the list in setupChapters. The start button asks for storage
 * permissions and calls startDownloads, which passes each checked lesson in state 0 to
 * downloadVideo. downloadVideo fetches video info in a background task, inserts a record through
 * the shared database helper, starts a Polyv downloader and queues the same file with OkDownload.
 * DownloadProgressListener writes the final size back through that helper.
 */
package com.peldavia.yuanda.update.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.update.adapter.CheckDownloadAdapter;
import com.peldavia.yuanda.update.entity.CourseEntity;
import com.peldavia.yuanda.utils.LogUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.player.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CheckDownloadActivity extends BaseActivity {
    @BindView(R.id.rv_table)
    RecyclerView recyclerView;
    CheckDownloadAdapter adapter;

    /**
     * Holds only chapter entries; lessons are reached through each chapter's own list, not added
     * here.
     */
    private List<MultiItemEntity> items;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_start_down)
    TextView tvStart;

    @BindView(R.id.cb_check_all_item)
    CheckBox checkBox;

    /**
     * Static so the static DownloadProgressListener can write records through it; it is assigned
     * in syncDownloadStates, and downloadVideo starts nothing while it is still null.
     */
    private static PolyvDownloadSQLiteHelper downloadManager;
    /**
     * Read from the COURSE_BEAN extra and may be null; setupChapters and setAllChecked check for
     * that, while syncDownloadStates and startDownloads read course.getChapter() directly.
     */
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course;


    /**
     * 处理章节数据
     */

    private void setupChapters() {
        // The list is rebuilt on each call, so the adapter created below always gets a fresh list.
        items = new ArrayList<>();

        // 1. 安全校验：防止 NPE
        if (course != null && course.getChapter() != null) {

            // 2. 遍历章节
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : course.getChapter()) {

                // 3. 处理章节下的课时列表
                if (chapter.getList() != null && chapter.getList().size() > 0) {
                    int size = chapter.getList().size();

                    // A chapter with a single lesson marks it both first and end, because i is
                    // then 0 and size - 1 at the same time.
                    for (int i = 0; i < size; i++) {
                        CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lesson = chapter.getList().get(i);

                        // 标记当前章节的最后一个
                        if (i == size - 1) {
                            lesson.setEnd(true);
                        }

                        // 标记当前章节的第一个
                        if (i == 0) {
                            lesson.setFirst(true);
                        }

                        // 设置子项类型
                        lesson.setItemType(1);
                    }

                    // 4. 处理父级章节类型和列表引用
                    chapter.setItemType(0);
                    chapter.setList(chapter.getList());
                }

                // 5. 加入总列表
                items.add(chapter);


            }
        }

        adapter = new CheckDownloadAdapter(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
        });

        // Collapses each chapter the adapter reports as expanded, without animation, so the screen
        // opens on chapter rows; the cast expects every entry in the adapter data to be a chapter
        // bean.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean) adapter.getData().get(i)).isExpanded()) {
                adapter.collapse(i, false);
            }
        }

    }

    /**
     * 根据已有的下载记录同步课时的下载状态
     */
    private void syncDownloadStates() {
        // Runs before setupChapters so the first rows already show synced states. It expects
        // course to be non-null; chapters without a lesson list are skipped.
        downloadManager = PolyvDownloadSQLiteHelper.getInstance(context);
        // All saved download records are read once here and then matched against every lesson.
        List<PolyvDownloadInfo> latestItems = downloadManager.getAll();

        // 遍历课时更新进度状态
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : course.getChapter()) {
            if (chapter.getList() == null) {
                continue;
            }
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lesson : chapter.getList()) {
                // 更新课时的下载进度和状态
                updateDownloadState(latestItems, lesson);
            }
        }
    }


    //开始下载
    private void startDownloads() {
        // 1. 遍历 course 下的所有章节和课时
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : course.getChapter()) {
            if (chapter.getList() == null) {
                continue;
            }

            // 2. 遍历章节下的具体课时
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lesson : chapter.getList()) {

                // 3. 校验逻辑：
                // - 必须是 '未下载' 状态
                // - 必须 '被用户勾选'
                // - 必须有 Vid
                if (lesson.getDownloadState() == 0 && lesson.isChecked()) {

                    if (lesson.getVid() != null) {
                        // 4. 数据填充
                        lesson.setCourse_name(course.getName());
                        lesson.setParent_name(chapter.getName());

                        // 5. 执行下载任务
                        downloadVideo(lesson);
                    }
                }
            }
        }

        // 6. 刷新页面
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // The key must match the one used in start.
        course = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra("COURSE_BEAN");
        if (course != null) {
            title.setText(course.getName());
        }


        syncDownloadStates();

        setupChapters();


        // Ticking the header checkbox sets every lesson and unticking clears them all, whatever
        // their download state.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setAllChecked(isChecked);
        });
    }


    /**
     * Sets the checked flag on every lesson of every chapter, including finished ones, then
     * redraws the list; with no course or chapters only the redraw happens.
     */
    public void setAllChecked(boolean checked) {
        if (course != null && course.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : course.getChapter()) {
                if (chapter.getList() != null) {
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lesson : chapter.getList()) {
                        lesson.setChecked(checked);
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_Back, R.id.tv_start_down, R.id.tv_cache})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_start_down:
                // startDownloads runs from the callback given to requestPermission, with read and
                // write external storage requested together.
                requestPermission(permissions -> {
                    startDownloads();
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                break;
            case R.id.tv_cache:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_down;
    }

    /**
     * Stores the course under the COURSE_BEAN key that initData reads, passed as a Serializable
     * extra.
     */
    public static void start(Context context, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean) {
        Intent intent = new Intent(context, CheckDownloadActivity.class);
        intent.putExtra("COURSE_BEAN", courseBean);
        context.startActivity(intent);
    }


    @SuppressLint("WrongConstant")
    public void downloadVideo(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean) {

        // The callback runs in onPostExecute on the main thread. A failed fetch or an error code
        // puts the lesson back in state 0, so that it can be started again.
        AsyncTask<String, Void, PolyvVideoVO> task = new VideoInfoTask(videoVO -> {

            // A null result means loading the video info threw in the background task.
            if (videoVO == null) {
                listBean.setDownloadState(0);
                adapter.notifyDataSetChanged();
                ToastUtils.show("获取下载信息失败，请重试", Toast.LENGTH_SHORT);
                return;
            }

            // A null code or "0" counts as no error; any other code is logged and shown to the
            // user.
            if (videoVO.getPlayerErrorCode() != null && !videoVO.getPlayerErrorCode().equals("0")) {
                String msgCn = videoVO.getPlayerErrorTipsZhCn();
                String msgEn = videoVO.getPlayerErrorTipsEn();
                LogUtils.log("视频错误状态码: " + videoVO.getPlayerErrorCode());
                LogUtils.log("视频错误提示: " + msgCn);
                // 优先显示中文，没有则显示英文
                ToastUtils.show(!TextUtils.isEmpty(msgCn) ? msgCn : msgEn, Toast.LENGTH_LONG);
                listBean.setDownloadState(0);
                adapter.notifyDataSetChanged();
                return;
            }

            // The level used for the file size, the downloader and the MP4 URL is the number of
            // bit-rate names for the video's dfNum, or 0 when no array comes back; three names,
            // for example, give level 3.
            String[] bitRates = PolyvBitRate.getBitRateNameArray(videoVO.getDfNum());
            int defaultLevel = bitRates != null ? bitRates.length : 0;

            PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(listBean.getVid(), videoVO.getDuration(),
                    videoVO.getFileSizeMatchVideoType(defaultLevel, 0), defaultLevel, listBean.getName());
            downloadInfo.setFileType(0);
            // The extra holds the lesson as JSON, including the course and chapter names set in
            // startDownloads.
            downloadInfo.setExtra(new Gson().toJson(listBean));


            // When the helper is missing or reports this record as already added, a toast is shown
            // and no record is inserted and no download started.
            if (downloadManager == null || downloadManager.isAdd(downloadInfo)) {
                ((Activity) context).runOnUiThread(() -> ToastUtils.show("该视频已下载", Toast.LENGTH_SHORT));
                return;
            }
            // 加入下载列表
            downloadManager.insert(downloadInfo);
            // 使用保利威SDK创建下载器

            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(
                    listBean.getVid(),
                    defaultLevel,
                    downloadInfo.getFileType()
            );
            // 设置下载进度监听
            downloader.setPolyvDownloadProressListener2(new DownloadProgressListener(context, downloadInfo));
            // 启动下载
            downloader.start(context);
            // The players and the classroom's lesson list find downloaded lessons among okserver's tasks.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean lesson = new Gson().fromJson(downloadInfo.getExtra(), CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean.class);
            // The task tag joins classroom id and lesson id with an underscore, so classroom 12
            // and lesson 345 give "12_345"; the extra JSON is read back as a CourseDetailsBean
            // lesson, so only fields with matching names carry over.
            OkDownload.request(lesson.getClassroom_id() + "_" + lesson.getId(), OkGo.<File>get(videoVO.getMp4(defaultLevel))).extra1(lesson).save().start();


        });

        // 更新UI状态
        listBean.setDownloadState(1);
        task.execute(new String[]{listBean.getVid()});
    }


    /**
     * Matches records to the lesson by vid; when several records share a vid the last one decides,
     * and a lesson with no match keeps its current state.
     */
    private void updateDownloadState(List<PolyvDownloadInfo> downloadedInfos, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean){
        if (downloadedInfos != null) {
            for (PolyvDownloadInfo info : downloadedInfos) {
                if (info.getVid().equals(listBean.getVid())) {
                    long downloadedSize = info.getPercent(); // 已完成的字节数
                    long totalSize = info.getTotal();      // 总字节数

                    // 计算进度百分比 (0-100)
                    int downloadProgress = 0;
                    // A zero total leaves progress at 0, which gives state 1; 512 of 1024 gives 50
                    // and state 1, 1023 of 1024 truncates to 99 and stays in state 1, and 1024 of
                    // 1024 gives 100 and state 2.
                    if (totalSize != 0) {
                        downloadProgress = (int) (downloadedSize * 100 / totalSize);
                    }

                    // 进度为 100 时显示已完成，否则为下载中
                    if (downloadProgress == 100) {
                        listBean.setDownloadState(2); // 已完成
                    } else {
                        listBean.setDownloadState(1);
                    }
                }
            }
        }
    }



    // 内部类实现视频信息异步加载
    private interface VideoInfoCallback {
        void onVideoInfo(PolyvVideoVO videoVO);
    }

    public static class VideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {
        private final VideoInfoCallback callback;

        VideoInfoTask(VideoInfoCallback callback) {
            this.callback = callback;
        }

        @Override
        protected PolyvVideoVO doInBackground(String... vids) {
            try {
                // Only the first vid is loaded; any exception is logged with its full message and
                // turned into null.
                return PolyvSDKUtil.loadVideoJSON2Video(vids[0]);
            } catch (Exception e) {
                LogUtils.log(PolyvSDKUtil.getExceptionFullMessage(e, -1));
                return null;
            }
        }

        @Override
        protected void onPostExecute(PolyvVideoVO polyvVideoVO) {
            super.onPostExecute(polyvVideoVO);
            // onPostExecute runs on the main thread, so the callback can touch the adapter and
            // show toasts directly.
            callback.onVideoInfo(polyvVideoVO);
        }
    }


    /**
     * Static and holding the context only weakly, so a running download does not keep the activity
     * alive; records are updated through the static downloadManager.
     */
    public static class DownloadProgressListener implements IPolyvDownloaderProgressListener2 {
        private WeakReference<Context> contextRef;
        private long fileSize;
        private PolyvDownloadInfo downloadItem;

        DownloadProgressListener(Context context, PolyvDownloadInfo item) {
            contextRef = new WeakReference<>(context);
            downloadItem = item;
        }

        @Override
        public void onDownload(long current, long total) {
            // Only the latest total is kept; the current byte count is not stored.
            fileSize = total;
        }

        @Override
        public void onDownloadSuccess(int bitrate) {
            // If onDownload never reported a total, 1 is used so the stored amounts are equal and
            // non-zero, which updateDownloadState reads as 100 percent and state 2.
            if (fileSize == 0) {
                fileSize = 1;
            }
            downloadItem.setBitrate(bitrate);
            downloadManager.update(downloadItem, fileSize, fileSize);
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason cause) {
            // The message combines the SDK's text for this error type and file type with the
            // numeric code of the error type.
            String errorMsg = PolyvErrorMessageUtils.getDownloaderErrorMessage(cause.getType(), downloadItem.getFileType()) + "(error code " + cause.getType().getCode() + ")";
            LogUtils.log(errorMsg);
            // The toast is skipped once the context has been collected.
            if (contextRef.get() != null) {
                Toast.makeText(contextRef.get(), errorMsg, Toast.LENGTH_LONG).show();
            }
        }
    }

}
