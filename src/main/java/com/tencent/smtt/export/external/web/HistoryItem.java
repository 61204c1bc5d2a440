/*
 * One navigation history entry: its URL and original URL, title, display name, id, favicon, and an
 * arbitrary user-data object the host may attach. Only the URL, favicon and user data have
 * setters. drawPreview draws onto a supplied Canvas, either the full page or not, and reports
 * success as a boolean.
 */
package com.tencent.smtt.export.external.web;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface HistoryItem {

	public abstract boolean isBookmarked();

	public abstract boolean isRedirect();

	public abstract String getDisplayName();

	public abstract void setFavicon(Bitmap icon);

	public abstract void setUrl(String url);

	public abstract void setUserData(Object userData);

	public abstract boolean drawPreview(Canvas canvas, boolean fullPage);

	public abstract Bitmap getFavicon();

	public abstract Object getUserData();

	public abstract String getUrl();

	public abstract String getOriginalUrl();

	public abstract int getId();

	public abstract String getTitle();

}
