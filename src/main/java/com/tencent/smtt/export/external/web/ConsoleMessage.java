/*
 * Read-only view of one console message: its text, line number, source id and severity level.
 */
package com.tencent.smtt.export.external.web;

public interface ConsoleMessage {

	public enum MessageLevel {
		TIP, LOG, WARNING, ERROR, DEBUG,
	}

	public String message();

	public int getLineNumber();

	public String getSourceId();

	public MessageLevel getLevel();
	
}
