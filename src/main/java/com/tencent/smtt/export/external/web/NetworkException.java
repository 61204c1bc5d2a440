/*
 * Abstract RequestException subtype that passes a message and cause up.
 */
package com.tencent.smtt.export.external.web;

public abstract class NetworkException extends RequestException {
	protected NetworkException(String message, Throwable cause) {
		super(message, cause);
	}
}
