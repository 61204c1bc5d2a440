package com.tencent.smtt.export.external.web;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result data passed to every Request.Callback method that takes a response.
 */
public abstract class Response {
	/** Returns the URL the response is for */
	public abstract String getUrl();

	/** The URL chain */
	public abstract List<String> getUrlChain();

	/** HttpStatusCode for the request */
	public abstract int getStatusCode();

	/** HttpStatusText for the request */
	public abstract String getStatusText();

	/**
	 * Headers in two shapes. The entry list can hold the same name more than once. The map groups
	 * every value under its name.
	 */
	public abstract static class HeaderSet {
		public abstract List<Map.Entry<String, String>> getEntries();

		public abstract Map<String, List<String>> getMap();
	}

	public abstract Map<String, List<String>> getAllHeaders();

	public abstract List<Map.Entry<String, String>> getHeaderList();

	/**
	 * By default there are no trailers. Each call returns a new empty HashMap, so changing it
	 * affects nothing else.
	 */
	public Map<String, List<String>> getTrailers() {
		return new HashMap<String, List<String>>();
	}

	/** True if the response was fetched from cache */
	public abstract boolean wasCached();

	/**
	 * Description of network protocol used
	 */
	public abstract String getNegotiatedProtocol();

	/** Description of network proxy used */
	public abstract String getProxyServer();

	/** The total number of bytes received for the response */
	public abstract long getReceivedByteCount();

	/** An error description */
	public String getDescription() {
		// The default description is empty, not null.
		return "";
	}
}
