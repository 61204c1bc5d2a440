/*
 * Answers an HTTP authentication challenge, either with credentials through proceed or by calling
 * cancel.
 */
package com.tencent.smtt.export.external.web;

public interface HttpAuthHandler {
	public boolean useHttpAuthUsernamePassword();

	public void proceed(String username, String password);

	public void cancel();
}
