/*
 * Declares the source-side operations: connecting with app credentials, discovering and tracking
 * services, controlling playback on a chosen LelinkServiceInfo, registering listeners, pushing
 * mirror frames, dispatching generic commands and meeting actions. It is an interface only, so
 * every behaviour comes from the implementation a caller is given.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.net.Uri;

import com.hpplay.sdk.source.bean.AudioFrameBean;
import com.hpplay.sdk.source.bean.BrowseParam;
import com.hpplay.sdk.source.bean.JoinMeetingBean;
import com.hpplay.sdk.source.bean.PushMeetingBean;
import com.hpplay.sdk.source.bean.SinkTouchEventArea;
import com.hpplay.sdk.source.bean.VideoFrameBean;
import com.hpplay.sdk.source.browse.api.BrowseCallback;
import com.hpplay.sdk.source.browse.api.DeviceFoundListener;
import com.hpplay.sdk.source.browse.api.DeviceListener;
import com.hpplay.sdk.source.browse.api.DeviceRemovedListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface LelinkSourceApi {

    /**
     * The three connect variants differ only in the credentials passed; connectWithParams adds an
     * openId and an access token to the secret.
     */
    void connect(Context context, String appId, String appKey, ConnectCallback callback);

    void connectWithSecret(Context context, String appId, String appKey, String secret, ConnectCallback callback);

    void connectWithParams(Context context, String appId, String appKey, String appSecret, String openId, String accessToken, ConnectCallback callback);

    void disconnect();

    /**
     * playMedia takes an android Uri, while playUrl takes a String and adds a loop flag; both take
     * a start position.
     */
    void playMedia(LelinkServiceInfo info, Uri uri, int position);

    void playUrl(LelinkServiceInfo info, String uri, int position, boolean isLoop);

    void pause();

    void stopPlayback();

    void resume();

    void seekTo(int seek);

    void setVolume(int volume);

    void setMuted(boolean mute);

    /**
     * The three service checks each take a LelinkServiceInfo and return a boolean, so they can be
     * called without a callback.
     */
    boolean isServiceSupported(LelinkServiceInfo leLinkServiceInfo);

    boolean isServiceConnected(LelinkServiceInfo leLinkServiceInfo);

    boolean isServiceReady(LelinkServiceInfo leLinkServiceInfo);

    void disconnectService(LelinkServiceInfo leLinkServiceInfo);

    /**
     * Some hooks are set and others added. The interface itself does not say whether add keeps
     * earlier listeners.
     */
    void setLelinkListener(LelinkListener lelinkListener);

    void setResponseListener(ResponseListener responseListener);

    void addServiceCallback(ServiceCallback serviceCallback);

    void sendTouchEvent(SinkTouchEventArea sinkTouchEventArea, float factor, TouchCallback touchCallback);

    void addStateListener(StateListener stateListener);

    void addPlayerInfo(LelinkPlayerInfo playerInfo);

    void removePlayerInfo(LelinkPlayerInfo playerInfo);

    void setPlayerCallback(PlayerCallback playerCallback);

    /**
     * searchServices takes a BrowseParam and a callback, while startSearch takes nothing and
     * stopSearch ends a search; results can also come through getServiceList.
     */
    void searchServices(BrowseParam param, BrowseCallback browseCallback);

    void stopSearch();

    void addDeviceFoundListener(DeviceFoundListener foundListener);

    void addDeviceRemovedListener(DeviceRemovedListener removedListener);

    void startSearch();

    void release();

    /**
     * Turns a numeric error code into readable text for display or logging.
     */
    String getErrorMessage(int errorCode);

    List<LelinkServiceInfo> getServiceList();

    void addDeviceListener(DeviceListener deviceListener);

    void setAutoConnect(boolean autoConnect);

    /**
     * 镜像功能传输音频帧（在镜像开启状态下）
     */
    public void pushAudioFrame(byte[] bytes, AudioFrameBean extraInfo);

    /**
     * 镜像功能传输视频帧（在镜像开启状态下）
     */
    public void pushVideoFrame(byte[] bytes, VideoFrameBean extraInfo);

    /**
     * The two flags state whether audio is present and whether the audio data is real.
     */
    void setAudioFlags(boolean hasAudio, boolean isTrueData);

    void setProperty(String name, int type, boolean locallyOptimized);

    void browseByName(String name, BrowseCallback browseCallback);

    void unregisterBrowse(String name, BrowseCallback browseCallback);

    /**
     * invokeCommand returns an Object result, while dispatchCommand returns nothing. Both take an
     * action code and varargs, so argument types are checked only at runtime.
     */
    Object invokeCommand(int action, Object... args);

    void dispatchCommand(int action, Object... args);

    /**
     * The meeting operations take a bean with the details and a callback for the outcome;
     * joinMeetingAsGuest uses the broader MeetingCallback type.
     */
    void joinMeeting(MeetingJoinCallback meetingJoinCallback, JoinMeetingBean joinMeetingBean);

    void joinMeetingAsGuest(MeetingCallback meetingCallback, JoinMeetingBean joinMeetingBean);

    void pushMeeting(PushMeetingCallback callback, PushMeetingBean pushMeetingBean);
}
