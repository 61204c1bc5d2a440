package com.tencent.smtt.export.external.web;

public interface DownloadListener {

	/**
	 * Notify the host application that a file should be downloaded
	 * @param url The full url to the content that should be downloaded
	 * @param contentLength The file size reported by the server
	 */
	abstract public void onDownloadStart(String url, String userAgent, String downloadFilePath,
            String downloadFileName, long contentLength);
	
	/**
	 * Progress is reported for the same url given to onDownloadStart.
	 */
	abstract public void onDownloadProgress(String url, long downloadedTime, int progress);
	
	/**
	 * Completion repeats the request details. contentDisposition arrives as raw bytes rather than
	 * a String, so the receiver chooses the charset.
	 */
	abstract public void onDownloadCompleted(String url, String userAgent,
			byte[] contentDisposition, String mimetype, String path,
			String referer, long contentLength, String downloadFilePath,
			String downloadFileName);
}
