/*
 * Abstract RequestException subtype whose constructor only forwards the message and cause.
 */
package com.tencent.smtt.export.external.web;

public abstract class ResponseException extends RequestException {
	protected ResponseException(String message, Throwable cause) {
		super(message, cause);
	}
}
