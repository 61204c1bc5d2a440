/*
 * Network failure that carries an HTTP error code, which subclasses supply through getErrorCode.
 */
package com.tencent.smtt.export.external.web;

public abstract class HttpException extends NetworkException {
	protected HttpException(String message, Throwable cause) {
		super(message, cause);
	}

	public abstract int getErrorCode();
}
