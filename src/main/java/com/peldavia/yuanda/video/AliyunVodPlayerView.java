/*
 * Wraps an AliPlayer in a view with its own controls and mirrors some player state in fields. The
 * constructor inflates view_player, creates the player and routes its callbacks: state changes
 * relabel the play button, position reports drive the seek bar and time text, prepare applies a
 * seek requested too early, and first frame, completion and error are passed on to listeners set
 * later. Callers load a source with setLocalSource, then start or startGuestPlay; in guest mode
 * playback pauses once the reported position reaches GUEST_PREVIEW_MS, three minutes. The view's
 * context must be an Activity, since the back button and screen modes cast it.
 */
package com.peldavia.yuanda.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.peldavia.yuanda.R;

import java.util.Locale;

/**
 * The lesson and live player: an AliPlayer with its control bar (play, progress, next, episodes,
 * settings, full screen). A tap on the picture shows or hides the controls.
 */
public class AliyunVodPlayerView extends FrameLayout {

    /**
     * Set through setOnControlViewHideCallBack and called only from the picture-tap handler, after
     * the controls have flipped.
     */
    public interface OnPlayerStateListener {
        /** The control bar was shown or hidden. */
        void onVisibilityChanged(boolean visible);
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    /**
     * Called by changeScreenMode after an actual mode change; fromPort is passed as mode == Full.
     */
    public interface OnOrientationChangeListener {
        void orientationChange(boolean fromPort, ScreenMode currentMode);
    }

    public interface OnSelectEpisodeClickListener {
        void onSelectVideo();
    }

    public interface OnPlayNextClickListener {
        void onNextSeries();
    }

    public interface OnBackClickListener {
        void onClick();
    }

    /** How much of a lesson a guest may watch. */
    public static final long GUEST_PREVIEW_MS = 3 * 60 * 1000;

    /**
     * Created once in the constructor; release frees it and nothing here creates another, so
     * release belongs at the end of the view's use.
     */
    private final AliPlayer player;
    private final View controls;
    private final TextView tvPlay, tvPosition, tvDuration, tvTip;
    private final SeekBar seekProgress;
    private final ImageView ivCover, ivBack;
    /**
     * Starts Small; changeScreenMode ignores a request for the current mode, so this field decides
     * whether the activity is rotated at all.
     */
    private ScreenMode screenMode = ScreenMode.Small;
    /**
     * state mirrors the last IPlayer state from the callback and drives the play toggle, the guest
     * check, pause bookkeeping and deferred seeks; brightness is only stored for
     * getScreenBrightness.
     */
    private int state, brightness;
    /**
     * position is the last reported or requested time in ms; pendingSeek holds a seek made before
     * preparation, with -1 meaning none.
     */
    private long position, pendingSeek = -1;
    /**
     * controlsEnabled stays false until a show-controls call, guest is set by startGuestPlay and
     * cleared by setLocalSource, and wasPlaying records whether pause() interrupted playback.
     */
    private boolean controlsEnabled, guest, wasPlaying;
    private OnPlayerStateListener stateListener;
    private OnOrientationChangeListener orientationListener;
    private OnBackClickListener backListener;
    private IPlayer.OnRenderingStartListener firstFrameListener;
    private IPlayer.OnErrorListener errorListener;
    private IPlayer.OnCompletionListener completionListener;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        inflate(context, R.layout.view_player, this);
        controls = findViewById(R.id.ll_player_controls);
        tvPlay = findViewById(R.id.tv_player_play);
        tvPosition = findViewById(R.id.tv_player_position);
        tvDuration = findViewById(R.id.tv_player_duration);
        tvTip = findViewById(R.id.tv_player_tip);
        seekProgress = findViewById(R.id.seek_player_progress);
        ivCover = findViewById(R.id.iv_player_cover);
        ivBack = findViewById(R.id.iv_player_back);
        player = AliPlayerFactory.createAliPlayer(context);
        // The label reads 暂停 only while started and 播放 otherwise, so the single button always
        // names the next action.
        player.setOnStateChangedListener(s -> {
            state = s;
            tvPlay.setText(s == IPlayer.started ? "暂停" : "播放");
        });
        player.setOnInfoListener(info -> {
            // Position reports arrive repeatedly during playback; their extra value, in ms, feeds
            // the progress bar, the time text and the guest limit.
            if (info.getCode() == InfoCode.CurrentPosition) showPosition(info.getExtraValue());
        });
        player.setOnPreparedListener(() -> {
            tvTip.setVisibility(GONE);
            // The stored seek is cleared after use so a later prepare won't repeat it. The seek
            // bar's max becomes the duration in ms, so progress and max share a unit.
            if (pendingSeek >= 0) player.seekTo(pendingSeek);
            pendingSeek = -1;
            seekProgress.setMax((int) player.getDuration());
            tvDuration.setText(time(player.getDuration()));
        });
        player.setOnRenderingStartListener(() -> {
            // The cover hides only once the first frame is drawn, then a first-frame listener, if
            // set, is told.
            ivCover.setVisibility(GONE);
            if (firstFrameListener != null) firstFrameListener.onRenderingStart();
        });
        player.setOnCompletionListener(() -> {
            if (completionListener != null) completionListener.onCompletion();
        });
        player.setOnErrorListener(info -> {
            // The tip shows whether or not an error listener is set; the listener, if any, gets
            // the ErrorInfo after it.
            showTip("视频无法播放");
            if (errorListener != null) errorListener.onError(info);
        });
        tvPlay.setOnClickListener(v -> {
            // While started a tap pauses; otherwise it starts unless a guest has reached the
            // limit. Example: a guest at 180000 ms taps play, 180000 < 180000 fails and nothing
            // happens; at 179000 ms playback starts.
            if (state == IPlayer.started) player.pause();
            else if (!guest || position < GUEST_PREVIEW_MS) player.start();
        });
        // The full-screen button always uses normal landscape, never the reversed one.
        findViewById(R.id.tv_player_full).setOnClickListener(v ->
                changeScreenMode(screenMode == ScreenMode.Full ? ScreenMode.Small : ScreenMode.Full, false));
        // With no back listener the host Activity's onBackPressed runs instead.
        ivBack.setOnClickListener(v -> {
            if (backListener != null) backListener.onClick();
            else ((Activity) getContext()).onBackPressed();
        });
        seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; the progress set in showPosition arrives with
                // fromUser false, so position reports never seek back into the player.
                if (fromUser) seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        setOnClickListener(v -> {
            // Before initPlayer, a show-controls call or a switch to full screen, taps on the
            // picture are ignored.
            if (!controlsEnabled) return;
            boolean visible = controls.getVisibility() != VISIBLE;
            controls.setVisibility(visible ? VISIBLE : GONE);
            if (stateListener != null) stateListener.onVisibilityChanged(visible);
        });
    }

    private void showPosition(long ms) {
        position = ms;
        seekProgress.setProgress((int) ms);
        tvPosition.setText(time(ms));
        // The guest limit is enforced here on each position report: reaching GUEST_PREVIEW_MS
        // while started pauses playback and shows the login tip. The started check keeps later
        // reports from pausing again.
        if (guest && ms >= GUEST_PREVIEW_MS && state == IPlayer.started) {
            player.pause();
            showTip("试看结束，登录后观看完整课程");
        }
    }

    private void showTip(String tip) {
        tvTip.setText(tip);
        tvTip.setVisibility(VISIBLE);
    }

    /**
     * Minutes don't wrap at an hour: 3725000 ms is 3725 s, giving 62:05.
     */
    private static String time(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Readies the course player: small controls with progress, duration and seeking. */
    public void initPlayer() {
        showSmallControls();
        enableSeek();
        showProgress();
        showDuration();
    }

    /**
     * Turns on the tap toggle and shows the controls, with the back arrow hidden in the small
     * layout.
     */
    public void showSmallControls() {
        controlsEnabled = true;
        controls.setVisibility(VISIBLE);
        ivBack.setVisibility(GONE);
    }

    /**
     * Same as the small layout, but with the back arrow shown for full screen.
     */
    public void showFullControls() {
        controlsEnabled = true;
        controls.setVisibility(VISIBLE);
        ivBack.setVisibility(VISIBLE);
    }

    public void enableSeek() {
        seekProgress.setEnabled(true);
    }

    public void showProgress() {
        seekProgress.setVisibility(VISIBLE);
        tvPosition.setVisibility(VISIBLE);
    }

    public void showDuration() {
        tvDuration.setVisibility(VISIBLE);
    }

    public PlayerConfig getPlayerConfig() {
        return player.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        player.setConfig(config);
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setAutoPlay(autoPlay);
    }

    /** Loads a source (a local path or a URL); it starts at once when auto play is set. */
    public void setLocalSource(UrlSource source) {
        // Guest mode and the shown time are reset for the new source, but a pendingSeek stored
        // earlier is kept and applies once this source is prepared.
        guest = false;
        position = 0;
        tvPosition.setText(time(0));
        player.setDataSource(source);
        // Preparation starts at once; with auto play off, playback waits for start or
        // startGuestPlay.
        player.prepare();
    }

    public void setCoverUri(String uri) {
        ivCover.setVisibility(VISIBLE);
        Glide.with(this).load(uri).into(ivCover);
    }

    public void setCoverImage(Drawable cover) {
        ivCover.setVisibility(VISIBLE);
        ivCover.setImageDrawable(cover);
    }

    /** Plays as a guest: the lesson stops after GUEST_PREVIEW_MS. */
    public void startGuestPlay() {
        // guest is set before starting so the very first position report is already checked
        // against the limit.
        guest = true;
        player.start();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        // Recorded only here, so resume won't restart a lesson the user had paused. Example:
        // playing, pause() stores true, resume() starts and clears it; already paused, pause()
        // stores false and resume() does nothing.
        wasPlaying = state == IPlayer.started;
        player.pause();
    }

    /** Plays on if pause() stopped a playing lesson. */
    public void resume() {
        if (wasPlaying) player.start();
        wasPlaying = false;
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        player.release();
    }

    /** Before a source is prepared, the seek waits for it. */
    public void seekTo(long ms) {
        // position is clamped at 0 for display, while the raw ms goes to the player or to
        // pendingSeek.
        position = Math.max(0, ms);
        // In these three states the player has no prepared source, so the seek waits for the
        // prepared callback; in any other state it goes straight to the player.
        if (state == IPlayer.idle || state == IPlayer.initalized || state == IPlayer.stopped) pendingSeek = ms;
        else player.seekTo(ms);
    }

    /**
     * Returns the cached value rather than asking the player: the last position report or seekTo
     * value, reset to 0 by setLocalSource.
     */
    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return player.getDuration();
    }

    public float getCurrentSpeed() {
        return player.getSpeed();
    }

    public void changeSpeed(float speed) {
        player.setSpeed(speed);
    }

    /** 0..1 */
    public float getCurrentVolume() {
        return player.getVolume();
    }

    public void setCurrentVolume(float volume) {
        player.setVolume(volume);
    }

    /** 0..255 */
    public int getScreenBrightness() {
        return brightness;
    }

    public void setScreenBrightness(int brightness) {
        this.brightness = brightness;
    }

    public ScreenMode getScreenMode() {
        return screenMode;
    }

    /** Full turns the screen to landscape and hides the status bar; Small goes back to portrait. */
    public void changeScreenMode(ScreenMode mode, boolean reverse) {
        // A request for the current mode does nothing, not even a listener call.
        if (mode == screenMode) return;
        screenMode = mode;
        Activity activity = (Activity) getContext();
        if (mode == ScreenMode.Full) {
            // reverse picks reversed landscape; it matters only for Full, since Small always
            // returns to portrait.
            activity.setRequestedOrientation(reverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showFullControls();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showSmallControls();
        }
        // The listener hears of the change after the orientation, fullscreen flag and controls
        // have all been switched.
        if (orientationListener != null) orientationListener.orientationChange(mode == ScreenMode.Full, mode);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        show(R.id.tv_player_more, listener == null ? null : v -> listener.showMore());
    }

    public void setOnSelectEpisodeClickListener(OnSelectEpisodeClickListener listener) {
        show(R.id.tv_player_episode, listener == null ? null : v -> listener.onSelectVideo());
    }

    public void setOnPlayNextClickListener(OnPlayNextClickListener listener) {
        show(R.id.tv_player_next, listener == null ? null : v -> listener.onNextSeries());
    }

    /** A control button is shown only while it has a listener. */
    private void show(int id, OnClickListener listener) {
        // The id is looked up inside this view, so it must belong to view_player.
        View button = findViewById(id);
        button.setOnClickListener(listener);
        button.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationListener = listener;
    }

    public void setOnControlViewHideCallBack(OnPlayerStateListener listener) {
        stateListener = listener;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        backListener = listener;
    }

    /**
     * These listeners are read by the player callbacks wired in the constructor, so they can be
     * set at any time; a later call replaces the earlier listener, and null stops forwarding.
     */
    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        firstFrameListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }
}
