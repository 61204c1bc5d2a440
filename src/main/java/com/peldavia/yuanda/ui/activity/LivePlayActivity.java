/*
 * Runs a live or replay video screen with an Aliyun player above a three-tab pager for chat,
 * lesson list and announcements, and sells combo bundles from the same screen. initView reads the
 * intent extras, builds the tabs and calls startPlayback; in live mode that connects the chat
 * socket and schedules pollTask, and in replay mode it hides the tabs and goes full screen.
 * Course, combo and classroom data arrive from OkGo GET requests whose callbacks receive this
 * activity. A chosen combo flows from initComboList to loadComboDetail, then initComboSelector,
 * calculatePrices and buyCombo, which opens OrderPayActivity. The lifecycle methods resume, pause
 * and stop the player, and onDestroy releases both the player and the socket.
 */
package com.peldavia.yuanda.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.websocket.ChatSocketClient;
import com.peldavia.yuanda.view.LivePlayView;
import com.peldavia.yuanda.presenter.LivePresenter;
import com.peldavia.yuanda.presenter.LivePresenterImpl;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.ComboDetailBean;
import com.peldavia.yuanda.bean.GoodListBean;
import com.peldavia.yuanda.bean.LiveDetailBean;
import com.peldavia.yuanda.bean.LiveDetailComboBean;
import com.peldavia.yuanda.ui.adapter.LiveComboLessonListAdapter;
import com.peldavia.yuanda.ui.custom_view.RecommendPopup;
import com.peldavia.yuanda.ui.fragment.LiveAnncFragment;
import com.peldavia.yuanda.ui.fragment.LiveChatFragment;
import com.peldavia.yuanda.ui.fragment.LiveListFragment;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.video.AliyunVodPlayerView;
import com.peldavia.yuanda.video.BrightnessUtil;
import com.peldavia.yuanda.video.ShowMoreView;
import com.peldavia.yuanda.video.ShowMoreDialog;
import com.peldavia.yuanda.video.ScreenMode;
import com.peldavia.yuanda.video.PlayerSettings;
import com.peldavia.yuanda.video.ScreenUtils;
import com.aliyun.player.source.UrlSource;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.net.ApiUrls;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.java_websocket.enums.ReadyState;

import java.math.BigDecimal;
import java.net.URI;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a live stream or, when the "tag" extra is "回放", a replay. Live mode also keeps a chat
 * socket that is checked every pollDelay, and the screen offers combo bundles for purchase.
 */
public class LivePlayActivity extends BaseActivity implements LivePlayView {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Chat)
    ViewPager vpChat;
    /**
     * Not bound by ButterKnife. initView assigns it with findViewById, and releasePlayer sets it
     * back to null, which is why the lifecycle methods check it for null.
     */
    AliyunVodPlayerView player;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Online_Number)
    TextView tvOnlineNumber;

    /**
     * Three titles. The count sets the pager's offscreen limit and the loop bound in
     * updateTabStyles, and the order must match the fragment order added in initTabs.
     */
    private String[] tabTitles = {"讨论提问", "直播目录", "官方公告"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.v_mask)
    View v_mask;

    ShowMoreDialog moreDialog;
    private LivePresenter presenter;
    /**
     * Delay between chat socket checks in milliseconds: 10000 ms is 10 s.
     */
    static long pollDelay = 10000L;//10秒
    LiveListFragment liveListFragment;
    public String classroomId;
    /**
     * Chooses replay mode when equal to "回放". It comes from the intent and can be replaced later
     * by playWithTag.
     */
    public String tag;
    /**
     * Null means no socket exists. closeChatSocket always resets it, so the next connectChat
     * builds a fresh client.
     */
    ChatSocketClient chatSocket;
    int onlineNum;
    /**
     * Created while the activity is constructed on the main thread, so pollTask runs on the UI
     * thread.
     */
    Handler handler = new Handler();
    ViewGroup comboSelectLayout;
    ImageView recommendIcon;

    /**
     * Reposts itself after each run, so it fires every pollDelay until releasePlayer removes it:
     * connects a missing socket, reconnects a closed one, pings an open one.
     */
    private Runnable pollTask = new HeartbeatRunnable(this);
    private AlertDialog dialog;
    /**
     * initComboList returns early while this is null or empty.
     */
    List<LiveDetailComboBean.DataBean.ComboBean> comboList;
    /**
     * When null or empty, loadLiveCourse hides the recommend icon instead of sending a request.
     */
    String liveId;

    /**
     * pollTask is removed first so it cannot repost itself or reconnect after the socket is
     * closed. The player is then paused, released, emptied and nulled, so later lifecycle calls
     * skip it.
     */
    private void releasePlayer() {
        handler.removeCallbacks(pollTask);
        closeChatSocket();

        if (player != null) {
            player.pause();
            player.release();
            player.removeAllViews();
            player = null;
        }
    }

    /**
     * Any exception from close is printed and swallowed. The finally block clears the reference
     * even when close fails.
     */
    private void closeChatSocket() {
        try {
            if (chatSocket != null) {
                chatSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            chatSocket = null;
        }
    }

    private void startChatConnectThread() {
        new ChatConnectThread(this).start();
    }

    /**
     * Needs player to be assigned already, which initView does before calling this. The offscreen
     * limit of 3 keeps all three fragments alive while the user switches tabs.
     */
    private void initTabs() {
        liveListFragment = new LiveListFragment();
        mFragments.add(LiveChatFragment.newInstance());
        mFragments.add(liveListFragment);
        mFragments.add(LiveAnncFragment.newInstance());
        tablayout.setViewPager(vpChat, tabTitles, this, mFragments);
        vpChat.setOffscreenPageLimit(tabTitles.length);
        player.setKeepScreenOn(true);
        player.setScreenBrightness(BrightnessUtil.getActivityBrightness(this));
        player.setOnShowMoreClickListener(new LiveShowMoreClickListener(this));
        player.setOrientationChangeListener(new LiveOrientationChangeListener(this));
        tablayout.setOnTabSelectListener(new TabSelectListener(this));
        vpChat.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Places a draggable icon near the bottom-right corner: left is screen width minus 70 dp and
     * top is screen height minus 70 dp minus 80 dp. For a 1080×1920 display where dp2px returns
     * 210 for 70 and 240 for 80, that gives left 870 and top 1470. The measured icon size is only
     * logged.
     */
    private void initRecommendIcon() {
        recommendIcon = new ImageView(this);
        recommendIcon.setImageResource(R.mipmap.ic_recommand_icon);
        recommendIcon.setOnClickListener(new RecommendClickListener(this));
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        recommendIcon.measure(widthSpec, heightSpec);
        int measuredHeight = recommendIcon.getMeasuredHeight();
        int measuredWidth = recommendIcon.getMeasuredWidth();

        int bottomOffset = AppUtils.dp2px(80.0F);
        int toTop = screenHeight - AppUtils.dp2px(70.0F) - bottomOffset;
        int toLeft = screenWidth - AppUtils.dp2px(70.0F);
        Log.e("LivePlay", "x" + screenWidth);
        Log.e("LivePlay", "y" + screenHeight);
        Log.e("LivePlay", "measuredHeight" + measuredHeight);
        Log.e("LivePlay", "measuredWidth" + measuredWidth);
        Log.e("LivePlay", "measuredHeightRg" + bottomOffset);
        Log.e("LivePlay", "toTop" + toTop);
        Log.e("LivePlay", "toLeft" + toLeft);
        new RecommendPopup.RecommendPopupBuilder()
                .setContext(this)
                .setLeft(toLeft)
                .setTop(toTop)
                .setDraggable(true)
                .setAnimDuration(150)
                .setView(recommendIcon)
                .build();
    }

    /**
     * Called in live mode. Without a socket it creates one and starts the connect thread; with an
     * existing socket it hands off to restartChat.
     */
    final void connectChat() {
        URI uri = URI.create(ApiUrls.chatSocketUrl);
        if (chatSocket == null) {
            chatSocket = new ChatSocket(this, uri);
            startChatConnectThread();
        } else {
            restartChat();
        }
    }

    /**
     * Removes any pending pollTask before starting the reconnect thread, so a scheduled check does
     * not run alongside the reconnect.
     */
    final void restartChat() {
        handler.removeCallbacks(pollTask);
        new ChatReconnectThread(this).start();
    }

    /**
     * Builds a new dialog on every call from a snapshot of the player's current speed and volume,
     * with the volume cast to int. player must be non-null at this point.
     */
    final void showMoreDialog() {

        /**
         * 更多界面
         */
        moreDialog = new ShowMoreDialog(this);
        PlayerSettings playerSettings = new PlayerSettings();
        playerSettings.setSpeed(player.getCurrentSpeed());
        playerSettings.setVolume((int) player.getCurrentVolume());
        ShowMoreView moreView = new ShowMoreView(this, playerSettings);
        moreDialog.setContentView(moreView);
        moreDialog.show();
        /**
         * 视屏倍速
         */
        moreView.setOnSpeedCheckedChangedListener(new SpeedCheckListener(this));
        /**
         * 屏幕亮度
         */
        if (player != null)
            moreView.setBrightness(player.getScreenBrightness());
        moreView.setOnLightSeekChangeListener(new LiveLightSeekListener(this));
        /**
         * 音量
         */
        if (player != null)
            moreView.setVoiceVolume(player.getCurrentVolume());
        moreView.setOnVoiceSeekChangeListener(new LiveVoiceSeekListener(this));
    }

    /**
     * Portrait gives the player a 16:9 box across the screen width: a width of 1080 gives a height
     * of 1080 × 9 / 16 = 607.5, truncated to 607. Landscape fills both dimensions and hides the
     * header. The existing LayoutParams object is changed in place.
     */
    private void applyOrientation() {
        if (player != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) player.getLayoutParams();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth(LivePlayActivity.this) * 9.0f / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rl_head.setVisibility(View.VISIBLE);
                player.showSmallControls();
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                rl_head.setVisibility(View.GONE);
                player.showFullControls();
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) player.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * 播放器基础设置
     *
     * @param url 播放url
     */
    private void setPlaySource(String url, String imgUrl) {
        // Swaps the source while the screen is already running, for playWithTag and playUrl. It
        // re-applies the replay or live controls and calls loadLiveCourse again, but sets no cover
        // and does not touch the chat socket.
        if (tag != null && tag.equals("回放")) {
            player.showFullControls();
            player.enableSeek();
            player.showProgress();
            player.showDuration();
            player.setOnBackClickListener(new PlaybackBackClickListener(this));
        } else {
            player.showSmallControls();
        }
        loadLiveCourse();
        //设置播放源
        UrlSource source = new UrlSource();
        source.setUri(url);
        if (tag != null && tag.equals("回放")) {
            tablayout.setVisibility(View.INVISIBLE);
            player.setAutoPlay(false);
            player.changeScreenMode(ScreenMode.Full,false);
        } else {
            player.setAutoPlay(true);
        }
        player.setLocalSource(source);
    }

    /**
     * Maps only two server messages to dialogs and silently ignores any other. message must be
     * non-null.
     */
    final void showErrorDialog(String message) {
        String shownMessage = null;
        if (message.equals("Please log in")) {
            shownMessage = "请重新登录";
        }
        if (message.equals("Channel is not exists")) {
            shownMessage = "频道不存在";
        }
        if (shownMessage == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(shownMessage);
        builder.setPositiveButton("确定", new LivePlayLoginDialogListener(this, message));
        this.dialog = builder.create();
        // A dialog that was just created is never showing yet, so this always shows it.
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
        // AlertDialog creates its buttons when shown, so the button is fetched only after show.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.examblue));
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_play;
    }

    /**
     * The order matters here. player is found before initTabs uses it, tag is read before
     * startPlayback branches on it, and updateTabStyles(0) highlights the first tab.
     */
    @Override
    public void initView() {
        initRecommendIcon();
        Intent intent = getIntent();
        player = findViewById(R.id.ali_PlayVideo);
        tag = intent.getStringExtra("tag");
        String playUrl = intent.getStringExtra("play_url");
        String coverUrl = intent.getStringExtra("coverUrl");
        intent.getStringExtra("title");
        liveId = intent.getStringExtra("live_id");
        classroomId = intent.getStringExtra("classroom_id");
        onlineNum = intent.getIntExtra("online_num", 0);
        tvOnlineNumber.setText(onlineNum + "人在线");
        presenter = new LivePresenterImpl(this);
        initTabs();
        //设置地址
        startPlayback(playUrl, coverUrl);
        updateTabStyles(0);
        loadLiveDetail(classroomId);
        if (tag != null && tag.equals("回放")) {
            player.showFullControls();
            player.enableSeek();
            player.showProgress();
            player.showDuration();
            player.setOnBackClickListener(new PlaybackBackClickListener(this));
        } else {
            player.showSmallControls();
        }
        comboSelectLayout = findViewById(R.id.layout_select_live_combo);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initStatusBar() {
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Any non-empty liveId sends a GET request with it as "id". Tagging the request with the class
     * simple name groups it with the other requests made by this screen.
     */
    public void loadLiveCourse() {
        if (TextUtils.isEmpty(liveId)) {
            recommendIcon.setVisibility(View.GONE);
            return;
        }
        OkGo.<String>get(ApiUrls.liveCourseView)
                .tag(LivePlayActivity.class.getSimpleName())
                .params("id", liveId, new boolean[0])
                .execute(new LivePlayDataCallback(this, this));
    }

    /**
     * Selects the first combo and requests its detail right away, so details appear before any
     * tap. Later taps go through LiveComboItemClickListener.
     */
    public void initComboList() {
        if (comboList == null || comboList.isEmpty()) {
            return;
        }

        RecyclerView rv = findViewById(R.id.rv_lesson_live);
        LiveComboLessonListAdapter adapter = new LiveComboLessonListAdapter(R.layout.item_live_recommand_lensson, null);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setNewData(comboList);
        selectCombo(0, adapter);
        loadComboDetail(adapter.getData().get(0).getCombo_id());
        adapter.setOnItemClickListener(new LiveComboItemClickListener(this, adapter));
    }

    /**
     * Sends the combo id as "id". The response goes to ComboDetailCallback, which receives this
     * activity.
     */
    public void loadComboDetail(String comboId) {
        OkGo.<String>get(ApiUrls.comboView)
                .tag(LivePlayActivity.class.getSimpleName())
                .params("id", comboId, new boolean[0])
                .execute(new ComboDetailCallback(this, this));
    }

    /**
     * Sends the classroom id from the intent as "id". The response goes to LiveDetailCallback.
     */
    public void loadLiveDetail(String classroomId) {
        OkGo.<String>get(ApiUrls.classRoomLiveDetail)
                .tag(LivePlayActivity.class.getSimpleName())
                .params("id", classroomId, new boolean[0])
                .execute(new LiveDetailCallback(this, this));
    }

    //封装的发送消息方法
    public void sendChatMessage(String message) {
        // A null socket, or one that is not OPEN, shows a disconnect toast and drops the message.
        if (chatSocket == null || !chatSocket.getReadyState().equals(ReadyState.OPEN)) {
            ToastUtils.show("服务器已断开，请稍后再试");
            return;
        }
        if (chatSocket != null) {
            Log.e("JWebSocketClientService", "发送的消息：" + message);
            chatSocket.send(message);
        }
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it. The empty BitmapDrawable
     * replaces the default dialog background, leaving only the inflated layout visible.
     */
    public void showConfirmDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tv_Content = view.findViewById(R.id.tv_Content);
        tv_Content.setTextColor(ContextCompat.getColor(this, R.color.txt_666666));
        tv_Content.setText(msg);
        TextView tv_Cancel = view.findViewById(R.id.tv_Cancel);
        TextView tv_Confirm = view.findViewById(R.id.tv_Confirm);
        tv_Confirm.setText("确定");
        tv_Confirm.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
        tv_Cancel.setText("取消");
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tv_Cancel.setOnClickListener(new CancelClickListener(this, dialog));
        tv_Confirm.setOnClickListener(new ConfirmClickListener(this));
    }

    @OnClick({R.id.img_Back, R.id.iv_close_select_bottom, R.id.tv_pay_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.iv_close_select_bottom:
                // Closing the combo panel brings the recommend icon back, so the panel can be
                // reopened.
                comboSelectLayout.setVisibility(View.GONE);
                recommendIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the recommend icon only when at least one combo exists; null and empty lists both hide
     * it.
     */
    final void updateRecommendVisibility(List<LiveDetailComboBean.DataBean.ComboBean> list) {
        if (list != null && !list.isEmpty()) {
            recommendIcon.setVisibility(View.VISIBLE);
        } else {
            recommendIcon.setVisibility(View.GONE);
        }
    }

    /**
     * In live mode the first pollTask runs pollDelay (10 s) after connectChat starts the
     * connection.
     */
    private void startPlayback(String playUrl, String coverUrl) {
        loadLiveCourse();
        setPlayerSource(playUrl, coverUrl);
        if (tag != null && tag.equals("回放")) {
            tablayout.setVisibility(View.INVISIBLE);
            player.changeScreenMode(ScreenMode.Full,false);
        } else {
            connectChat();
            handler.postDelayed(pollTask, pollDelay);
        }
    }

    private void setPlayerSource(String playUrl, String coverUrl) {
        //设置播放源
        UrlSource source = new UrlSource();
        source.setUri(playUrl);
        if (tag != null && tag.equals("回放")) {
            player.setAutoPlay(false);
        } else {
            player.setAutoPlay(true);
        }
        // A null coverUrl leaves the player's cover unchanged.
        if (coverUrl != null) {
            //设置封面图
            player.setCoverUri(coverUrl);
        }
        player.setLocalSource(source);
    }

    //网络监听
    @Override
    public void onNetworkChanged(int networkType) {
        super.onNetworkChanged(networkType);
        // Only type 0 produces the mobile-data toast; every other type is handled by super alone.
        switch (networkType) {
            case 0:
                ToastUtils.show("当前正在使用手机移动网络流量");
                break;
        }
    }

    public void playWithTag(String url, int position, String tag) {
        // Assigned before setPlaySource, so that method's replay checks use the new tag.
        this.tag = tag;
        setPlaySource(url, url);
    }

    public void playUrl(String videoUrl, int liveCover) {
        setPlaySource(videoUrl, videoUrl);
    }

    void selectCombo(int position, LiveComboLessonListAdapter adapter) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a value from 0 to 255 onto the window's 0 to 1 brightness range: 128 gives about 0.502.
     */
    final void setScreenBrightness(int brightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = brightness / 255.0f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back returns to the small player first; only a second press leaves the
        // activity.
        if (player.getScreenMode() == ScreenMode.Full) {
            player.changeScreenMode(ScreenMode.Small, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation();
        // In replay mode the player is only shown full screen, so once a configuration change
        // leaves it small, the activity closes.
        if (tag!=null && tag.equals("回放") && player.getScreenMode() == ScreenMode.Small) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is torn down before the player and socket are released.
        presenter.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyOrientation();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (player != null) {
            player.stop();
        }
    }

    /**
     * Sums the list price and the current price of every class in the list, parsing each value
     * with Double.valueOf, which throws on non-numeric text. For prices "99.9" and "50" the first
     * string is "149.90"; a null or empty list yields "0.00" for both. new BigDecimal(double)
     * keeps the exact binary value, and DecimalFormat then rounds it to two places.
     */
    final Pair<String, String> calculatePrices(ArrayList<ComboDetailBean.DataBean.ClassRoomBean> list) {
        List<ComboDetailBean.DataBean.ClassRoomBean> selecteds = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : list) {
                selecteds.add(classRoomBean);
            }
        }
        double price = 0;
        double nowPrice = 0;
        for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : selecteds) {
            price = price + Double.valueOf(classRoomBean.getPrice());
            nowPrice = nowPrice + Double.valueOf(classRoomBean.getNow_price());
        }

        DecimalFormat df = new DecimalFormat("0.00");
        String priceText = df.format(new BigDecimal(price));
        String nowPriceText = df.format(new BigDecimal(nowPrice));
        return new Pair<String, String>(priceText, nowPriceText);
    }

    /**
     * Resets both totals to ¥0 and strikes through the old price. The select listener gets the
     * same views and DecimalFormat so it can rewrite the totals as tags change. The default
     * DecimalFormat prints 0 as "0".
     */
    final void initComboSelector(List<ComboDetailBean.DataBean.ClassRoomBean> lessonResources) {
        comboTagLayout = findViewById(R.id.fl_flowlayout);
        TextView tvPayOrder = findViewById(R.id.tv_pay_order);
        TextView tvCountPrice = findViewById(R.id.tv_count_price);
        TextView tvOldPrice = findViewById(R.id.tv_old_price);

         /*
        *
        * 标签
        * */
        ComboTagAdapter adapter = new ComboTagAdapter(this, lessonResources);
        DecimalFormat df = new DecimalFormat();
        comboTagLayout.setAdapter(adapter);
        comboTagLayout.setOnSelectListener(new ComboSelectListener(this, lessonResources, tvCountPrice, df, tvOldPrice));
        tvCountPrice.setText("¥" + df.format(new BigDecimal(0)));
        tvOldPrice.setText("¥" + df.format(new BigDecimal(0)));
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        tvPayOrder.setOnClickListener(new PayClickListener(this, lessonResources));
    }

    TagFlowLayout comboTagLayout;

    final void setLiveDetail(LiveDetailBean.DataBean data) {
        liveDetail = data;
    }


    public LiveDetailBean.DataBean liveDetail;

    /**
     * An empty or missing selection only shows a toast. Each lesson id is parsed with
     * Integer.valueOf, which throws on non-numeric ids. The same list is set on every pass, so the
     * final object holds every lesson. It is sent as JSON in the "goods_list" extra.
     */
    final void buyCombo(List<ComboDetailBean.DataBean.ClassRoomBean> lessons) {
        if (lessons == null || lessons.isEmpty()) {
            Toast.makeText(this, "请选择套餐", Toast.LENGTH_SHORT).show();
            return;
        }
        GoodListBean confirmOrderBean = new GoodListBean();
        List<GoodListBean.GoodsListBean> goodsList = new ArrayList<>();
        for (ComboDetailBean.DataBean.ClassRoomBean lesson : lessons) {
            GoodListBean.GoodsListBean goods = new GoodListBean.GoodsListBean();
            goods.setClassroom_id(Integer.valueOf(lesson.getId()));
            goodsList.add(goods);
            confirmOrderBean.setGoods_list(goodsList);
        }

        Intent intent = new Intent(this, OrderPayActivity.class);
        Gson gson = new Gson();
        String goodsJson = gson.toJson(confirmOrderBean);
        intent.putExtra("goods_list", goodsJson);
        startActivity(intent);
    }

    /**
     * The selected tab gets 18 sp bold text in subjectColor and the others get 16 sp normal black
     * text. An index outside 0–2 leaves every tab normal.
     */
    final void updateTabStyles(int tab) {
        for (int i = 0; i < tabTitles.length; i++) {
            if (tab == i) {
                tablayout.getTitleView(tab).setTextSize(18);
                tablayout.getTitleView(tab).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(tab).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

}
