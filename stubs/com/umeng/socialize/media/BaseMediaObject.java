// Stand-in for Umeng share (not served here): shared content; only its title is kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private String title;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { }
    public void setThumb(UMImage thumb) { }
}
