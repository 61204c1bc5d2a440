// Stand-in for the Aliyun player SDK (not served here): makes players that keep state and report to listeners on the main thread, without decoding video.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import java.io.File;

public class AliPlayerFactory {
    /** Length in ms every prepared source is given. */
    public static long duration = 10 * 60 * 1000;

    public static AliPlayer createAliPlayer(Context context) {
        return new Player();
    }

    private static class Player implements AliPlayer {
        private static final long TICK = 1000;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable tick = this::tick, ready = this::ready;
        private UrlSource source;
        private PlayerConfig config = new PlayerConfig();
        private int state = idle;
        private boolean auto, startWhenPrepared;
        private float speed = 1, volume = 1;
        private long pos, dur, last;
        private OnPreparedListener preparedListener;
        private OnRenderingStartListener renderingListener;
        private OnCompletionListener completionListener;
        private OnErrorListener errorListener;
        private OnInfoListener infoListener;
        private OnStateChangedListener stateListener;

        private void setState(int newState) {
            state = newState;
            if (stateListener != null) stateListener.onStateChanged(newState);
        }

        private void info(InfoCode code, long value) {
            if (infoListener == null) return;
            InfoBean bean = new InfoBean();
            bean.setCode(code);
            bean.setExtraValue(value);
            infoListener.onInfo(bean);
        }

        private void advance() {
            long now = SystemClock.uptimeMillis();
            // Position is uptime elapsed while started, scaled by speed, rather than decoded
            // frames, so it moves only as the main looper's clock moves.
            if (state == started) pos = Math.min(dur, pos + (long) ((now - last) * speed));
            last = now;
        }

        private void tick() {
            advance();
            info(InfoCode.CurrentPosition, pos);
            if (pos >= dur) {
                setState(completion);
                if (completionListener != null) completionListener.onCompletion();
                return;
            }
            handler.postDelayed(tick, TICK);
        }

        private void fail() {
            setState(error);
            if (errorListener != null) errorListener.onError(new ErrorInfo());
        }

        @Override public void setDataSource(UrlSource s) {
            handler.removeCallbacksAndMessages(null);
            source = s;
            pos = dur = 0;
            startWhenPrepared = false;
            setState(initalized);
        }

        @Override public void prepare() {
            if (state != initalized && state != stopped && state != error) return;
            handler.removeCallbacks(ready);
            handler.post(ready);
        }

        private void ready() {
            String uri = source == null ? null : source.getUri();
            // A URI with "://" always prepares and a local path prepares when its file is
            // non-empty, without opening any media, unlike the SDK, which fails on sources it
            // cannot decode.
            if (uri == null || uri.isEmpty() || !uri.contains("://") && new File(uri).length() == 0) { fail(); return; }
            // Every prepared source gets this same static length, where the SDK reads the length
            // from the media itself.
            dur = duration;
            pos = 0;
            setState(prepared);
            if (preparedListener != null) preparedListener.onPrepared();
            if (renderingListener != null) renderingListener.onRenderingStart();
            if (auto || startWhenPrepared) start();
        }

        @Override public void start() {
            if (state == initalized) startWhenPrepared = true;
            if (state != prepared && state != paused && state != completion) return;
            if (pos >= dur) pos = 0;
            last = SystemClock.uptimeMillis();
            setState(started);
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK);
        }

        @Override public void pause() {
            if (state != started) return;
            advance();
            handler.removeCallbacks(tick);
            setState(paused);
            info(InfoCode.CurrentPosition, pos);
        }

        @Override public void stop() {
            advance();
            handler.removeCallbacksAndMessages(null);
            if (state != idle) setState(stopped);
        }

        @Override public void reset() {
            handler.removeCallbacksAndMessages(null);
            source = null;
            setState(idle);
        }

        @Override public void release() {
            handler.removeCallbacksAndMessages(null);
            source = null;
            state = idle;
        }

        @Override public void seekTo(long ms) {
            advance();
            pos = Math.max(0, Math.min(ms, dur));
            handler.post(() -> info(InfoCode.CurrentPosition, pos));
        }

        @Override public long getDuration() { return dur; }
        @Override public void setAutoPlay(boolean a) { auto = a; }
        @Override public void setSpeed(float s) { advance(); speed = s; }
        @Override public float getSpeed() { return speed; }
        @Override public void setVolume(float v) { volume = v; }
        @Override public float getVolume() { return volume; }
        @Override public PlayerConfig getConfig() { return config; }
        @Override public void setConfig(PlayerConfig c) { config = c; }
        @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
        @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingListener = l; }
        @Override public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
        @Override public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
        @Override public void setOnInfoListener(OnInfoListener l) { infoListener = l; }
        @Override public void setOnStateChangedListener(OnStateChangedListener l) { stateListener = l; }
    }
}
