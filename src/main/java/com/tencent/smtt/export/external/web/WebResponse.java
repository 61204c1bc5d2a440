/*
 * Mutable holder for a response to a web request: MIME type, encoding, status code with reason
 * phrase, a header map and a body stream. The full constructor delegates to the three-argument one
 * and then sets the status and headers. Both construction paths therefore set the MIME type,
 * encoding and data in the same way.
 */
package com.tencent.smtt.export.external.web;

import java.io.InputStream;
import java.util.Map;

public class WebResponse {

	private int statusCode;
	private String reasonPhrase;
	private Map<String, String> responseHeaders;
	private InputStream data;
	private String mimeType;
	private String encoding;

	/**
	 * Leaves statusCode at 0 and every other field null until the setters are called.
	 */
	public WebResponse() {
	}

	/**
	 * 
	 * @param mimeType
	 *            比如Url是***.txt,则mimeType="text/plain"
	 * @param encoding
	 *            eg:"ISO-8859-1"
	 * @param statusCode
	 *            server return status code
	 * @param reasonPhrase
	 * @param responseHeaders
	 *            response Header
	 * @param data
	 *            InputStream of Url Data
	 */
	public WebResponse(String mimeType, String encoding, int statusCode,
			String reasonPhrase, Map<String, String> responseHeaders,
			InputStream data) {
		// Chains to the body constructor first, because a this() call must be the first statement
		// in a constructor.
		this(mimeType, encoding, data);
		setStatus(statusCode, reasonPhrase);
		setResponseHeaders(responseHeaders);
	}

	/**
	 * 
	 * @param mimeType
	 *            比如Url是***.txt,则mimeType="text/plain"
	 * @param encoding
	 *            eg:"ISO-8859-1"
	 * @param data
	 *            InputStream of Url Data
	 */
	public WebResponse(String mimeType, String encoding, InputStream data) {
		this.mimeType = mimeType;
		this.encoding = encoding;
		setData(data);
	}

	/**
	 * Returns the stored stream itself, so reading it consumes it for every other holder of this
	 * response.
	 */
	public InputStream getData() {
		return data;
	}

	/**
	 * The status code and reason phrase are always set together. Setting only the code overwrites
	 * the reason phrase as well.
	 */
	public void setStatus(int statusCode, String reasonPhrase) {
		this.statusCode = statusCode;
		this.reasonPhrase = reasonPhrase;
	}

	public void setData(InputStream data) {
		this.data = data;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	/**
	 * Stores the map reference, not a copy, so later changes made by the caller show through
	 * getResponseHeaders.
	 */
	public void setResponseHeaders(Map<String, String> responseHeaders) {
		this.responseHeaders = responseHeaders;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getMimeType() {
		return mimeType;
	}

	public String getReasonPhrase() {
		return reasonPhrase;
	}

	public Map<String, String> getResponseHeaders() {
		return responseHeaders;
	}

	public int getStatusCode() {
		return statusCode;
	}

}
