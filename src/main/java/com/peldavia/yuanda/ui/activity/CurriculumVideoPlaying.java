/*
 * Shows one classroom's course details and plays its videos, driving everything through callbacks
 * from a ComboDetailPresenter. initViews reads the classroom id, prepares the player and asks for
 * course details. onCourseDetailLoaded fills the header and tabs, then either requests the first
 * item's video (guest) or the watch records (signed in). onVideoRecordsLoaded then resumes the
 * last watched item or the first one and asks for the purchase state. onVideoInfoLoaded plays a
 * finished download when one matches, else the online video, and requests the saved progress. The
 * courseId, chapterId and itemId fields hold the current item between these steps and are what
 * onPause saves.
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
import com.peldavia.yuanda.base.BasePlayerActivity;
import com.peldavia.yuanda.bean.ComboDetailBean;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.GoodListBean;
import com.peldavia.yuanda.bean.LastWatchVideoBean;
import com.peldavia.yuanda.bean.PartCourseDetailsBean;
import com.peldavia.yuanda.bean.VideoBean;
import com.peldavia.yuanda.bean.VideoRecordBean;
import com.peldavia.yuanda.presenter.BaseCoursePresenter;
import com.peldavia.yuanda.presenter.ComboDetailPresenter;
import com.peldavia.yuanda.ui.adapter.MyVideoPlayAdapter;
import com.peldavia.yuanda.ui.custom_view.MyViewPager;
import com.peldavia.yuanda.ui.fragment.CourseCatalogueFragment;
import com.peldavia.yuanda.ui.fragment.CourseDescriptionFragment;
import com.peldavia.yuanda.ui.fragment.CourseTeacherFragment;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.CustomerServiceUtils;
import com.peldavia.yuanda.utils.DateUtils;
import com.peldavia.yuanda.utils.ShareUtils;
import com.peldavia.yuanda.utils.StringUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.video.AliyunVodPlayerView;
import com.peldavia.yuanda.video.BrightnessUtil;
import com.peldavia.yuanda.video.ScreenMode;
import com.peldavia.yuanda.video.ScreenUtils;
import com.peldavia.yuanda.video.PlayerSettings;
import com.peldavia.yuanda.video.ShowMoreDialog;
import com.peldavia.yuanda.video.ShowMoreView;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程视频播放
 *
 */

public class CurriculumVideoPlaying extends BasePlayerActivity implements CourseVideoView, MyVideoPlayAdapter.ItemSelectListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;

    //标签布局
    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    //标题布局 --> TextView
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    //价格 --> TextView
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    //价格 --> TextView
    @BindView(R.id.tv_Old_Price)
    TextView tvOldPrice;
    //价格布局 --> LinearLayout
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;
    /**
     * Shown only when the parsed discount is above zero, together with the struck-through old
     * price.
     */
    @BindView(R.id.tv_curriculum_video_playing_discount)
    TextView tvDiscount;
    //课程详情
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    //课时
    @BindView(R.id.tv_Class_Hour)
    TextView tvClassHour;
    //有效期
    @BindView(R.id.tv_InDate)
    TextView tvInDate;
    //学习人数
    @BindView(R.id.tv_Number_Of_Students)
    TextView tvNumberOfStudents;
    //课程/课纲/讲师 切换
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    //课程/课纲/讲师 详情
    @BindView(R.id.vp_Course_Details)
    MyViewPager vpCourseDetails;
    //联系客服
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    //下载按钮
    @BindView(R.id.tv_Download)
    TextView tvDownload;
    //支付按钮
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    //视频控件
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;

    /**
     * Looked up with findViewById in initViews rather than bound, and set to null in onDestroy,
     * which is why later lifecycle methods check it for null.
     */
    AliyunVodPlayerView playerView;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;

    /**
     * Created in initViews; every load passes this activity as the callback, so results arrive in
     * the on...Loaded methods below.
     */
    private BaseCoursePresenter presenter;
    /**
     * Created anew by setupTabs, so it stays null until the first course detail arrives; it
     * receives the course list and the purchase state.
     */
    private CourseCatalogueFragment catalogueFragment;
    //教师
    private CourseTeacherFragment teacherFragment;
    //课程详情
    private CourseDescriptionFragment descriptionFragment;
    private ArrayList<Fragment> mFragments = new ArrayList();

    public int classroomType;
    /**
     * courseId, chapterId and itemId name the item being played; getVideoInfo, getWatchProgress,
     * saveWatchProgress and findDownloadedPath all read them.
     */
    private int courseId;
    private int chapterId;
    private int itemId;
    /**
     * Set in onCourseDetailLoaded; onVideoRecordsLoaded and onLastWatchLoaded dereference it and
     * change its items in place (durations, unfold flags).
     */
    private CourseDetailsBean.DataBean courseDetail;
    private String videoUrl;
    /**
     * When true, the last watched item is resumed instead of the first item, and seekToSavedProgress
     * takes effect.
     */
    private boolean quickPlay;

    /**
     * First parsed from the "classroom_id" intent extra, then replaced by the id in each loaded
     * course detail.
     */
    public int classroomId;
    /**
     * 0 blocks downloads and makes the pay button open the order page; setPurchaseState never stores
     * 1.
     */
    private int comboState;

    /**
     * Builds a new dialog on each call, seeded with the player's current speed and volume (volume
     * truncated to int); the three listeners forward speed, brightness and volume changes.
     */
    final void showMoreSettings(){
        showMoreDialog = new ShowMoreDialog(this);
        PlayerSettings settings = new PlayerSettings();
        settings.setSpeed(playerView.getCurrentSpeed());
        settings.setVolume((int)playerView.getCurrentVolume());
        ShowMoreView view = new ShowMoreView(this, settings);
        showMoreDialog.setContentView(view);
        showMoreDialog.show();
        view.setOnSpeedCheckedChangedListener(new CurriculumSpeedChangedListener(this));
        if (playerView != null) {
            view.setBrightness(playerView.getScreenBrightness());
        }
        view.setOnLightSeekChangeListener(new CurriculumLightSeekListener(this));
        if (playerView != null) {
            view.setVoiceVolume(playerView.getCurrentVolume());
        }
        view.setOnVoiceSeekChangeListener(new CurriculumVoiceSeekListener(this));
    }
    /**
     * Replaced by showMoreSettings on every call; only the latest dialog is referenced.
     */
    ShowMoreDialog showMoreDialog;
    private ShowMoreDialog lightDialog;

    /**
     * Called from onConfigurationChanged; any orientation other than portrait or landscape leaves
     * the layout as it is.
     */
    private void adjustLayoutForOrientation() {
        // 根据横竖屏调整布局
        if (null != playerView) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait drops the fullscreen window flag and shows the system UI again before
                // resizing.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playerView.getLayoutParams();
                // Keeps a 16:9 player in portrait, e.g. a 1080 px wide screen gives 9 * 1080 / 16
                // = 607 px high (607.5 truncated).
                params.height = (int)(9.0F * ScreenUtils.getScreenWidth(this) / 16.0F);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape lets the player fill its parent in both directions.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playerView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    //tab标题数组
    private String[] tabTitlesFull = new String[]{"课程详情", "课纲目录", "授课老师"};
    /**
     * The pager is built with these two titles, so tab 0 is the catalogue and tab 1 the teachers.
     */
    private String[] tabTitlesShort = new String[]{"课纲目录", "授课老师"};

    /**
     * Selected tab gets 18sp bold subjectColor text; every other index gets 16sp normal black
     * text.
     */
    private void updateTitleStyle(int position) {
        for (int index = 0; index < tabTitlesFull.length; index++) {
            if (position == index) {//如果等于被选中 那就将字体加粗放大，并设置颜色
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(index).setTextSize(16);
                tablayout.getTitleView(index).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Same styling as updateTitleStyle but over the two pager tabs; setupTabs calls it with 0 so
     * the catalogue starts highlighted.
     */
    final void updateSubTitleStyle(int position) {
        for (int index = 0; index < tabTitlesShort.length; index++) {
            if (position == index) {//如果等于被选中 那就将字体加粗放大，并设置颜色
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(index).setTextSize(16);
                tablayout.getTitleView(index).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
    /**
     * Maps a 0–255 brightness to the window's 0–1 range, e.g. 128 gives 0.502; only this window
     * changes, not the system setting.
     */
    final void setWindowBrightness(int brightness) {
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float screenBrightness = (float)brightness / 255.0F;
        layoutParams.screenBrightness = screenBrightness;
        window.setAttributes(layoutParams);
    }

    /**
     * Runs on every course detail load: keeps the screen on, starts the player at the activity's
     * brightness and wires the more-settings button.
     */
    private void initPlayer(String image) {
        playerView.setKeepScreenOn(true);

        playerView.setScreenBrightness(BrightnessUtil.getActivityBrightness(this));
        playerView.setOnShowMoreClickListener(new CurriculumShowMoreClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.curriculum_videl_playing;
    }

    /**
     * Order matters: the player must be found and initialised before its config is read, and the
     * course details are requested last so the callbacks find a ready player.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        Intent intent = getIntent();
        playerView = findViewById(R.id.ali_PlayVideo);
        quickPlay = intent.getBooleanExtra("QuickPlay", false);
        // Integer.parseInt throws NumberFormatException when the extra is missing or not numeric.
        classroomId = Integer.parseInt(intent.getStringExtra("classroom_id"));

        presenter = new ComboDetailPresenter(this);

        playerView.setOrientationChangeListener(new CurriculumOrientationListener(this));
        playerView.setOnControlViewHideCallBack(new CurriculumPlayingListener(this));
        playerView.initPlayer();
        PlayerConfig config = playerView.getPlayerConfig();
        // The config is read, given a referer header and written back, so every player request
        // carries that header.
        config.setCustomHeaders(new String[]{"referer:https://www.course-site.example/"});
        playerView.setPlayerConfig(config);

        presenter.getCourseDetails(classroomId, this);
    }

    @Override
    public void initStatusBar() {
        // Keeps a black status bar with the window out of fullscreen.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onNetworkChanged(int current) {
        super.onNetworkChanged(current);
        // Toasts a mobile-data warning only when current is 0 and the stored WIFIPlay value is
        // "0".
        if (current == 0 && AppUtils.getString("WIFIPlay").equals("0")) {
            ToastUtils.show("当前正在使用手机移动网络流量");
        }
    }

    /**
     * Creates fresh fragments on each call; clearing mFragments keeps repeated course loads from
     * stacking pages.
     */
    public void setupTabs(int type) {
        catalogueFragment = new CourseCatalogueFragment();
        teacherFragment = new CourseTeacherFragment();
        descriptionFragment = new CourseDescriptionFragment();

        mFragments.clear();
        mFragments.add(catalogueFragment);
        mFragments.add(teacherFragment);
        tablayout.setViewPager(vpCourseDetails, tabTitlesShort, this, mFragments);

        //防止viewpager过多部分fragment滑动的时候销毁
        vpCourseDetails.setOffscreenPageLimit(tabTitlesShort.length);
        //清空Viewpager绑定的ViewListener
        vpCourseDetails.clearOnPageChangeListeners();
        tablayout.setOnTabSelectListener(new CurriculumTabSelectListener(this));
        vpCourseDetails.addOnPageChangeListener(new CurriculumPageChangeListener(this));
        updateSubTitleStyle(0);
    }

    /**
     * Math.max keeps the target at 0 for start times under one second, e.g. "0.4" gives -600 ms,
     * clamped to 0.
     */
    @Override
    public void seekToSavedProgress(String startTime) {
        if (quickPlay) {
            // startTime is in seconds and playback resumes one second before it, e.g. "12.5" seeks
            // to 11500 ms. Only applies once quickPlay is set, either from the intent or by
            // onChapterChanged.
            playerView.seekTo(Math.max(0, (long) ((Double.parseDouble(startTime) - 1) * 1000)));
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen the first back press only returns to the small player; a second one
        // leaves the activity.
        if (playerView.getScreenMode() == ScreenMode.Full) {
            playerView.changeScreenMode(ScreenMode.Small, false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-sizes the player after every rotation handled by this activity.
        adjustLayoutForOrientation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler are wired here, after super.onCreate.
        ButterKnife.bind(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pauses and releases the player, then nulls it so onPause, onStop and savePlayProgress
        // skip it.
        if (playerView != null) {
            playerView.pause();
            playerView.release();
            playerView.removeAllViews();
            playerView = null;
        }
        // Lets the presenter finish its own cleanup after the player is gone.
        presenter.onDestroy();
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this activity for another classroom: parses the new id and reloads its details,
        // with the same NumberFormatException risk as initViews.
        classroomId = Integer.parseInt(intent.getStringExtra("classroom_id"));
        presenter.getCourseDetails(classroomId, this);
        // Teachers are reloaded here only for a signed-in user.
        if (!AppUtils.isGuest) {
            if (teacherFragment != null) {
                teacherFragment.loadTeachers(String.valueOf(classroomId));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing first means the saved position is where playback stopped.
        if (playerView != null) {
            playerView.pause();
        }
        // Guests never save progress.
        if (!AppUtils.isGuest) {
            savePlayProgress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerView !=null){
            // Stops playback when the activity is no longer visible.
            playerView.stop();
        }
    }

    @OnClick({R.id.img_Back, R.id.img_Share, R.id.tv_Download, R.id.tv_Pay, R.id.tv_Customer_Service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.img_Share:
                // Sharing needs the loaded details for name, intro and image, so a tap before they
                // arrive does nothing.
                if (courseDetail != null) {
                    ShareUtils.share(this, courseDetail.getName(), courseDetail.getIntro(), "https://m.courses.example/classroom/" + classroomId,
                            "pages/course/classroomInfo?id=" + classroomId, courseDetail.getImg());
                }
                break;

            //下载
            case R.id.tv_Download:
                // comboState 0 blocks downloading with a buy-first toast.
                if (comboState == 0) {
                    ToastUtils.show("请先购买课程套餐");
                    return;
                }
                if (courseDetail != null) {
                    Intent intent = new Intent(this, DownloadVideoActivity.class);
                    // The download screen gets the full course list as "chapter" plus the
                    // classroom id.
                    intent.putExtra("chapter", courseDetail.getCourse());
                    intent.putExtra("classroom_id", classroomId);
                    startActivity(intent);
                }
                break;

            //购买
            case R.id.tv_Pay:
                // setPurchaseState shows this label for any state other than 0 and 1, so the pay
                // button then opens customer service instead.
                if (tvPay.getText().equals("联系客服")) {
                    CustomerServiceUtils.open(this);
                    return;
                }

                // Unpurchased: a goods list holding one entry for this classroom is sent to the
                // order screen as JSON; other states do nothing here.
                if (comboState == 0) {
                    GoodListBean bean = new GoodListBean();
                    List<GoodListBean.GoodsListBean> list = new ArrayList<>();
                    GoodListBean.GoodsListBean goods = new GoodListBean.GoodsListBean();
                    goods.setClassroom_id(classroomId);
                    list.add(goods);
                    bean.setGoods_list(list);
                    Intent orderIntent = new Intent(this, OrderPayActivity.class);
                    //放一个Json格式的购买的课程信息
                    orderIntent.putExtra("goods_list", new Gson().toJson(bean));
                    startActivity(orderIntent);
                }
                break;

            //联系客服
            case R.id.tv_Customer_Service:
                CustomerServiceUtils.open(this);
                break;
            default:
        }
    }

    @Override
    public void onVideoRecordsLoaded(List<VideoRecordBean.DataBean> records) {
        // Copies each item's chapter_time from the first record with the same item id into its
        // duration. Needs courseDetail, which onCourseDetailLoaded sets before asking for records.
        for (int i = 0; i < courseDetail.getCourse().size(); i++) {
            for (int j = 0; j < courseDetail.getCourse().get(i).getChapter().size(); j++) {
                for (int k = 0; k < courseDetail.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                    // The inner break keeps only the first record matching an item id.
                    for (int l = 0; l < records.size(); l++) {
                        if (records.get(l).getItem_id().equals(courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                            courseDetail.getCourse().get(i).getChapter().get(j).getList().get(k).setDuration(records.get(l).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }

        // quickPlay continues through getLastWatchVideo and onLastWatchLoaded; otherwise the first
        // item of the first chapter of the first course plays, and an empty list there throws
        // IndexOutOfBoundsException.
        if (quickPlay) {
            presenter.getLastWatchVideo(classroomId, this);
        } else {
            courseId = Integer.parseInt(courseDetail.getCourse().get(0).getId());
            chapterId = Integer.parseInt(courseDetail.getCourse().get(0).getChapter().get(0).getId());
            itemId = Integer.parseInt(courseDetail.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
            presenter.getVideoInfo(classroomId, courseId, chapterId, itemId, this, false);

            // In the quickPlay branch the catalogue is filled by onLastWatchLoaded instead.
            if (catalogueFragment != null) {
                catalogueFragment.setCourseList(courseDetail.getCourse());
            }
        }

        // Purchase state is requested on both branches, after the item request.
        presenter.getPurchaseState(classroomId, this);
    }

    @SuppressLint("SetTextI18n")
    public void onChapterChanged(int courseId, int chapterId, int itemId) {
        // Setting quickPlay makes later saved-progress seeks apply, and this item starts with
        // autoplay on.
        quickPlay = true;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.itemId = itemId;
        presenter.getVideoInfo(classroomId, courseId, chapterId, itemId, this, true);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    //播放已下载的本地视频
    public void playLocalVideo(String itemTitle, String videoPath, int courseId, int chapterId, int itemId) {
        // Stores the item ids so onPause saves progress for the local item, then loads the file
        // with autoplay off; a missing path gets an empty file first.
        videoUrl = videoPath;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.itemId = itemId;
        if (!AppUtils.fileExists(videoPath)) {
            AppUtils.createFile(videoPath);
            AppUtils.writeFile(videoPath, "");
        }

        tvVideoTitle.setText(itemTitle);

        UrlSource source = new UrlSource();
        source.setUri(videoPath);
        playerView.setAutoPlay(false);
        playerView.setLocalSource(source);
    }

    @Override
    public void openEditOrder() {
        // Opens the order editing screen with no extras.
        startActivity(new Intent(this, EditOrderActivity.class));
    }

    @Override
    public void onVideoInfoLoaded(VideoBean info, boolean autoPlay) {
        // Looks up a finished download for the stored classroomId and itemId fields, not for the
        // ids inside info.
        videoUrl = findDownloadedPath();
        if (videoUrl != null) {
            // As in playLocalVideo, an empty file is created when the downloaded path does not
            // exist.
            if (!AppUtils.fileExists(videoUrl)) {
                AppUtils.createFile(videoUrl);
                AppUtils.writeFile(videoUrl, "");
            }
            tvVideoTitle.setText(info.getData().getName());
            // The third argument tells playVideo whether the path given is a local download.
            playVideo(info.getData().getVid(), autoPlay, true, info.getData().getName(), videoUrl);
        } else {
            tvVideoTitle.setText(info.getData().getName());
            playVideo(info.getData().getVid(), autoPlay, false, info.getData().getName(), null);
        }

        // Signed in, the watch record is requested before playback; a guest's starts at once.
        if (!AppUtils.isGuest) {
            presenter.getWatchProgress(classroomId, courseId, chapterId, itemId, this);
        } else {
            playerView.start();
        }

    }

    private String findDownloadedPath() {
        // Returns the file path of the first entry whose attached item matches both the current
        // classroomId and itemId, compared as strings, and whose file is still there.
        List<DownloadTask> downs = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < downs.size(); i++) {
            Progress progress = downs.get(i).progress;
            // extra1 is cast to a catalogue item; an entry holding another type would throw
            // ClassCastException.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
            if (item != null && item.getClassroom_id().equals(String.valueOf(classroomId)) && item.getId().equals(String.valueOf(itemId))
                    && AppUtils.fileExists(progress.filePath)) {
                return progress.filePath;
            }
        }
        return null;
    }

    private void savePlayProgress() {
        if (playerView != null) {
            // Position is in milliseconds and is sent as seconds, e.g. 12500 ms becomes 12.5.
            long currentTime = playerView.getCurrentPosition();
            presenter.saveWatchProgress(classroomId, courseId, chapterId, itemId, currentTime / 1000.0, this);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCourseDetailLoaded(CourseDetailsBean.DataBean bean) {
        courseDetail = bean;
        initPlayer(bean.getImg());
        // An empty classroom_type keeps the previous classroomType value.
        if (!StringUtils.isEmpty(bean.getClassroom_type())) {
            classroomType = Integer.parseInt(bean.getClassroom_type());
        }
        setupTabs(classroomType);
        // From here classroomId follows the loaded bean, which later requests and the share link
        // use.
        classroomId = Integer.parseInt(bean.getId());
        teacherFragment.loadTeachers(String.valueOf(classroomId));
        tvTitle.setText(bean.getName());
        tvIntroduce.setText(bean.getIntro());
        tvClassHour.setText("课时：" + bean.getClass_hour() + "课时");
        String validType = bean.getValid_type(); // 0 相对时间， 1 绝对时间
        try{
            // Values above 10000 are read as epoch seconds; smaller ones as a plain day count,
            // e.g. 365 shows 有效期：365天.
            long millis = Long.parseLong(bean.getValid_day());
            if(millis>10000){
                long t = millis*1000;
                long result = t - System.currentTimeMillis();
                int leftDay = 0;
                if(result>0){
                    // Divides by 86,400,000 ms and truncates, so 3 days 20 hours left shows 3; an
                    // end already past shows 0.
                    leftDay = (int) (result/(1*24*60*60*1000));
                }
                // Type "0" shows days left, type "1" the formatted end date; any other type leaves
                // the old text.
                if(bean.getValid_type().equals("0")){
                    //相对天
                    tvInDate.setText("有效期：" + leftDay + "天");
                }
                if(bean.getValid_type().equals("1")){
                    tvInDate.setText("有效期至：" + DateUtils.formatDate(millis*1000));
                }
            }else{
                //相对天
                tvInDate.setText("有效期：" + millis + "天");
            }
        }catch (Exception e){
            // A non-numeric valid_day, or any other exception in the block, shows the raw value.
            tvInDate.setText("有效期：" + bean.getValid_day());
        }
        tvNumberOfStudents.setText(bean.getNumber() + "人已学习");

        tvPrice.setText("¥" + StringUtils.formatPrice(bean.getNow_price()));
        // An empty discount counts as 0; the discount only toggles visibility, its value is not
        // displayed here.
        double discount = StringUtils.isEmpty(bean.getDiscount()) ? 0.0d : Double.valueOf(bean.getDiscount());
        if (discount > 0) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvOldPrice.setText("¥" + StringUtils.formatPrice(bean.getPrice()));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOldPrice.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
        }

        //动态生成标签
        llTag.removeAllViews();
        for (int i = 0; i < bean.getTag().size(); i++) {

            TextView textView = new TextView(this);
            textView.setPadding(AppUtils.dp2px(4), AppUtils.dp2px(2), AppUtils.dp2px(4), AppUtils.dp2px(2));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.setMargins(AppUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(params);
            textView.setText(bean.getTag().get(i).getTag_name());

            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);

            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }

        // A guest has no watch records, so the first item is requested directly without
        // autoplay.
        if (AppUtils.isGuest) {
            // Ids are passed directly without updating the courseId, chapterId and itemId fields.
            presenter.getVideoInfo(classroomId, Integer.parseInt(bean.getCourse().get(0).getId()),
                    Integer.parseInt(bean.getCourse().get(0).getChapter().get(0).getId()),
                    Integer.parseInt(bean.getCourse().get(0).getChapter().get(0).getList().get(0).getId()),
                    this, false);

            if (catalogueFragment != null) {
                catalogueFragment.setCourseList(bean.getCourse());
            }
        } else {
            // Signed in: the records step decides which item plays.
            presenter.getVideoRecords(classroomId, this);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPartCourseDetailLoaded(PartCourseDetailsBean.DataBean bean) {
        // Fills the same header from a partial bean without setting courseDetail, and shows
        // valid_day as a day count without the epoch check.
        initPlayer(bean.getImg());
        classroomId = Integer.parseInt(bean.getId());
        tvTitle.setText(bean.getName());
        tvIntroduce.setText(bean.getIntro());
        tvClassHour.setText("课时：" + bean.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + bean.getValid_day() + "天");
        tvNumberOfStudents.setText(bean.getNumber() + "人已学习");

        //动态生成标签
        llTag.removeAllViews();
        for (int i = 0; i < bean.getTag().size(); i++) {
            TextView textView = new TextView(this);
            // Wider padding and larger subjectColor text than the tags built in
            // onCourseDetailLoaded.
            textView.setPadding(AppUtils.dp2px(15), AppUtils.dp2px(2), AppUtils.dp2px(15), AppUtils.dp2px(2));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.setMargins(AppUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(params);
            textView.setText(bean.getTag().get(i).getTag_name());

            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }

        // Only set when setupTabs has already created the description fragment.
        if (descriptionFragment != null) {
            descriptionFragment.setDescription(bean.getDesc());
        }

        // Records are only fetched for a signed-in user once the course details they apply to
        // have loaded; otherwise nothing further is requested here.
        if (!AppUtils.isGuest && courseDetail != null) {
            presenter.getVideoRecords(classroomId, this);
        }
    }

    @Override
    public void onComboDetailLoaded(ComboDetailBean bean) {

    }

    @Override
    public void onComboDetailRefreshed(ComboDetailBean bean) {

    }

    @Override
    public void onLastWatchLoaded(LastWatchVideoBean.DataBean watch) {
        // Switches to the catalogue tab (index 0) before the catalogue is expanded.
        tablayout.setCurrentTab(0);
        // These fields become the current item before its video is requested.
        courseId = Integer.parseInt(watch.getCourse_id());
        chapterId = Integer.parseInt(watch.getChapter_id());
        itemId = Integer.parseInt(watch.getItem_id());
        // Unfolds the matching course and chapter; the catalogue gets the list only when a chapter
        // matches, and the break leaves only the chapter loop.
        for (int i = 0; i < courseDetail.getCourse().size(); i++) {
            if (watch.getCourse_id().equals(courseDetail.getCourse().get(i).getId())) {
                courseDetail.getCourse().get(i).setUnfold(true);
                for (int j = 0; j < courseDetail.getCourse().get(i).getChapter().size(); j++) {
                    if (watch.getChapter_id().equals(courseDetail.getCourse().get(i).getChapter().get(j).getId())) {
                        courseDetail.getCourse().get(i).getChapter().get(j).setUnfold(true);
                        if (catalogueFragment != null) {
                            catalogueFragment.setCourseList(courseDetail.getCourse());
                        }
                        break;
                    }
                }
            }
        }
        // The resumed item starts without autoplay; seekToSavedProgress applies since quickPlay is
        // set.
        presenter.getVideoInfo(classroomId, courseId, chapterId, itemId, this, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setPurchaseState(int s) {
        // State 1 changes nothing; 0 shows the buy label, any other value the contact-service
        // label, and the catalogue receives the same state.
        if (s != 1) {
            comboState = s;
            tvPay.setText(s == 0 ? "立即购买" : "联系客服");
            if (catalogueFragment != null) {
                catalogueFragment.setPurchaseState(s);
            }
        }
    }
}
