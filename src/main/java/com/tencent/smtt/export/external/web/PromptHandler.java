/*
 * Dialog handler for prompts that adds a way to confirm with the user's entered text.
 */
package com.tencent.smtt.export.external.web;

public interface PromptHandler extends DialogHandler {

	public void confirmWithInput(String input);

}
