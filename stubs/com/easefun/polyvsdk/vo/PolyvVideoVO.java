// Stand-in for the Polyv SDK's PolyvVideoVO (not served): a video's info, read from its JSON (one filesize and mp4 per definition).
package com.easefun.polyvsdk.vo;

import org.json.JSONArray;
import org.json.JSONObject;

public class PolyvVideoVO {
    private final String duration, playerErrorCode, playerErrorTipsZhCn, playerErrorTipsEn;
    private final int dfNum;
    private final JSONArray filesize, mp4;

    public PolyvVideoVO(JSONObject json) {
        duration = text(json, "duration");
        playerErrorCode = text(json, "playerErrorCode");
        playerErrorTipsZhCn = text(json, "playerErrorTipsZhCn");
        playerErrorTipsEn = text(json, "playerErrorTipsEn");
        dfNum = json.optInt("dfNum");
        filesize = json.optJSONArray("filesize");
        mp4 = json.optJSONArray("mp4");
    }

    private static String text(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    public String getDuration() {
        return duration;
    }

    public String getPlayerErrorCode() {
        return playerErrorCode;
    }

    public String getPlayerErrorTipsZhCn() {
        return playerErrorTipsZhCn;
    }

    public String getPlayerErrorTipsEn() {
        return playerErrorTipsEn;
    }

    public int getDfNum() {
        return dfNum;
    }

    // Definitions count from 1; fileType is 0 (video) in every caller.
    public long getFileSizeMatchVideoType(int bitrate, int fileType) {
        return filesize == null ? 0 : filesize.optLong(Math.max(bitrate, 1) - 1);
    }

    public String getMp4(int bitrate) {
        return mp4 == null || mp4.isNull(Math.max(bitrate, 1) - 1) ? null : mp4.optString(Math.max(bitrate, 1) - 1);
    }
}
