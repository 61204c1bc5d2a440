/*
 * Shows one classroom (a course package) with a video player above its title, price, tags and
 * three tabs for description, syllabus and teachers. The data arrives through a chain of presenter
 * callbacks. initView asks for the course details, and onCourseDetailLoaded fills the page. Guests
 * then go straight to the first lesson, while other users load watch records, then the
 * last-watched or first lesson, and the purchase state. onVideoInfoLoaded prefers a finished
 * download over the remote URL and then asks for saved progress, and onPause reports the position
 * back. The classroom, course, chapter and item ids are shared by these callbacks and by
 * courseDetails, so each step relies on the one before it.
 */
package com.peldavia.yuanda.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.view.CourseVideoView;
import com.peldavia.yuanda.presenter.BaseCoursePresenter;
import com.peldavia.yuanda.presenter.ComboDetailPresenter;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.ComboDetailBean;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.GoodListBean;
import com.peldavia.yuanda.bean.LastWatchVideoBean;
import com.peldavia.yuanda.bean.PartCourseDetailsBean;
import com.peldavia.yuanda.bean.VideoBean;
import com.peldavia.yuanda.bean.VideoRecordBean;
import com.peldavia.yuanda.ui.adapter.MyVideoPlayAdapter;
import com.peldavia.yuanda.ui.custom_view.MyViewPager;
import com.peldavia.yuanda.ui.fragment.CourseCatalogueFragment;
import com.peldavia.yuanda.ui.fragment.CourseDescriptionFragment;
import com.peldavia.yuanda.ui.fragment.CourseTeacherFragment;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.utils.StringUtils;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.CustomerServiceUtils;
import com.peldavia.yuanda.utils.ShareUtils;
import com.peldavia.yuanda.video.AliyunVodPlayerView;
import com.peldavia.yuanda.video.BrightnessUtil;
import com.peldavia.yuanda.video.ShowMoreView;
import com.peldavia.yuanda.video.ShowMoreDialog;
import com.peldavia.yuanda.video.ScreenMode;
import com.peldavia.yuanda.video.PlayerSettings;
import com.peldavia.yuanda.video.ScreenUtils;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the presenter's view callbacks. The lesson the player is on is named by the courseId,
 * chapterId and itemId fields, which several callbacks overwrite in turn.
 */
public class CurriculumVideoPlayingNew  extends BaseActivity implements CourseVideoView, MyVideoPlayAdapter.ItemSelectListener {
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_Class_Hour)
    TextView tvClassHour;
    @BindView(R.id.tv_InDate)
    TextView tvInDate;
    @BindView(R.id.tv_Number_Of_Students)
    TextView tvNumberOfStudents;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_Old_Price)
    TextView tvOldPrice;
    @BindView(R.id.tv_curriculum_video_playing_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Download)
    TextView tvDownload;
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    /**
     * Not bound by ButterKnife; initView looks it up. onDestroy sets it to null, which is why
     * later lifecycle methods check it first.
     */
    AliyunVodPlayerView playerView;
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;
    @BindView(R.id.vp_Course_Details)
    MyViewPager vpCourseDetails;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;

    /**
     * The order must match the fragment order in setupTabs: description, catalogue, teachers.
     * highlightTab walks this array's length to reset every title.
     */
    private String[] tabTitles = new String[]{"课程详情", "课纲目录", "授课老师"};
    /**
     * Two titles, syllabus and teachers, walked by highlightShortTab in the same way.
     */
    private String[] shortTabTitles = {"课纲目录", "授课老师"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CourseCatalogueFragment catalogueFragment;
    private CourseTeacherFragment teacherFragment;
    private CourseDescriptionFragment descriptionFragment;
    /**
     * Parsed from the details' classroom_type in onCourseDetailLoaded and passed to setupTabs.
     */
    public int classroomType;
    /**
     * First taken from the "classroom_id" intent extra, then replaced by the id in the loaded
     * course details.
     */
    public int classroomId;
    /**
     * Together with chapterId and itemId this names the current lesson. Any of onChapterChanged,
     * playLocalVideo, onVideoRecordsLoaded or onLastWatchLoaded can set it. reportPlayProgress and
     * the progress request read it.
     */
    private int courseId;
    private int chapterId;
    private int itemId;
    private String videoUrl;
    private BaseCoursePresenter presenter;
    /**
     * Stays null until onCourseDetailLoaded. onVideoRecordsLoaded and onLastWatchLoaded read it
     * without a check, so they must only follow that callback.
     */
    private CourseDetailsBean.DataBean courseDetails;
    ShowMoreDialog moreDialog;
    /**
     * Starts at 0, which blocks downloads and sends the pay button to ordering. setPurchaseState
     * never stores a 1.
     */
    private int purchaseState;
    /**
     * Set from the "QuickPlay" extra or by onChapterChanged. It picks the last-watched lesson in
     * onVideoRecordsLoaded and allows the seek in seekToSavedProgress.
     */
    private boolean isQuickPlay;

    /**
     * Finds a local copy of the current lesson among finished downloads. OkDownload rebuilds the
     * task list, and each task's progress.extra1 carries the lesson bean stored at download time.
     * That bean's classroom and item ids are matched against classroomId and itemId.
     */
    private String findCachedVideoUrl() {
        // 从下载列表中查找已下载的该课程

        List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < list.size(); i++) {
            Progress progress = list.get(i).progress;

            // The cast assumes extra1 holds a lesson bean. Any other stored type would throw
            // ClassCastException here.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean =
                    (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;

            if (bean == null) {
                continue;
            }

            // Both ids are compared as strings, so a stored "07" will not match an int 7. The
            // first matching entry whose file is still there wins, and null is returned when
            // nothing matches.
            if (bean.getClassroom_id().equals(String.valueOf(classroomId)) &&
                    bean.getId().equals(String.valueOf(itemId)) && AppUtils.fileExists(progress.filePath)) {
                return progress.filePath;
            }
        }
        return null;
    }

    /**
     * Sends the current position in seconds. For example, a position of 83500 ms becomes 83.5. It
     * is called from onPause, and only for non-guests.
     */
    private void reportPlayProgress() {
        // A lesson that has not played (still at 0) keeps its saved time and last-watched place.
        if (playerView != null && playerView.getCurrentPosition() > 0) {
            long currentPosition = playerView.getCurrentPosition();
            double studyTime = currentPosition / 1000.0;
            presenter.saveWatchProgress(classroomId, courseId, chapterId, itemId, studyTime, this);
        }
    }

    /**
     * Builds the settings dialog, seeded with the player's current speed and volume. The three
     * listeners get this activity so that changes to speed, brightness and volume flow back to the
     * player and the window.
     */
    void showMoreDialog() {
        moreDialog = new ShowMoreDialog(this);
        PlayerSettings settings = new PlayerSettings();
        settings.setSpeed(playerView.getCurrentSpeed());
        // The (int) cast drops any fraction of the player's volume before it reaches
        // PlayerSettings.
        settings.setVolume((int) playerView.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(this, settings);
        moreDialog.setContentView(showMoreView);
        moreDialog.show();

        showMoreView.setOnSpeedCheckedChangedListener(new CurriculumSpeedListener(this));

        if (playerView != null) {
            showMoreView.setBrightness(playerView.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new CurriculumBrightnessListener(this));

        if (playerView != null) {
            showMoreView.setVoiceVolume(playerView.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new CurriculumVolumeListener(this));
    }

    /**
     * Resizes the player for the current orientation by changing its LinearLayout params in place.
     * It is called from onConfigurationChanged and onResume.
     */
    private void updatePlayerLayout() {
        if (playerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playerView.getLayoutParams();
                // Gives a 16:9 box in portrait. With a 1080 px wide screen the height is 1080 * 9
                // / 16 = 607.5, truncated to 607.
                params.height = (int) (ScreenUtils.getScreenWidth(CurriculumVideoPlayingNew.this) * 9.0f / 16);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playerView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.curriculum_videl_playing;
    }

    /**
     * Styles the selected tab 18sp, bold and in subject color, and returns the rest to 16sp, black
     * and normal. An index outside 0..2 matches no tab, so every title is reset.
     */
    void highlightTab(int index) {
        for (int i = 0; i < tabTitles.length; i++) {
            if (index == i) {
                //选中字体改变
                tablayout.getTitleView(index).setTextSize(18);
                tablayout.getTitleView(index).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                //恢复初始设置
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }
        }
    }

    /**
     * Same styling as highlightTab, limited to the first two title views of the tab layout.
     */
    private void highlightShortTab(int index) {
        for (int i = 0; i < shortTabTitles.length; i++) {
            if (index == i) {
                //选中字体改变
                tablayout.getTitleView(index).setTextSize(18);
                tablayout.getTitleView(index).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                //恢复初始设置
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }
        }
    }

    /**
     * Maps a 0–255 slider value to the window's 0.0–1.0 brightness; 128 gives about 0.502. Only
     * this window changes, not the system setting.
     */
    void setWindowBrightness(int brightness) {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    /**
     * Keeps the screen awake during playback and starts the player at the activity's current
     * brightness. When a cover URL exists, Glide loads it into a custom target.
     */
    private void setupPlayer(String cover) {
        playerView.setKeepScreenOn(true);
        playerView.setScreenBrightness(BrightnessUtil.getActivityBrightness(this));
        playerView.setOnShowMoreClickListener(new CurriculumShowMoreListener(this));

        if (cover != null) {
            Glide.with(this)
                    .load(cover)
                    .into(new CurriculumCoverLoadListener(this));
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException when the "classroom_id" extra is missing or
     * not numeric.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        Intent intent = getIntent();
        playerView = findViewById(R.id.ali_PlayVideo);
        isQuickPlay = intent.getBooleanExtra("QuickPlay", false);

        classroomId = Integer.parseInt(intent.getStringExtra("classroom_id"));
        presenter = new ComboDetailPresenter(this);

        // The orientation listener goes on before initPlayer, and the hide callback after it. The
        // player config is then read, changed and written back before any source is set.
        playerView.setOrientationChangeListener(new CurriculumOrientationListener(this));
        playerView.initPlayer();
        playerView.setOnControlViewHideCallBack(new CurriculumVideoVisibilityListener(this));

        PlayerConfig playerConfig = playerView.getPlayerConfig();
        // Every request the player makes for this config carries this Referer header.
        playerConfig.setCustomHeaders(new String[]{"referer:https://www.course-site.example/"});
        playerView.setPlayerConfig(playerConfig);
        // The course details are requested last, once the player is ready. The reply arrives in
        // onCourseDetailLoaded.
        presenter.getCourseDetails(classroomId, this);
    }

    @Override
    public void initStatusBar() {
        // Black status bar with fullscreen cleared, so the page starts in normal windowed mode.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onNetworkChanged(int type) {
        super.onNetworkChanged(type);
        // Only warns. With setting "1", playback on mobile data is refused in onVideoInfoLoaded
        // instead.
        if (type == 0 && AppUtils.getString("WIFIPlay").equals("0")) {
            ToastUtils.show("当前正在使用手机移动网络流量");
        }
    }

    /**
     * Rebuilds all three fragments each time course details load, including after onNewIntent. It
     * reads courseDetails, so courseDetails must be set first.
     */
    public void setupTabs(int type) {
        catalogueFragment = new CourseCatalogueFragment();
        teacherFragment = new CourseTeacherFragment();
        descriptionFragment = new CourseDescriptionFragment();
        mFragments.clear();
        mFragments.add(descriptionFragment);
        mFragments.add(catalogueFragment);
        mFragments.add(teacherFragment);
        tablayout.setViewPager(vpCourseDetails, tabTitles, this, mFragments);
        // Keeps all three pages alive, so the catalogue and teacher fragments can take data while
        // off screen.
        vpCourseDetails.setOffscreenPageLimit(tabTitles.length);
        // Clears old listeners so that a second setup does not stack duplicate page listeners.
        vpCourseDetails.clearOnPageChangeListeners();
        tablayout.setOnTabSelectListener(new CurriculumTabSelectListener(this));
        vpCourseDetails.addOnPageChangeListener(new CurriculumPageChangeListener(this));

        highlightTab(0);
        descriptionFragment.setDescription(courseDetails.getDesc());
    }

    @Override
    public void seekToSavedProgress(String time) {
        // Seeks to one second before the saved time: "12.5" gives 11500 ms. A saved time under 1.0
        // starts from 0. parseDouble throws on null or non-numeric text.
        if (isQuickPlay) {
            // resume one second before the recorded position
            playerView.seekTo(Math.max(0, (long) ((Double.parseDouble(time) - 1.0) * 1000.0)));
        }
    }

    @SuppressLint("SetTextI18n")
    public void onChapterChanged(int courseId, int chapterId, int itemId) {
        // Marks quick play so that seekToSavedProgress seeks to the saved position and the video
        // autoplays.
        isQuickPlay = true;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.itemId = itemId;
        presenter.getVideoInfo(classroomId, courseId, chapterId, itemId, this, true);
    }

    /**
     * Plays a given file path without autoplay and records its lesson ids for progress reports. A
     * missing path is first created as an empty file.
     */
    public void playLocalVideo(String title, String path, int courseId, int chapterId, int itemId) {
        videoUrl = path;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.itemId = itemId;

        if (!AppUtils.fileExists(path)) {
            AppUtils.createFile(path);
            AppUtils.writeFile(path, "");
        }

        tvVideoTitle.setText(title);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(path);
        playerView.setAutoPlay(false);
        playerView.setLocalSource(urlSource);
    }

    @Override
    public void openEditOrder() {
        startActivity(new Intent(this, EditOrderActivity.class));
    }

    @Override
    public void onComboDetailLoaded(ComboDetailBean bean) {
    }

    @Override
    public void onComboDetailRefreshed(ComboDetailBean bean) {
    }

    @Override
    public void onDataEmpty() {
    }

    /**
     * Picks the source for the lesson just described. A finished download of the same lesson wins.
     * Otherwise the remote URL is used, unless the device is on mobile data and the "WIFIPlay"
     * setting is "1". isPlay decides autoplay.
     */
    @Override
    public void onVideoInfoLoaded(VideoBean bean, boolean isPlay) {
        videoUrl = findCachedVideoUrl();
        if (videoUrl != null) {
            if (!AppUtils.fileExists(videoUrl)) {
                AppUtils.createFile(videoUrl);
                AppUtils.writeFile(videoUrl, "");
            }

            tvVideoTitle.setText(bean.getData().getName());
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(videoUrl);

            playerView.setAutoPlay(isPlay);
            playerView.setLocalSource(urlSource);
        } else {
            if (AppUtils.networkType == 0 && AppUtils.getString("WIFIPlay").equals("1")) {
                ToastUtils.show("请在设置中允许流量播放");
            } else {
                tvVideoTitle.setText(bean.getData().getName());
                UrlSource urlSource = new UrlSource();
                urlSource.setTitle(bean.getData().getName());
                // Trims the URL and encodes inner spaces, so "a b.mp4" becomes "a%20b.mp4".
                urlSource.setUri(bean.getData().getVideo().trim().replace(" ", "%20"));
                playerView.setAutoPlay(isPlay);
                playerView.setLocalSource(urlSource);
            }
        }

        // Runs even when the mobile-data branch set no source. Guests get guest playback; other
        // users get a saved-progress request for the current ids.
        if (AppUtils.isGuest) {
            playerView.startGuestPlay();
        } else {
            presenter.getWatchProgress(classroomId, courseId, chapterId, itemId, this);
        }
    }

    /**
     * courseDetails is stored first because setupTabs reads it. The server id then replaces the
     * one from the intent, and everything after uses that id.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCourseDetailLoaded(CourseDetailsBean.DataBean data) {
        courseDetails = data;

        setupPlayer(data.getImg());
        classroomType = Integer.parseInt(data.getClassroom_type());
        classroomId = Integer.parseInt(data.getId());
        setupTabs(classroomType);
        teacherFragment.loadTeachers(String.valueOf(classroomId));
        tvTitle.setText(data.getName());
        tvIntroduce.setText(data.getIntro());
        tvClassHour.setText("课时：" + data.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + data.getValid_day() + "天");
        tvNumberOfStudents.setText(data.getNumber() + "人已学习");
        tvPrice.setText("¥" + StringUtils.formatPrice(data.getNow_price()));

        // An empty discount counts as 0.0. Any positive value shows the struck-through original
        // price and the discount label; otherwise both are hidden.
        double discount = !StringUtils.isEmpty(data.getDiscount()) ? Double.valueOf(data.getDiscount()) : 0.0;
        if (discount > 0) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvOldPrice.setText("¥" + StringUtils.formatPrice(data.getPrice()));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOldPrice.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
        }

        // Tag chips are rebuilt on every load. Each chip after the first gets a 9dp left margin,
        // so three tags have two gaps.
        llTag.removeAllViews();
        for (int i = 0; i < data.getTag().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(AppUtils.dp2px(4), AppUtils.dp2px(2), AppUtils.dp2px(4), AppUtils.dp2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.setMargins(AppUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(data.getTag().get(i).getTag_name());
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }

        // Guests skip the watch records and play the first lesson of the first chapter of the
        // first course. The catalogue is filled here because onVideoRecordsLoaded will not run for
        // them. Any empty list makes get(0) throw.
        if (AppUtils.isGuest) {
            presenter.getVideoInfo(
                    classroomId,
                    Integer.parseInt(data.getCourse().get(0).getId()),
                    Integer.parseInt(data.getCourse().get(0).getChapter().get(0).getId()),
                    Integer.parseInt(data.getCourse().get(0).getChapter().get(0).getList().get(0).getId()),
                    this,
                    false
            );

            if (catalogueFragment != null) {
                catalogueFragment.setCourseList(data.getCourse());
            }
        } else {
            presenter.getVideoRecords(classroomId, this);
        }
    }

    /**
     * Fills the header from the lighter details bean, with wider 15dp padding and 12sp chips. It
     * leaves price, tabs and courseDetails unchanged. The description only lands if setupTabs
     * already created the fragment.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPartCourseDetailLoaded(PartCourseDetailsBean.DataBean data) {
        setupPlayer(data.getImg());
        classroomId = Integer.parseInt(data.getId());
        tvTitle.setText(data.getName());
        tvIntroduce.setText(data.getIntro());
        tvClassHour.setText("课时：" + data.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + data.getValid_day() + "天");
        tvNumberOfStudents.setText(data.getNumber() + "人已学习");

        llTag.removeAllViews();
        for (int i = 0; i < data.getTag().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(AppUtils.dp2px(15), AppUtils.dp2px(2), AppUtils.dp2px(15), AppUtils.dp2px(2));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.setMargins(AppUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(params);
            textView.setText(data.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }

        if (descriptionFragment != null) {
            descriptionFragment.setDescription(data.getDesc());
        }

        // The records apply to the course details, so they wait until those have loaded.
        if (!AppUtils.isGuest && courseDetails != null) {
            presenter.getVideoRecords(classroomId, this);
        }
    }

    /**
     * Copies each record's chapter_time into the duration of the lesson with the same item id. The
     * break keeps only the first matching record per lesson. Lessons with no record keep their
     * duration. The cost is lessons × records string comparisons.
     */
    @Override
    public void onVideoRecordsLoaded(List<VideoRecordBean.DataBean> list) {
        for (int i = 0; i < courseDetails.getCourse().size(); i++) {
            for (int k = 0; k < courseDetails.getCourse().get(i).getChapter().size(); k++) {
                for (int m = 0; m < courseDetails.getCourse().get(i).getChapter().get(k).getList().size(); m++) {
                    for (int n = 0; n < list.size(); n++) {
                        if (list.get(n).getItem_id().equals(courseDetails.getCourse().get(i).getChapter().get(k).getList().get(m).getId())) {
                            courseDetails.getCourse().get(i).getChapter().get(k).getList().get(m)
                                    .setDuration(list.get(n).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }

        // Quick play resumes the last-watched lesson through onLastWatchLoaded. Otherwise the
        // first lesson of the first course is loaded without autoplay, and the catalogue shows the
        // durations just merged.
        if (isQuickPlay) {
            presenter.getLastWatchVideo(classroomId, this);
        } else {
            courseId = Integer.parseInt(courseDetails.getCourse().get(0).getId());
            chapterId = Integer.parseInt(courseDetails.getCourse().get(0).getChapter().get(0).getId());
            itemId = Integer.parseInt(courseDetails.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
            presenter.getVideoInfo(classroomId, courseId, chapterId, itemId, this, false);
            if (catalogueFragment != null) {
                catalogueFragment.setCourseList(courseDetails.getCourse());
            }
        }
        // Asked in both branches; the reply comes through setPurchaseState.
        presenter.getPurchaseState(classroomId, this);
    }

    /**
     * Switches to the syllabus tab and unfolds the course and chapter of the last-watched lesson.
     * The catalogue is only refreshed when the chapter is found. The lesson then loads without
     * autoplay.
     */
    @Override
    public void onLastWatchLoaded(LastWatchVideoBean.DataBean data) {
        tablayout.setCurrentTab(1);
        // The ids come from the record as they are, even if the unfold loop below finds no match
        // for them.
        courseId = Integer.parseInt(data.getCourse_id());
        chapterId = Integer.parseInt(data.getChapter_id());
        itemId = Integer.parseInt(data.getItem_id());

        for (int i = 0; i < courseDetails.getCourse().size(); i++) {
            if (data.getCourse_id().equals(courseDetails.getCourse().get(i).getId())) {
                courseDetails.getCourse().get(i).setUnfold(true);
                for (int k = 0; k < courseDetails.getCourse().get(i).getChapter().size(); k++) {
                    if (data.getChapter_id().equals(courseDetails.getCourse().get(i).getChapter().get(k).getId())) {
                        courseDetails.getCourse().get(i).getChapter().get(k).setUnfold(true);
                        if (catalogueFragment != null) {
                            catalogueFragment.setCourseList(courseDetails.getCourse());
                        }
                        break;
                    }
                }
            }
        }
        presenter.getVideoInfo(classroomId, courseId, chapterId, itemId, this, false);
    }

    /**
     * A state of 1 is ignored, so both purchaseState and the button label keep their earlier
     * values. State 0 shows the buy label; any other value shows the customer-service label and is
     * passed to the catalogue.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setPurchaseState(int state) {
        if (state != 1) {
            purchaseState = state;
            tvPay.setText(state == 0 ? "立即购买" : "联系客服");
            if (catalogueFragment != null) {
                catalogueFragment.setPurchaseState(state);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Share and download wait for courseDetails. Download is refused while purchaseState is 0.
     */
    @OnClick({R.id.img_Back, R.id.img_Share, R.id.tv_Download, R.id.tv_Pay, R.id.tv_Customer_Service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.img_Share:
                if (courseDetails != null) {
                    ShareUtils.share(this, courseDetails.getName(), courseDetails.getIntro(), "https://m.courses.example/classroom/" + classroomId,
                            "pages/course/classroomInfo?id=" + classroomId, courseDetails.getImg());
                }
                break;
            case R.id.tv_Download:
                if (purchaseState == 0) {
                    ToastUtils.show("请先购买课程套餐");
                } else if (courseDetails != null) {
                    Intent intent = new Intent(this, DownloadVideoActivity.class);
                    intent.putExtra("chapter", courseDetails.getCourse());
                    intent.putExtra("classroom_id", classroomId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_Pay:
                // The button's action follows the label setPurchaseState wrote, so customer
                // service is checked before the buy case.
                if (tvPay.getText().equals("联系客服")) {
                    CustomerServiceUtils.open(CurriculumVideoPlayingNew.this);
                } else if (purchaseState == 0) {
                    // Builds a one-item goods list holding only the classroom id and sends it as
                    // JSON to the pay screen.
                    GoodListBean goodsList = new GoodListBean();
                    List<GoodListBean.GoodsListBean> list = new ArrayList<>();
                    GoodListBean.GoodsListBean listBean = new GoodListBean.GoodsListBean();
                    listBean.setClassroom_id(classroomId);
                    list.add(listBean);
                    goodsList.setGoods_list(list);
                    Intent intent = new Intent(this, OrderPayActivity.class);
                    intent.putExtra("goods_list", new Gson().toJson(goodsList));
                    startActivity(intent);
                }
                break;
            case R.id.tv_Customer_Service:
                CustomerServiceUtils.open(CurriculumVideoPlayingNew.this);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // Re-sizes the player after a rotation, since the activity is not recreated.
        updatePlayerLayout();
    }

    /**
     * In full screen, Back first returns the player to small mode; a second press leaves the page.
     */
    @Override
    public void onBackPressed() {
        if (playerView.getScreenMode() == ScreenMode.Full) {
            playerView.changeScreenMode(ScreenMode.Small, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base class has run its creation.
        ButterKnife.bind(this);
    }

    /**
     * Pauses, then releases the player before dropping the reference, so the lifecycle methods
     * that follow skip it. The presenter is also told to finish.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.pause();
            playerView.release();
            playerView.removeAllViews();
            playerView = null;
        }
        presenter.onDestroy();
    }

    /**
     * Reuses this activity for another classroom and reloads its details. For non-guests the
     * teacher list is refreshed once the fragment exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        classroomId = Integer.parseInt(intent.getStringExtra("classroom_id"));
        presenter.getCourseDetails(classroomId, this);
        if (!AppUtils.isGuest) {
            if (teacherFragment != null) {
                teacherFragment.loadTeachers(String.valueOf(classroomId));
            }
        }
    }

    /**
     * The player is paused before the position is read, so the reported time matches where
     * playback stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.pause();
        }
        if (!AppUtils.isGuest) {
            reportPlayProgress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the layout in case the orientation changed while the page was hidden.
        updatePlayerLayout();
        if (playerView != null) {
            playerView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerView != null) {
            playerView.stop();
        }
    }
}
