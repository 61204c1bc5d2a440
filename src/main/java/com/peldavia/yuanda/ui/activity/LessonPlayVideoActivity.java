/*
 * Plays one lesson item's video in an AliyunVodPlayerView, with a settings dialog for speed,
 * brightness and volume. initData reads four ids from the intent that createIntent builds, asks
 * the presenter for the video info, and sets up the player with a custom referer header. The
 * presenter then calls onVideoInfo, which starts playback through playVideo and only afterwards
 * applies the brightness and the more-button listener. The player is paused in onPause, stopped in
 * onStop, and released and set to null in onDestroy, so other code checks it for null.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BasePlayerActivity;
import com.peldavia.yuanda.bean.VideoBean;
import com.peldavia.yuanda.mvp.LessonPlayPresenter;
import com.peldavia.yuanda.mvp.LessonPlayView;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.video.AliyunVodPlayerView;
import com.peldavia.yuanda.video.BrightnessUtil;
import com.peldavia.yuanda.video.ScreenUtils;
import com.peldavia.yuanda.video.ShowMoreDialog;
import com.peldavia.yuanda.video.ShowMoreView;
import com.peldavia.yuanda.video.PlayerSettings;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public  class LessonPlayVideoActivity extends BasePlayerActivity implements LessonPlayView {
	@BindView(R.id.ali_video)
     AliyunVodPlayerView aliPlayVideo;
	@BindView(R.id.ll_video_head)
	LinearLayout llVideoHead;
	@BindView(R.id.tv_VideoTitle)
	TextView tvVideoTitle;
	int classroomId;
	int courseId;
	int chapterId;
	int itemId;
	LessonPlayPresenter presenter;
	/**
	 * A new dialog is created and stored here each time showMoreDialog runs.
	 */
	private ShowMoreDialog moreDialog;

	private String localVideoPath;
	@Override
	public int getLayoutId() {
		return R.layout.activity_lesson_play_video;
	}

	/**
	 * Starts the player at the window's current brightness and sends more-button clicks to a
	 * listener that holds this activity.
	 */
	private void setupPlayer() {
		initPlayerView();
		aliPlayVideo.setScreenBrightness(BrightnessUtil.getActivityBrightness(this));
		aliPlayVideo.setOnShowMoreClickListener(new LessonPlayShowMoreListener(this));
	}


	/**
	 * 播放器设置界面
	 */
	final void showMoreDialog() {
		// Fills the settings with the player's current speed and volume; the cast to int drops any
		// fraction of the volume.
		moreDialog = new ShowMoreDialog(this);
		PlayerSettings settings = new PlayerSettings();
		settings.setSpeed(aliPlayVideo.getCurrentSpeed());
		settings.setVolume((int) aliPlayVideo.getCurrentVolume());
		ShowMoreView showMoreView = new ShowMoreView(this, settings);
		moreDialog.setContentView(showMoreView);
		// The brightness, volume and listeners are set on the view after the dialog is shown; each
		// listener class wraps this activity.
		moreDialog.show();
		showMoreView.setOnSpeedCheckedChangedListener(new LessonPlaySpeedListener(this));
		if (aliPlayVideo != null) {
			showMoreView.setBrightness(aliPlayVideo.getScreenBrightness());
		}
		showMoreView.setOnLightSeekChangeListener(new LessonPlayLightListener(this));

		if (aliPlayVideo != null) {
			showMoreView.setVoiceVolume(aliPlayVideo.getCurrentVolume());
		}
		showMoreView.setOnVoiceSeekChangeListener(new LessonPlayVoiceListener(this));
	}

	/**
	 * Only portrait and landscape change anything. The player's layout params are cast to
	 * RelativeLayout.LayoutParams, so its parent must be a RelativeLayout.
	 */
	private void adjustVideoLayout(){
		if (aliPlayVideo != null) {
			int orientation = getResources().getConfiguration().orientation;
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				aliPlayVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) aliPlayVideo.getLayoutParams();
				// Uses a 16:9 height from the screen width; for example, a 1080 px wide screen
				// gives 607 (607.5 truncated).
				layoutParams.height = (int) (ScreenUtils.getScreenWidth(this) * 9.0f / 16);
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) aliPlayVideo.getLayoutParams();
				// In landscape the player fills its parent in both directions.
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			}

		}
	}
	/**
	 * 调节窗口亮度
	 */
	final void setWindowBrightness(int progress) {
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Maps progress 0..255 to a window brightness of 0..1; for example, 128 gives about 0.502
		// and 255 gives 1.0.
		lp.screenBrightness = progress / 255.0f;
		window.setAttributes(lp);
	}
	@Override
	public void initData() {
		// The int ids default to 0 when the extra is absent.
		classroomId =
				getIntent().getIntExtra("classroomId", 0);
		courseId =
				getIntent().getIntExtra("courseId", 0);
		// chapterId and itemId arrive as strings and must be decimal integers, or Integer.valueOf
		// throws NumberFormatException.
		chapterId =
				Integer.valueOf(getIntent().getStringExtra("chapterId"))
		;
		itemId =
				Integer.valueOf(getIntent().getStringExtra("itemId"));
		presenter = new LessonPlayPresenter(this);
		// The info arrives later through onVideoInfo.
		presenter.getVideoInfo(classroomId, courseId, chapterId, itemId, this);
		// initPlayer runs before the callback and the config below, which act on the set-up
		// player.
		aliPlayVideo.initPlayer();
		//播放器控制栏隐藏时的回调
		aliPlayVideo.setOnControlViewHideCallBack(new LessonPlayControlHideCallback(this));

		// Reads the config, adds a single custom referer header and writes the config back so the
		// player's requests carry it.
		PlayerConfig config = aliPlayVideo.getPlayerConfig();
		config.setCustomHeaders(new String[]{"referer:https://www.lessons.example/"});
		aliPlayVideo.setPlayerConfig(config);

	}

	@Override
	public void initStatusBar() {
		// Keeps a black status bar and leaves fullscreen with the system bars visible.
		getWindow().setStatusBarColor(Color.BLACK);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}

	@Override
	public void onVideoInfo(VideoBean bean) {
		// With a path, an empty file is created there first if none exists. Both branches play the
		// vid and name from bean, so bean.getData() must be non-null.
		localVideoPath = getLocalVideoPath();
		if(localVideoPath != null) {
			if(!AppUtils.fileExists(localVideoPath)) {
				AppUtils.createFile(localVideoPath);
				AppUtils.writeFile(localVideoPath,"");
			}
			UrlSource urlSource = new UrlSource();
			urlSource.setUri(localVideoPath);
			playVideo(bean.getData().getVid(),true,false,bean.getData()
					.getName(),null);
		} else {
			playVideo(bean.getData().getVid(),true,false,bean.getData()
					.getName(),null);
		}
		// Runs on every info result, so the more-button listener is set again each time.
		setupPlayer();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pauses, releases and empties the player, then sets the field to null so the null checks
		// elsewhere skip a released player.
		if (aliPlayVideo != null) {
			aliPlayVideo.pause();
			aliPlayVideo.release();
			aliPlayVideo.removeAllViews();
			aliPlayVideo = null;
		}
		// presenter is set in initData, which must have run before destruction.
		presenter.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
		if(aliPlayVideo != null)
			aliPlayVideo.pause();
	}
	@Override
	public void onResume() {
		super.onResume();
	}	@Override
	protected void onStop() {
		super.onStop();
		if(aliPlayVideo != null)
			aliPlayVideo.stop();
	}

	@OnClick(R.id.img_Back)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_Back:
				onBackPressed();
				break;
		}
	}

	/**
	 * Classroom and course go in as ints and chapter and item as strings, matching the getIntExtra
	 * and getStringExtra reads in initData.
	 */
	public static Intent createIntent(Context context, int classroom_id, int course_id, String
			chapter_id, String item_id) {
		Intent intent = new Intent(context, LessonPlayVideoActivity.class);
		intent.putExtra("classroomId", classroom_id);
		intent.putExtra("courseId", course_id);
		intent.putExtra("chapterId", chapter_id);
		intent.putExtra("itemId", item_id);
		return intent;
	}

	private String getLocalVideoPath() {
		return null;
	}

}
