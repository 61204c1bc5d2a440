/*
 * Gives empty bodies to the PlayerCallback methods so a subclass overrides only the events it
 * needs. onMessage is the exception, and a concrete subclass must still implement it. The class is
 * abstract and deprecated. It also adds onEvent, onError and three device-list hooks that
 * PlayerCallback does not declare.
 */
package com.hpplay.sdk.source.api;

import java.util.List;

@Deprecated
public abstract class PlayerCallbackAdapter implements PlayerCallback {
    /**
     * These RESULT codes are separate from the CODE constants inherited from PlayerCallback, but
     * some values overlap. RESULT_101 equals CODE_101, and RESULT_0 equals CODE_0, so a value
     * alone does not show which set it came from.
     */
    public static final int RESULT_101 = 101;
    public static final int RESULT_102 = 102;
    public static final int RESULT_110 = 110;
    public static final int RESULT_111 = 111;
    public static final int RESULT_112 = 112;
    public static final int RESULT_113 = 113;
    public static final int RESULT_114 = 114;
    public static final int RESULT_115 = 115;
    public static final int RESULT_116 = 116;
    public static final int RESULT_199 = 199;
    public static final int RESULT_1 = 1;
    public static final int RESULT_0 = 0;
    public static final int RESULT_201 = 201;
    public static final int RESULT_202 = 202;
    public static final int RESULT_200 = 200;
    public static final int RESULT_2020 = 2020;
    public static final int RESULT_2021 = 2021;
    public static final int RESULT_2022 = 2022;
    public static final int RESULT_2023 = 2023;

    /**
     * The media player status start
     */
    @Override
    public void onStart() {
    }

    /**
     * The media player status pause
     */
    @Override
    public void onPause() {

    }

    /**
     * The media player status stop
     */
    @Override
    public void onStop() {

    }

    @Override
    public void onCompletion() {

    }

    /**
     * The media player status info
     *
     * @param what info id
     */
    @Override
    public void onInfo(int what, int extra) {

    }

    /**
     * The media player status buffering update
     *
     * @param percent Percentage of the network buffer
     */
    @Override
    public void onBufferingUpdate(int percent) {

    }

    /**
     * media player volume changed callback
     */
    @Override
    public void onVolumeChanged(float volume) {

    }

    /**
     * onEvent is not part of PlayerCallback, so code holding only a PlayerCallback reference
     * cannot reach it; the same holds for onError and the onDevices hooks below.
     */
    public void onEvent(int type, int extra, String message) {

    }

    @Override
    public void onTimeChanged(long currPos, long duration) {

    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onProgressChanged(int curr, int total) {

    }

    public void onError(int what, int extra, String message) {

    }

    /**
     * The three device hooks take lists of strings and do nothing by default.
     */
    public void onDevicesUpdated(List<String> list) {

    }

    public void onDevicesRemoved(List<String> list) {

    }

    public void onDevicesAdded(List<String> list) {

    }

}
