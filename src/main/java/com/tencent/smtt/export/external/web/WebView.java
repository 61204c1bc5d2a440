/*
 * Declares the browser view contract: navigation and history, loading from URLs, raw data or POST
 * bodies, zoom and scrolling, find-in-page, JavaScript bridging and evaluation, HTTP auth
 * credentials, certificates, and pause, resume and destroy. Host code plugs in behaviour by
 * registering a ChromeClient, a WebViewClient, a DownloadListener, a FindListener and a
 * PictureListener, and reads configuration through getSettings. Touch queries come back as
 * HitTestResult, a settable value class nested here, and history comes back as HistoryList.
 * WebViewHolder and PageInfo are small concrete helpers that hold a view reference and page facts.
 */
package com.tencent.smtt.export.external.web;

import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.Point;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.util.Map;

public interface WebView {

	/**
	 * Named values for the int that setOverScrollMode takes.
	 */
	public static final int OVER_SCROLL_ALWAYS = 0;
	public static final int OVER_SCROLL_IF_CONTENT_SCROLLS = 1;
	public static final int OVER_SCROLL_NEVER = 2;

	public View getView();

	public void setPictureListener(PictureListener listener);

	public void onResume();

	public void onPause();
	
	public void setVerticalScrollBarEnabled(boolean flag);
	
	public void setScrollbarStyle(int style);
	
	public void setNetworkAvailable(boolean networkUp);
	
	public void pauseTimers();
	
	public com.tencent.smtt.export.external.extension.info.WebViewInfo getWebViewInfo();

	public void resumeTimers();
	
	public void destroy();
	
	@Deprecated
	public int findAll(String find);
	
	public void setOverScrollMode(int mode);

	public boolean isPrivateBrowsingEnabled();

	public void clearHistory();

	public View findViewByName(String name, int type);

	/**
	 * Pairs with restoreState: both take a Bundle and both return the history as a HistoryList.
	 */
	public HistoryList saveState(Bundle outState);

	public void clearFormData();

	public boolean canGoBack();

	public HistoryList restoreState(Bundle inState);

	public int getProgress();

	public void goBack();

	public boolean canGoForward();

	public void stopLoading();

	/**
	 * zoomBy and zoomOutBy each take a direction flag and an int amount, and report the outcome as
	 * a boolean.
	 */
	public boolean zoomBy(boolean zoomIn, int num);

	public void setDefaultScale(int trim);

	public boolean zoomOutBy(boolean zoomOut, int num);

	public boolean canZoomIn();

	public boolean canGoBackOrForward(int steps);

	public int getContentHeight();

	public int getContentWidth();
	
	@Deprecated
	public float getScale();

	public HitTestResult getHitTestResult();

	public void loadUrlDirectly(String url);

	public HistoryList copyBackForwardList();

	public void reload();

	public String getUrl();

	public WebSettings getSettings();
	
	public int getScrollY();

	/**
	 * requestImageRef, documentHasImages and requestFocusNodeHref each take a Message instead of
	 * returning a value.
	 */
	public void requestImageRef(Message msg);

	public void addJavascriptInterface(Object object, String name);

	public boolean hasEditableFocus();

	public String getTitle();

	@Deprecated
	public View getZoomControls();

	public boolean hasFullscreenVideo();

	public void setScrollPosition(int x, int y);

	public void pageUp(boolean top);

	public void pageDown(boolean bottom);

	public Picture capturePicture();

	/**
	 * Holds a reference to a WebView; access is synchronized.
	 */
	public static class WebViewHolder {
		/**
		 * Guarded by this holder's monitor. Because both accessors are synchronized, a WebView
		 * stored on one thread is visible to getWebView on another.
		 */
		private WebView webView;

		public WebViewHolder() {
		}

		public synchronized WebView getWebView() {
			return webView;
		}

		public synchronized void setWebView(WebView webView) {
			this.webView = webView;
		}
	}

	public void clearMatches();
	
	public void setFindText(String text);
	
	@Deprecated
	public boolean savePicture(Bundle bundle, File file);
	
	@Deprecated
	public boolean restorePicture(Bundle bundle, File file);

	@Deprecated
	public boolean setCurrentState(String state, boolean enabled);

	public String getOriginalUrl();

	public void postUrl(String url, byte[] postData);

	public void requestFocusNode();

	public void setCertificate(SslCertificate certificate);

	public SslCertificate getCertificate();

	public void documentHasImages(Message response);

	public void requestFocusNodeHref(Message hrefMsg);

	public void setDownloadListener(DownloadListener listener);

	/**
	 * Registers the ChromeClient that receives dialogs, custom views and permission prompts.
	 * setWebViewClient below registers the page-load callbacks.
	 */
	public void setWebChromeClient(ChromeClient client);

	public void setWebViewClient(WebViewClient client);

	public void setFindListener(FindListener listener);

	public void dumpViewHierarchyWithProperties(BufferedWriter out, int level);

	public void loadUrl(String url);

	/**
	 * Overload that also takes a map of additional HTTP headers for the load.
	 */
	public void loadUrl(String url, Map<String, String> additionalHttpHeaders);

	public void removeJavascriptInterface(String name);

	public Object queryProperty(String name);

	public void loadData(String data, String mimeType, String encoding);

	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

	/**
	 * Credentials are keyed by host and realm. The getter below returns them as a String array.
	 */
	public void setHttpAuthUsernamePassword(String host, String realm, String username, String password);

	public String[] getHttpAuthUsernamePassword(String host, String realm);

	@Deprecated
	public void savePassword(String host, String username, String password);

	/**
	 * Runs a script with a flag saying whether it counts as a user gesture. The result arrives as
	 * a String through resultCallback.
	 */
	public void evaluateJavascript(String script, boolean userGesture, ValueCallback<String> resultCallback);

	public void setHorizontalScrollBarEnabled(boolean flag);

	public void clearCache(boolean includeDiskFiles);

	@Deprecated
	public void setMapTrackballToArrowKeys(boolean setMap);

	public Bitmap getFavicon();

	public boolean canZoomOut();

	@Deprecated
	public boolean overlayHorizontalScrollbar();

	@Deprecated
	public boolean overlayVerticalScrollbar();

	public void goForward();

	public void clearSslPreferences();

	public void invokeZoomPicker();

	public void computeScroll();

	@Deprecated
	public void clearView();
	
	public class HitTestResult {
		public static final int TYPE_UNKNOWN = 0;
		@Deprecated
		public static final int TYPE_ANCHOR = 1;
		public static final int TYPE_PHONE = 2;
		public static final int TYPE_GEO = 3;
		public static final int TYPE_EMAIL = 4;
		public static final int TYPE_IMAGE = 5;
		@Deprecated
		public static final int TYPE_IMAGE_ANCHOR = 6;
		public static final int TYPE_SRC_ANCHOR = 7;
		public static final int TYPE_SRC_IMAGE_ANCHOR = 8;

		public static final int TYPE_EDIT_TEXT = 9;
		public static final int TYPE_IMAGE_MAP = 10;

		/**
		 * Starts as TYPE_UNKNOWN until setType is called. The url, touchPoint and extra fields
		 * start null, and editable starts false.
		 */
		private int type = TYPE_UNKNOWN;
		private String url;
		private Point touchPoint;
		/**
		 * Kept apart from type, so TYPE_EDIT_TEXT and this flag are set independently.
		 */
		private boolean editable = false;
		private Object extra;

		/**
		 * ImageHitResult and ImageAnchorResult both delegate their getThumbnail here. A subclass
		 * that overrides this method supplies thumbnails for both.
		 */
		protected Bitmap getThumbnail() {
			return null;
		}

		public HitTestResult() {
		}

		public boolean isEditable() {
			return editable;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setTouchPoint(Point p) {
			this.touchPoint = p;
		}

		public void setExtra(Object extra) {
			this.extra = extra;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setEditable(boolean edit) {
			editable = edit;
		}

		public String getUrl() {
			return url;
		}

		/**
		 * Returns a copy, so callers cannot move the stored point. setTouchPoint must be called
		 * first, because the Point copy constructor reads its argument's fields.
		 */
		public Point getTouchPoint() {
			return new Point(touchPoint);
		}

		public Object getExtra() {
			return extra;
		}

		public int getType() {
			return type;
		}

		/**
		 * Inner, non-static class, so it can only be created through an existing HitTestResult,
		 * whose getThumbnail it calls.
		 */
		public class ImageHitResult {
			public String altText;
			public String url;
			public Bitmap thumbnail;
			public long size;

			public Bitmap getThumbnail() {
				return HitTestResult.this.getThumbnail();
			}
		}

		/**
		 * Also an inner class, so creating one needs an enclosing HitTestResult even though it
		 * uses none of that object's state.
		 */
		public class ContactInfo {
			public String number;
			public String name;
		}

		public class ImageAnchorResult {
			public String anchorUrl;
			public Bitmap thumbnail;
			public long size;
			public int width;
			public int height;

			public Bitmap getThumbnail() {
				return HitTestResult.this.getThumbnail();
			}
		}

		/**
		 * Inner class holding an image URL and whether the image is cached. It needs an enclosing
		 * HitTestResult to be created.
		 */
		public class ImageInfo {
			public String url;
			public boolean cached;
		}
	}
	
	/**
	 * Plain data class: the getters return the public fields as they are, with no checks.
	 */
	public static class PageInfo {
		public String url;
		public long size;
		public boolean secure;

		public String getUrl() {
			return url;
		}

		public boolean isSecure() {
			return secure;
		}

		public long getSize() {
			return size;
		}
	}

	/**
	 * Listener type registered through setFindListener.
	 */
	public interface FindListener {
		/**
		 * Notify the listener about progress made by findAll or findNext.
		 * 
		 * @param activeMatchOrdinal The zero-based ordinal of the currently selected match.
		 * @param numberOfMatches How many matches have been found.
		 * @param isDoneCounting Whether the find operation has actually completed.
		 */
		public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting);
	}
	
	/**
	 * Deprecated listener type registered through setPictureListener. onNewPictureWithFlag adds a
	 * flag to the same notification.
	 */
	@Deprecated
	public interface PictureListener {
		/**
		 * Used to provide notification that the WebView's picture has changed.
		 * 
		 * @param view The WebView that owns the picture.
		 * @param picture The new picture.
		 */
		public void onNewPicture(WebView view, Picture picture);

		/**
		 * Used to provide notification that the WebView's picture has changed.
		 * 
		 * @deprecated This method is now obsolete.
		 * 
		 * @param view The WebView that owns the picture.
		 * @param picture The new picture.
		 */
		@Deprecated
		public void onNewPictureWithFlag(WebView view, Picture picture,
				boolean noNeedToPause);
	}

}
