/*
 * Reply handle for a JavaScript dialog, answered with confirm or cancel.
 */
package com.tencent.smtt.export.external.web;

public interface DialogHandler {

	public void confirm();

	public void cancel();

}
