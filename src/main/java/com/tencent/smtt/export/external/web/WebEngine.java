package com.tencent.smtt.export.external.web;

/**
 * WebEngine provides configuration for WebView.
 */
public interface WebEngine {
	/** Sets the default ResourceLoader to be used for resource loading */
	public void setResourceLoader(ResourceLoader resource_loader);

	/** Gets the default Web settings */
	public Settings getSettings();

}
