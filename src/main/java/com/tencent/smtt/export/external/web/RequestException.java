/*
 * Abstract checked exception for request failures, keeping the message and the cause.
 */
package com.tencent.smtt.export.external.web;

import java.io.IOException;

public abstract class RequestException extends IOException {
	protected RequestException(String message, Throwable cause) {
		super(message, cause);
	}
}
