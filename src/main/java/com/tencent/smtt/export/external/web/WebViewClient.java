/*
 * Callbacks a WebView makes into its host during loading: page start, progress, commit and finish,
 * resource loads and responses, errors, key, scroll and scale events, and credential or
 * certificate challenges. Registered through WebView.setWebViewClient. Each challenge hands over a
 * reply object, ConfirmHandler, HttpAuthHandler or ClientCertRequest, through which the host
 * answers. The interception hooks return a WebResponse, and the override hooks return a boolean.
 */
package com.tencent.smtt.export.external.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

/**
 * Page-load callbacks for a WebView, covering navigation, interception, errors and
 * authentication.
 */
public interface WebViewClient {

	/**
	 * Negative error codes from -1 to -16, one for each kind of failure named.
	 */
	public static final int ERROR_UNKNOWN = -1;
	public static final int ERROR_HOST_LOOKUP = -2;
	public static final int ERROR_UNSUPPORTED_AUTH_SCHEME = -3;
	public static final int ERROR_AUTHENTICATION = -4;
	public static final int ERROR_PROXY_AUTHENTICATION = -5;
	public static final int ERROR_CONNECT = -6;
	public static final int ERROR_IO = -7;
	public static final int ERROR_TIMEOUT = -8;
	public static final int ERROR_REDIRECT_LOOP = -9;
	public static final int ERROR_UNSUPPORTED_SCHEME = -10;
	public static final int ERROR_FAILED_SSL_HANDSHAKE = -11;
	public static final int ERROR_BAD_URL = -12;
	public static final int ERROR_FILE = -13;
	public static final int ERROR_FILE_NOT_FOUND = -14;
	public static final int ERROR_TOO_MANY_REQUESTS = -15;
	public static final int ERROR_SAFE_BROWSING = -16;
	
	public boolean shouldOverrideKeyEvent(WebView view,
			KeyEvent event);

	public void onScrollChanged(WebView view, int scrollX, int scrollY);

	public void onReceivedError(WebView view, int errorType, int errorCode, String description);

	/**
	 * Takes the same arguments as onReceivedError plus a Bitmap icon.
	 */
	public void onReceivedErrorWithIcon(WebView view, int errorType, int errorCode, String description,
			Bitmap icon);

	public void onLoadResource(WebView view, String url);

	public void onTextSelected(WebView view, WebRequest request, TextSpan span);

	public void onPageStarted(WebView webview, String url, Bitmap favicon);

	public void onPageFinished(WebView view, String url);

	public void onProgressUpdate(WebView view, String url, int progress);

	public void onResourceResponse(WebView view, WebRequest request, WebResponse response);

	/**
	 * Two forms of the navigation override: one is given only the URL string, the other the full
	 * WebRequest.
	 */
	public boolean shouldOverrideUrlLoadingByScheme(
			WebView view, String url);
	
	public boolean shouldOverrideUrlLoading(
			WebView view, WebRequest request);

	/**
	 * One of three interception hooks returning a WebResponse: by WebRequest with an extras
	 * Bundle, by WebRequest alone, and by bare URL string.
	 */
	public WebResponse shouldInterceptRequestWithExtras(WebView view, WebRequest request, Bundle extras);

	public void onUnhandledKeyEvent(WebView view, KeyEvent event);

	/**
	 * The SSL error arrives with a ConfirmHandler, for proceed or cancel, and a SecurityInfo
	 * holding the certificate and error flags.
	 */
	public void onReceivedSslError(WebView view, 
			ConfirmHandler handler, SecurityInfo securityInfo);

	public void onReceivedHttpError(WebView view, int statusCode, String url, String description);

	/**
	 * Deprecated twin of onFormResubmission, taking the same two Messages.
	 */
	@Deprecated
	public void onFormResubmit(WebView view, Message dontResend, Message resend);

	/**
	 * Answered through the HttpAuthHandler by calling proceed with credentials or by calling
	 * cancel.
	 */
	public void onReceivedHttpAuthRequest(WebView view,
			HttpAuthHandler handler, String host, String realm);

	public void onReceivedClientCertRequest(WebView view,
			ClientCertRequest request);
	
	public void onSavePassword(WebView view, String host,
			String username, String password);

	public WebResponse shouldInterceptRequest(WebView view, WebRequest request);

	public WebResponse shouldInterceptUrl(WebView view, String url);
	
	public void onDetectedBlank(WebView view, String url, boolean isBlankDetected);

	public void onPageCommitVisible(WebView view, String url);

	public void onFormResubmission(WebView view, Message dontResend, Message resend);
	
	public void onScaleChanged(WebView view, float oldScale, float newScale);
}
