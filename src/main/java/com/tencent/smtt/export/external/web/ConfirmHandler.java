package com.tencent.smtt.export.external.web;

/**
 * Decides a pending request: proceed sends it and cancel drops it.
 */
public interface ConfirmHandler {

	/**
	 * Causes request to be sent
	 */
	void proceed();

	/**
	 * Causes request to be cancelled
	 */
	void cancel();
}
