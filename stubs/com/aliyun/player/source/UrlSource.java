// Stand-in for the Aliyun player SDK (not served here): a source played from a URL or file path.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public void setTitle(String title) { }
}
