package com.tencent.smtt.export.external.web;

/** Defines how to load a resource */
public class ResourceLoader {
	/**
	 * The default loads nothing and always returns null, whatever the request.
	 */
	public WebResponse loadResource(WebRequest request) {
        return null;
    }
}
