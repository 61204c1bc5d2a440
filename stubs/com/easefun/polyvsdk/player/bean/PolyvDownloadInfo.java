// Stand-in for the Polyv demo's PolyvDownloadInfo (not served): one download record, with the app's JSON in extra.
package com.easefun.polyvsdk.player.bean;

public class PolyvDownloadInfo {
    private final String vid, duration, title;
    private int bitrate, fileType;
    private long percent, total;
    private String extra;

    /**
     * In this stub the filesize argument is dropped and stored nowhere, unlike the Polyv demo's
     * class, which keeps it and returns it from getFilesize().
     */
    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate, String title) {
        this.vid = vid;
        this.duration = duration;
        this.bitrate = bitrate;
        this.title = title;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "PolyvDownloadInfo{vid=" + vid + ", title=" + title + ", bitrate=" + bitrate + ", fileType=" + fileType + ", percent=" + percent + ", total=" + total + "}";
    }
}
