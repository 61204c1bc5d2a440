/*
 * Plain mutable holder for the five values a share needs: callers fill it through the setters and
 * a sharing step reads them back through the getters. It implements Serializable with no custom
 * hooks, so default Java serialization writes all five String fields.
 */
package com.peldavia.yuanda.bean;

import java.io.Serializable;

/** What a share shows: title, text, web page, mini-program page and image. */
public class ShareBean implements Serializable {
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    /**
     * This is kept apart from shareUrl because the web page and the mini-program page are separate
     * targets.
     */
    private String sharePath;
    private String shareImageUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }
}
