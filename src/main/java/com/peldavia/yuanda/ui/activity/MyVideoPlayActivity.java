/*
 * Plays the videos of one classroom, either from a finished download or as a stream, next to a
 * catalogue list whose rows are courses holding chapters and items. initViews reads the classroom
 * id and asks the presenter for course details; in offline mode it first starts the item passed in
 * the intent. From there each presenter callback starts the next request: course details, then
 * watch records, then either saved progress (offline) or the last watched item, then video info.
 * The ids courseId/chapterId/itemId and the positions courseIndex/chapterIndex/itemIndex describe
 * the current item and must stay in step, because playNextVideo advances by position while reports
 * and requests go by id. Progress is reported on pause, on completion, on next and on a catalogue
 * change, always before the ids move.
 */
package com.peldavia.yuanda.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BasePlayerActivity;
import com.peldavia.yuanda.bean.ComboDetailBean;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean;
import com.peldavia.yuanda.bean.LastWatchVideoBean;
import com.peldavia.yuanda.bean.PartCourseDetailsBean;
import com.peldavia.yuanda.bean.VideoBean;
import com.peldavia.yuanda.bean.VideoRecordBean;
import com.peldavia.yuanda.presenter.BaseCoursePresenter;
import com.peldavia.yuanda.presenter.ComboDetailPresenter;
import com.peldavia.yuanda.ui.adapter.MyVideoPlayAdapter;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.LogUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.video.AliyunVodPlayerView;
import com.peldavia.yuanda.video.PlayerSettings;
import com.peldavia.yuanda.video.ScreenMode;
import com.peldavia.yuanda.video.ScreenUtils;
import com.peldavia.yuanda.video.ShowMoreDialog;
import com.peldavia.yuanda.video.ShowMoreView;
import com.peldavia.yuanda.view.CourseVideoView;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.OkDownload;

import java.util.List;

/**
 * 我的视频播放页面
 */
public class MyVideoPlayActivity extends BasePlayerActivity implements CourseVideoView, MyVideoPlayAdapter.ItemSelectListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;
    @BindView(R.id.tv_Off_Line_Video)
    TextView tvOffLineVideo;
    @BindView(R.id.rv_Video_List)
    RecyclerView rvVideoList;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    /**
     * Created in initViews as a ComboDetailPresenter; every callback of this view answers one of
     * its requests.
     */
    BaseCoursePresenter presenter;
    AliyunVodPlayerView playerView;
    /**
     * classroomId comes from the intent and stays fixed; the next three ids name the item being
     * played and are parsed from the string ids of the beans.
     */
    int classroomId;
    int courseId;
    int chapterId;
    int itemId;
    ShowMoreDialog moreDialog;
    ShowMoreDialog episodeDialog;
    MyVideoPlayAdapter catalogueAdapter;

    /**
     * Positions of the current item inside courseData, set by locateCurrentVideo,
     * onVideoRecordsLoaded and onLastWatchLoaded and advanced by playNextVideo; they stay at their
     * old values when a lookup finds nothing.
     */
    private int courseIndex;
    private int chapterIndex;
    private int itemIndex;
    /**
     * When this equals the offline-video tag from the intent, the page starts the passed local
     * item at once and later restores its saved progress instead of asking for the last watched
     * item.
     */
    private String tag;
    /**
     * Null until onCourseDetailLoaded; playNextVideo, locateCurrentVideo, onNewIntent and the
     * later callbacks walk it without a null check, so they need it loaded first.
     */
    private CourseDetailsBean.DataBean courseData;
    /**
     * Null while streaming; onPause and onResume write markers into this file when it is set.
     */
    String localVideoPath;

    // 本地视频文件未就绪时，重新处理文件状态
    private void syncLocalVideoState() {
        // Runs only when a path is set and the file is gone; it recreates the file with empty
        // content, whereas onPause writes "1" into an existing one.
        if (localVideoPath != null && !AppUtils.fileExists(localVideoPath)) {
            AppUtils.createFile(localVideoPath);
            AppUtils.writeFile(localVideoPath, "");
        }
    }

    // 在下载列表中查找当前小节的本地视频路径
    private String findLocalVideoPath() {
        // Restores the finished download tasks on every call, so the result follows the current
        // download records.
        List<DownloadTask> downList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < downList.size(); i++) {
            Progress progress = downList.get(i).progress;
            // extra1 holds the item bean stored with the download; entries without one are
            // skipped.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
            if (bean != null) {
                // The first download entry whose classroom and item ids match and whose file is
                // still there wins. Ids are compared as strings, so the int fields are converted first.
                if (bean.getClassroom_id().equals(String.valueOf(classroomId)) && bean.getId().equals(String.valueOf(itemId))
                        && AppUtils.fileExists(progress.filePath)) {
                    return progress.filePath;
                }
            }
        }
        // Null means no finished, still present download for the current item, and
        // onVideoInfoLoaded then streams instead.
        return null;
    }

    // 获取当前播放位置并上报学习进度
    private void reportPlayProgress() {
        // playerView is null after onDestroy, so this becomes a no-op then.
        if (playerView != null) {
            long currentPosition = playerView.getCurrentPosition();
            // The position is in milliseconds and is sent as seconds, for example 83500 ms becomes
            // 83.5. All four ids go with it, so callers report before changing the ids.
            presenter.saveWatchProgress(classroomId, courseId, chapterId, itemId, currentPosition / 1000.0, this);
        }
    }

    // 播放下一个视频
    private void playNextVideo() {
        // Advances in this order: next item of the chapter, else the first item of the next
        // chapter, else the first item of the first chapter of the next course. For example, with
        // 3 items and itemIndex 2, 3 > 3 fails and the next chapter is tried.
        int items = courseData.getCourse().get(courseIndex).getChapter().get(chapterIndex).getList().size();
        if (items > itemIndex + 1) {
            //当前章节的小节,并且不是当前章节的最后一小节
            itemIndex++;
            itemId = Integer.parseInt(courseData.getCourse().get(courseIndex).getChapter().get(chapterIndex).getList().get(itemIndex).getId());
        } else if (courseData.getCourse().get(courseIndex).getChapter().size() > chapterIndex + 1) {
            //当前课程章节,并且不是当前课程章节的最后一章
            chapterIndex++;
            itemIndex = 0;
            ChapterBean chapterBean = courseData.getCourse().get(courseIndex).getChapter().get(chapterIndex);
            chapterId = Integer.parseInt(chapterBean.getId());
            // Needs the next chapter to hold at least one item, because get(0) is read without a
            // check.
            itemId = Integer.parseInt(chapterBean.getList().get(0).getId());
        } else if (courseData.getCourse().size() > courseIndex + 1) {
            //不是最后一门课程,进入下一门课程
            courseIndex++;
            chapterIndex = 0;
            itemIndex = 0;
            CourseBean courseBean = courseData.getCourse().get(courseIndex);
            courseId = Integer.parseInt(courseBean.getId());
            chapterId = Integer.parseInt(courseBean.getChapter().get(0).getId());
            // Needs the next course's first chapter to hold at least one item for the same reason.
            itemId = Integer.parseInt(courseBean.getChapter().get(0).getList().get(0).getId());
        } else {
            // On the last item of the last course only the toast is shown; ids and positions keep
            // their values and no request is made.
            ToastUtils.show("您已经完成当前课程学习!");
            return;
        }
        // Reached only when one of the branches moved the ids; the answer arrives in
        // onVideoInfoLoaded.
        presenter.getVideoInfo(classroomId, courseId, chapterId, itemId, this, true);
    }

    //显示选集内容
    final void showEpisodeDialog() {
        // A new dialog is built on each call but reuses catalogueAdapter, the same adapter
        // instance as the page list, so both show the same data.
        episodeDialog = new ShowMoreDialog(MyVideoPlayActivity.this);
        View view = LayoutInflater.from(MyVideoPlayActivity.this).inflate(R.layout.alivc_dialog_select_episode, null);
        RecyclerView rvCatalogue = view.findViewById(R.id.rv_video_list);
        ((SimpleItemAnimator) rvCatalogue.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCatalogue.setLayoutManager(new LinearLayoutManager(MyVideoPlayActivity.this));
        rvCatalogue.setAdapter(catalogueAdapter);
        episodeDialog.setContentView(view);
        episodeDialog.show();
    }

    //显示更多内容
    final void showMoreDialog() {
        // The dialog view starts from a settings object filled with the player's current speed and
        // its volume cast to int.
        moreDialog = new ShowMoreDialog(MyVideoPlayActivity.this);
        //自定义样式的布局也可以，这个也可以理解是一个view的话，就是更多界面的内容
        PlayerSettings playerSettings = new PlayerSettings();
        playerSettings.setSpeed(playerView.getCurrentSpeed());
        playerSettings.setVolume((int) playerView.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(MyVideoPlayActivity.this, playerSettings);
        moreDialog.setContentView(showMoreView);
        moreDialog.show();
        showMoreView.setOnSpeedCheckedChangedListener(new SpeedCheckedListener(this));
        if (playerView != null) {
            showMoreView.setBrightness(playerView.getScreenBrightness());
        }
        //亮度seekbar值改变监听
        showMoreView.setOnLightSeekChangeListener(new LightSeekListener(this));
        if (playerView != null) {
            showMoreView.setVoiceVolume(playerView.getCurrentVolume());
        }
        //音量seekbar值改变监听
        showMoreView.setOnVoiceSeekChangeListener(new VoiceSeekListener(this));
    }

    // 根据屏幕方向调整视频画面布局
    private void adjustVideoLayout() {
        // Nothing to size once the player has been released.
        if (playerView == null) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        // In portrait the height is width × 9 / 16 truncated, e.g. a 1080 px wide screen gives 607
        // px (607.5 cut to int); in landscape both sides match the parent.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏：视频画面高度为屏幕宽度的16:9比例
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Leaving landscape also clears the fullscreen flag and shows the system bars again.
            playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.height = (int) (ScreenUtils.getScreenWidth(this) * 9.0f / 16.0f);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏：视频画面填充整个屏幕
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        }
    }

    // 设置更多、选集点击监听，并加载课程封面图
    private void loadCover(String img) {
        //自定义更多布局的点击
        playerView.setOnShowMoreClickListener(new ShowMoreClickListener(this));
        playerView.setOnSelectEpisodeClickListener(new SelectEpisodeClickListener(this));
        //封面图的设置
        if (img != null) {
            // The cover is requested only when the course has an image URL; CoverLoadListener
            // receives the loaded image.
            Glide.with(this).load(img).into(new CoverLoadListener(this));
        }
    }

    @Override
    public void initViews() {
        // The presenter must exist before getCourseDetails below and before any progress report.
        presenter = new ComboDetailPresenter(this);
        playerView = findViewById(R.id.ali_PlayVideo);
        Intent intent = getIntent();
        // The classroom id arrives as a string extra and is parsed here; a missing or non-numeric
        // value makes parseInt throw.
        classroomId = Integer.parseInt(intent.getStringExtra("classroom_id"));
        tag = intent.getStringExtra("tag");
        // Offline mode takes the course, chapter and item ids from the passed bean's course_id,
        // parent_id and id fields and starts playback without waiting for course details.
        if (tag != null && tag.equals("离线视频")) {
            // 离线模式：直接读取本地视频信息并播放
            ListBean bean = (ListBean) intent.getSerializableExtra("localVideoBean");
            courseId = Integer.parseInt(bean.getCourse_id());
            chapterId = Integer.parseInt(bean.getParent_id());
            itemId = Integer.parseInt(bean.getId());
            tvVideoTitle.setText(bean.getName());
            localVideoPath = bean.getLocalVideo();
            // Makes sure the local file exists before it is handed to playVideo.
            if (!AppUtils.fileExists(localVideoPath)) {
                AppUtils.createFile(localVideoPath);
                AppUtils.writeFile(localVideoPath, "");
            }
            playVideo(bean.getVid(), true, true, bean.getName(), localVideoPath);
        }
        // The adapter starts with no data; refreshCourseList or setNewData fills it once the
        // course details and records arrive.
        catalogueAdapter = new MyVideoPlayAdapter(R.layout.course_catalogue_item, null);
        ((SimpleItemAnimator) rvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        rvVideoList.setAdapter(catalogueAdapter);
        catalogueAdapter.setItemSelectListener(this);
        catalogueAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        playerView.setOrientationChangeListener(new OrientationChangeListener(this));
        playerView.setOnFirstFrameStartListener(new FirstFrameStartListener(this));
        // Starts the callback chain that ends in onCourseDetailLoaded and onVideoRecordsLoaded.
        presenter.getCourseDetails(classroomId, this);
        //设置错误监听
        playerView.setOnErrorListener(new ErrorListener(this));
        // The error listener is registered before initPlayer runs.
        playerView.initPlayer();
        //设置显示、隐藏监听
        playerView.setOnControlViewHideCallBack(new ControlViewHideListener(this));
        //设置自动连播监听
        playerView.setOnCompletionListener(()->{
            // Reporting before playNextVideo sends the position under the ids of the video that
            // just ended.
            reportPlayProgress();
            playNextVideo();
        });
        //设置点击下一集监听
        playerView.setOnPlayNextClickListener(() -> {
            reportPlayProgress();
            playNextVideo();
        });
        //给播放器设置referer请求头
        PlayerConfig config = playerView.getPlayerConfig();
        config.setCustomHeaders(new String[]{"referer:https://www.course-platform.example/"});
        playerView.setPlayerConfig(config);

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_video_play;
    }

    @Override
    public void initStatusBar() {
        // The page opens non-fullscreen with a black status bar and visible system UI.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Walks courseData to turn the current ids into positions by parsing each string id; the break
     * leaves only the innermost loop, so if ids repeat the last match wins.
     */
    public void locateCurrentVideo() {
        for (int i = 0; i < courseData.getCourse().size(); i++) {
            if (courseId == Integer.parseInt(courseData.getCourse().get(i).getId())) {
                for (int j = 0; j < courseData.getCourse().get(i).getChapter().size(); j++) {
                    if (chapterId == Integer.parseInt(courseData.getCourse().get(i).getChapter().get(j).getId())) {
                        for (int k = 0; k < courseData.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                            if (itemId == Integer.parseInt(courseData.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                                courseIndex = i;
                                chapterIndex = j;
                                itemIndex = k;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen Back returns the player to small mode instead of leaving the page.
        if (playerView.getScreenMode() == ScreenMode.Full) {
            playerView.changeScreenMode(ScreenMode.Small, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // The player is paused, released and emptied, then set to null so the null checks
        // elsewhere skip it; the presenter is shut down last.
        super.onDestroy();
        if (playerView != null) {
            playerView.pause();
            playerView.release();
            playerView.removeAllViews();
            playerView = null;
        }
        presenter.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the finished downloads into the catalogue; it expects courseData to be loaded
        // already.
        refreshCourseList(courseData.getCourse());
    }

    @Override
    public void onPause() {
        // The player is paused before the position is read, so the reported value does not move
        // while it is sent.
        super.onPause();
        if (playerView != null) {
            playerView.pause();
        }
        reportPlayProgress();
        // 暂停时将已就绪的本地视频文件状态设为"1"
        if (localVideoPath != null && AppUtils.fileExists(localVideoPath)) {
            AppUtils.createFile(localVideoPath);
            AppUtils.writeFile(localVideoPath, "1");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerView != null) {
            // Resumes the player, then restores the local file if it disappeared.
            playerView.resume();
        }
        syncLocalVideoState();
    }

    @OnClick({R.id.img_Back, R.id.tv_Off_Line_Video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_Off_Line_Video:
                // 点击离线视频按钮，检查存储权限后跳转到下载列表页
                if (courseData != null) {
                    requestPermission(permissions -> {
                        Intent intent = new Intent(MyVideoPlayActivity.this, DownloadVideoActivity.class);
                        intent.putExtra("classroom_id", classroomId);
                        intent.putExtra("chapter", courseData.getCourse());
                        startActivity(intent);
                    }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
                break;
        }
    }

    @Override
    public void onNetworkChanged(int type) {
        super.onNetworkChanged(type);
        // Type 0 is treated as mobile data, and the toast appears only when the WIFIPlay setting
        // is "0".
        if (type == 0) {
            //切换到流量
            if (AppUtils.getString("WIFIPlay").equals("0")) {
                ToastUtils.show("当前正在使用手机移动网络流量");
            }
        }
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onCourseDetailLoaded(CourseDetailsBean.DataBean courseData) {
        // courseData must be stored before the records request, because onVideoRecordsLoaded walks
        // it.
        this.courseData = courseData;
        loadCover(courseData.getImg());
        tvTitle.setText(courseData.getName());
        presenter.getVideoRecords(classroomId, this);
    }

    @Override
    public void onPartCourseDetailLoaded(PartCourseDetailsBean.DataBean partCourseData) {

    }

    @Override
    public void onVideoRecordsLoaded(List<VideoRecordBean.DataBean> records) {
        // For each catalogue item, the first record with the same item id copies its chapter_time
        // into the item's duration; the work grows as items times records.
        for (int i = 0; i < courseData.getCourse().size(); i++) {
            for (int j = 0; j < courseData.getCourse().get(i).getChapter().size(); j++) {
                for (int k = 0; k < courseData.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                    for (int m=0;m<records.size();m++) {
                        if (records.get(m).getItem_id().equals(courseData.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                            courseData.getCourse().get(i).getChapter().get(j).getList().get(k).setDuration(records.get(m).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }
        // Offline branch: marks the chapter and item being played, scrolls by course index because
        // list rows are courses, shows the list without download paths and asks for the saved
        // progress of the item already playing.
        if (tag!=null&&tag.equals("离线视频")){
            //找到本地视频的位置,并滚动到当前位置
            for (int i = 0; i < courseData.getCourse().size(); i++) {
                if (String.valueOf(courseId).equals(courseData.getCourse().get(i).getId())) {
                    for (int j = 0; j < courseData.getCourse().get(i).getChapter().size(); j++) {
                        if (String.valueOf(chapterId).equals(courseData.getCourse().get(i).getChapter().get(j).getId())) {
                            courseData.getCourse().get(i).getChapter().get(j).setLastPlayVideo(true);
                            for (int k = 0; k < courseData.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                                if (String.valueOf(itemId).equals(courseData.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                                    courseData.getCourse().get(i).getChapter().get(j).getList().get(k).setLastPlayVideo(true);
                                    rvVideoList.scrollToPosition(i);
                                    courseIndex = i;
                                    chapterIndex = j;
                                    itemIndex = k;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            catalogueAdapter.setNewData(courseData.getCourse());
            presenter.getWatchProgress(classroomId, courseId, chapterId, itemId, this);
        } else {
            // Online branch: fills download paths into the list, then asks which video was watched
            // last.
            refreshCourseList(courseData.getCourse());
            presenter.getLastWatchVideo(classroomId, this);
        }

    }

    @Override
    public void onLastWatchLoaded(com.peldavia.yuanda.bean.LastWatchVideoBean.DataBean dataBean) {
        // The ids are set from the record even if no matching item exists; the positions then keep
        // their previous values.
        courseId = Integer.parseInt(dataBean.getCourse_id());
        chapterId = Integer.parseInt(dataBean.getChapter_id());
        itemId = Integer.parseInt(dataBean.getItem_id());
        for (int i = 0; i < courseData.getCourse().size(); i++) {
            if (dataBean.getCourse_id().equals(courseData.getCourse().get(i).getId())) {
                for (int j = 0; j < courseData.getCourse().get(i).getChapter().size(); j++) {
                    if (dataBean.getChapter_id().equals(courseData.getCourse().get(i).getChapter().get(j).getId())) {
                        courseData.getCourse().get(i).getChapter().get(j).setLastPlayVideo(true);
                        for (int k = 0; k < courseData.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                            if (dataBean.getItem_id().equals(courseData.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                                courseData.getCourse().get(i).getChapter().get(j).getList().get(k).setLastPlayVideo(true);
                                rvVideoList.scrollToPosition(i);
                                courseIndex = i;
                                chapterIndex = j;
                                itemIndex = k;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The list is refreshed with the new marks before the video info request for the last
        // watched item.
        refreshCourseList(courseData.getCourse());
        presenter.getVideoInfo(classroomId, courseId, chapterId, itemId, this, false);
    }

    @Override
    public void autoPlayFirstVideo() {
        // Picks the first item of the first chapter of the first course; all three lists must be
        // non-empty.
        courseId = Integer.parseInt(courseData.getCourse().get(0).getId());
        chapterId = Integer.parseInt(courseData.getCourse().get(0).getChapter().get(0).getId());
        itemId = Integer.parseInt(courseData.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
        presenter.getVideoInfo(classroomId, courseId, chapterId, itemId, this, false);
        playerView.setAutoPlay(false);
    }

    @Override
    public void seekToSavedProgress(String seconds) {
        // The saved value is in seconds and is moved back one second before conversion to
        // milliseconds, never below 0. For example, "125.5" gives 124500 ms.
        long savedPosition = Math.max(0, (long) ((Double.parseDouble(seconds) - 1) * 1000));
        LogUtils.log("保存的视频进度" + savedPosition);
        LogUtils.log("当前视频的长度" + playerView.getDuration());
        // Near the end the video restarts: with a 600000 ms duration and a saved 590000 ms, 605000
        // >= 600000, so it seeks to 0; playback starts in both cases.
        if ((savedPosition + 15 * 1000) >= playerView.getDuration()) {
            playerView.seekTo(0);
        } else {
            playerView.seekTo(savedPosition);
        }
        playerView.start();
    }

    @Override
    public void scrollToCurrentItem(int offset) {
        // offset is the pixel offset from the top of the list for the current course row.
        LinearLayoutManager manager = (LinearLayoutManager) rvVideoList.getLayoutManager();
        if (manager != null) {
            // The row index is courseIndex because each list row is one course.
            manager.scrollToPositionWithOffset(courseIndex, offset);
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void setPurchaseState(int result) {

    }

    @Override
    public void onVideoInfoLoaded(VideoBean videoInfo, boolean isLocal) {
        // 优先查找已下载的本地视频
        localVideoPath = findLocalVideoPath();
        if (localVideoPath != null) {
            if (!AppUtils.fileExists(localVideoPath)) {
                AppUtils.createFile(localVideoPath);
                AppUtils.writeFile(localVideoPath, "");
            }
            tvVideoTitle.setText(videoInfo.getData().getName());
            playVideo(videoInfo.getData().getVid(), true, true, videoInfo.getData().getName(), localVideoPath);
        } else {
            // On mobile data with WIFIPlay set to "1" only a toast is shown and nothing is played.
            if (AppUtils.networkType == 0 && AppUtils.getString("WIFIPlay").equals("1")) {
                ToastUtils.show("请在设置中允许流量播放");
            } else {
                tvVideoTitle.setText(videoInfo.getData().getName());
                UrlSource urlSource = new UrlSource();
                urlSource.setTitle(videoInfo.getData().getName());
                urlSource.setUri(videoInfo.getData().getVideo().trim().replace(" ", "%20"));
                // The stream is started by vid and name with no local path.
                playVideo(videoInfo.getData().getVid(), true, false, videoInfo.getData().getName(), null);
            }
        }
    }

    public void refreshCourseList(List<CourseBean> courseList) {
        // Rebuilds each item's local path: it is first cleared, then set to the file path of every
        // finished download with the same classroom and item id, so the last match wins; unlike
        // findLocalVideoPath, file existence is not checked.
        List<DownloadTask> downList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int j = 0; j < courseList.size(); j++) {
            for (int k = 0; k < courseList.get(j).getChapter().size(); k++) {
                for (int i = 0; i < courseList.get(j).getChapter().get(k).getList().size(); i++) {
                    //设置默认为未下载状态
                    courseList.get(j).getChapter().get(k).getList().get(i).setLocalVideo(null);
                    for (int m = 0; m < downList.size(); m++) {
                        Progress progress = downList.get(m).progress;
                        ListBean bean = (ListBean) progress.extra1;
                        if (bean != null) {
                            if (bean.getClassroom_id().equals(String.valueOf(classroomId)) &&
                                    bean.getId().equals(courseList.get(j).getChapter().get(k).getList().get(i).getId())) {
                                courseList.get(j).getChapter().get(k).getList().get(i).setLocalVideo(progress.filePath);
                            }
                        }
                    }
                }
            }
        }
        catalogueAdapter.setNewData(courseList);
    }

    @Override
    public void onChapterChanged(int courseId, int chapterId, int itemId) {
        // Reports the old item before the ids change, then requests the new one and updates the
        // positions.
        reportPlayProgress();
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.itemId = itemId;
        presenter.getVideoInfo(classroomId, courseId, chapterId, itemId, this, true);
        locateCurrentVideo();
    }

    @Override
    public void playLocalVideo(String title, String localVideo, int courseId, int chapterId, int itemId) {
        // Plays a downloaded file directly through setLocalSource without a presenter request,
        // then updates the positions from the new ids.
        this.localVideoPath = localVideo;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.itemId = itemId;
        if (!AppUtils.fileExists(localVideo)) {
            AppUtils.createFile(localVideo);
            AppUtils.writeFile(localVideo, "");
        }
        tvVideoTitle.setText(title);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(localVideo);
        playerView.setLocalSource(urlSource);
        locateCurrentVideo();
    }

    @Override
    public void onComboDetailLoaded(ComboDetailBean bean) {
    }

    @Override
    public void onComboDetailRefreshed(ComboDetailBean bean) {

    }

    // 设置窗口亮度
    final void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps 0–255 onto the window's 0–1 brightness range, e.g. 128 gives about 0.502.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }
}
