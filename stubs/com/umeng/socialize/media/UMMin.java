// Stand-in for Umeng share (not served here): a WeChat mini-program share; the URL is the fallback page.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    public UMMin(String url) { }

    public void setPath(String path) { }
}
