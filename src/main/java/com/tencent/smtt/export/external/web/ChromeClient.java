/*
 * Callbacks through which a WebView asks its host for UI decisions, registered through
 * WebView.setWebChromeClient. Calls that need an answer carry a reply object: CustomViewCallback,
 * GeoPermissionCallback, DialogHandler, PromptHandler, QuotaUpdater, or a ValueCallback for
 * visited history, chosen files and location. The host keeps that object and answers through it.
 */
package com.tencent.smtt.export.external.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

/**
 * Browser-interface callbacks for a WebView, covering custom views, dialogs, permissions, quotas
 * and file choosing.
 */
public interface ChromeClient {

	/**
	 * Reply handle passed to both onShowCustomView overloads. The host calls onCustomViewHidden
	 * once the view it was given has been hidden.
	 */
	public interface CustomViewCallback {
		public void onCustomViewHidden();
	}

	public void onHideCustomView();

	public void onShowCustomView(View view, CustomViewCallback callback);

	public boolean isFullscreen();

	public Bitmap getDefaultVideoPoster();

	public void onGeolocationPermissionsShowPrompt(String origin, GeoPermissionCallback callback);

	public void onGeolocationPermissionsHidePrompt();

	public void onProgressChanged(WebView view, int newProgress);

	public void onReceivedTitle(WebView view, String title);

	public void onReceivedIcon(WebView view, Bitmap icon);

	public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed);

	/**
	 * Same as the two-argument onShowCustomView, plus a requested orientation passed as a plain
	 * int.
	 */
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback);

	public void onRequestFocus();

	public void onCloseWindow(WebView window);

	public void onWindowClosed(WebView window);

	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
			Message resultMsg);

	/**
	 * The alert, confirm and before-unload callbacks share DialogHandler, which is answered with
	 * confirm or cancel. onJsPrompt gets PromptHandler instead, which adds confirmWithInput for
	 * the typed text.
	 */
	public boolean onJsAlert(WebView view, String url, String message,
			DialogHandler handler);

	public boolean onJsConfirm(WebView view, String url, String message,
			DialogHandler handler);

	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
			PromptHandler handler);

	public boolean onJsBeforeUnload(WebView view, String url, String message,
			DialogHandler handler);

	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
			long totalQuota, QuotaUpdater quotaUpdater);

	public void onReachedMaxAppCacheSize(long requiredStorage, long quota, QuotaUpdater quotaUpdater);

	public void getVisitedHistory(ValueCallback<String[]> callback);

	public boolean onConsoleMessage(ConsoleMessage consoleMessage);

	/**
	 * Deprecated form that passes the message, line and source as separate arguments. The
	 * ConsoleMessage overload carries the same fields plus a MessageLevel.
	 */
	@Deprecated
	public void onConsoleMessage(String message, int lineNumber, String sourceID);

	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams);

	public void openFileChooser(ValueCallback<Uri[]> uploadMessage, String acceptType, String capture, boolean isMulti);

	public void requestLocation(ValueCallback<Location> locationCallback, ValueCallback<Bundle> extrasCallback);
	
	/**
	 * getMode returns one of the four MODE_ values below, and createIntent builds the Intent for
	 * the picker.
	 */
	public abstract static class FileChooserParams {
		public static final int MODE_OPEN = 0;
		public static final int MODE_OPEN_MULTIPLE = 1;
		public static final int MODE_SAVE = 2;
		public static final int MODE_OPEN_FOLDER = 3;

		public static Uri[] parseResult(int resultCode, Intent data) {
			return null;
		}

		public abstract int getMode();

		public abstract String[] getAcceptTypes();

		public abstract boolean isCaptureEnabled();

		public abstract CharSequence getTitle();

		public abstract String getFilenameHint();

		public abstract Intent createIntent();

	}

}
