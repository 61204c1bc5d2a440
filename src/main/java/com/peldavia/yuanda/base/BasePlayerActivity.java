/*
 * Screens that host an AliyunVodPlayerView find it by walking the window's view tree, so
 * subclasses keep no field for it. playVideo either hands a local path straight to the player, or
 * stops playback and resolves the vid through a PolyvVideoInfoTask. That task's callback passes
 * the resolved address to play, which wraps it in a UrlSource with the title and autoplay setting.
 */
package com.peldavia.yuanda.base;

import android.view.View;
import android.view.ViewGroup;

import com.aliyun.player.source.UrlSource;
import com.easefun.polyvsdk.player.util.PolyvVideoInfoTask;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.video.AliyunVodPlayerView;

/** A screen with one AliyunVodPlayerView that plays lessons by vid or from a downloaded file. */
public abstract class BasePlayerActivity extends BaseActivity {

    public void initPlayerView() {
        // player() returns null when no AliyunVodPlayerView is in the tree, so call this after the
        // layout is set.
        player().setKeepScreenOn(true);
    }

    /**
     * Plays a lesson: the downloaded file at localPath when fromLocal, else the address the vid's
     * video info gives.
     */
    public void playVideo(String vid, boolean autoPlay, boolean fromLocal, String title, String localPath) {
        AliyunVodPlayerView player = player();
        if (fromLocal) {
            play(player, localPath, title, autoPlay);
            return;
        }
        // Stopped before the lookup so the previous video does not keep playing while the address
        // resolves.
        player.stop();
        new PolyvVideoInfoTask(info -> {
            // Missing info and a missing address for info.getDfNum() both lead to the failure
            // toast; a closing screen gets no playback.
            String uri = info == null ? null : info.getMp4(info.getDfNum());
            if (uri == null) ToastUtils.show("获取视频地址失败");
            else if (!isFinishing()) play(player, uri, title, autoPlay);
        }).execute(vid);
    }

    private static void play(AliyunVodPlayerView player, String uri, String title, boolean autoPlay) {
        UrlSource source = new UrlSource();
        source.setUri(uri);
        source.setTitle(title);
        player.setAutoPlay(autoPlay);
        player.setLocalSource(source);
    }

    private AliyunVodPlayerView player() {
        return find(getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first match in child order, or null if there is none.
     */
    private static AliyunVodPlayerView find(View view) {
        if (view instanceof AliyunVodPlayerView) return (AliyunVodPlayerView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            AliyunVodPlayerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
