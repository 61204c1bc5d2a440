// Stand-in for the Aliyun player SDK (not served here): the player interface, its states and listeners.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public interface IPlayer {
    int idle = 0, initalized = 1, prepared = 2, started = 3, paused = 4, stopped = 5, completion = 6, error = 7;

    interface OnPreparedListener { void onPrepared(); }
    interface OnRenderingStartListener { void onRenderingStart(); }
    interface OnCompletionListener { void onCompletion(); }
    interface OnErrorListener { void onError(ErrorInfo info); }
    interface OnInfoListener { void onInfo(InfoBean info); }
    interface OnStateChangedListener { void onStateChanged(int newState); }

    void setDataSource(UrlSource source);
    void prepare();
    void start();
    void pause();
    void stop();
    void reset();
    void release();
    void seekTo(long ms);
    long getDuration();
    void setAutoPlay(boolean auto);
    void setSpeed(float speed);
    float getSpeed();
    void setVolume(float volume);
    float getVolume();
    PlayerConfig getConfig();
    void setConfig(PlayerConfig config);
    void setOnPreparedListener(OnPreparedListener l);
    void setOnRenderingStartListener(OnRenderingStartListener l);
    void setOnCompletionListener(OnCompletionListener l);
    void setOnErrorListener(OnErrorListener l);
    void setOnInfoListener(OnInfoListener l);
    void setOnStateChangedListener(OnStateChangedListener l);
}
