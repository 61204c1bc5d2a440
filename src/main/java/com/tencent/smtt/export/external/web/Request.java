package com.tencent.smtt.export.external.web;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * A network request driven through Callback. Nothing runs until start(), as build() states.
 * followRedirect() answers onRedirectReceived, and read() leads to onReadCompleted for the buffer
 * passed in. cancel() ends the request and is followed by onCanceled. isDone() becomes true after
 * completion, cancellation or failure.
 */
public abstract class Request {
	/**
	 * A class that is implemented by the browser to be notified of the progress
	 * of a resource load.
	 */
	public abstract static class Callback {
		/**
		 * Called when a redirect is received, giving the client a chance to
		 * follow the redirect ({@link Request#followRedirect}) or cancel the
		 * request ({@link Request#cancel}).
		 */
		public abstract void onRedirectReceived(Request request, Response response, String newLocation)
				throws Exception;

		/**
		 * Invoked when the response headers are available.
		 */
		public void onHeadersReceived(Request request, HashMap<String, String> allResponseHeadrs) {
		}

		/**
		 * Invoked if an error occurred while processing the request.
		 */
		public abstract void onFailed(Request request, Response response, RequestException requestException);

		/**
		 * Invoked when the response has started.
		 */
		public void onResponseStarted(Request request, Response response) {
		}
		
		/**
		 * Invoked whenever part of the response body has been read into the
		 * buffer passed to {@link Request#read}.
		 */
		public abstract void onReadCompleted(Request request, Response response, ByteBuffer buffer)
				throws Exception;

		/**
		 * Invoked when the Request is completed successfully.
		 */
		public abstract void onSucceeded(Request request, Response response) throws Exception;

		/**
		 * Invoked if Request is canceled.
		 */
		public abstract void onCanceled(Request request, Response response);
	}

	/**
	 * Starts the request.
	 */
	public abstract void start();

	/**
	 * Follows a pending redirect.
	 */
	public abstract void followRedirect();

	/**
	 * Attempts to read part of the response body into the provided buffer.
	 */
	public abstract void read(ByteBuffer buffer);

	/**
	 * A builder class for {@link Request}.
	 */
	public abstract static class RequestBuilder {
		/**
		 * Priority levels for setPriority, rising from 0 (idle) to 4 (highest). There is no plain
		 * HIGH level, so MEDIUM (3) sits directly below HIGHEST (4). Code that compares priorities
		 * can rely on this numeric order.
		 */
		public static final int PRIORITY_IDLE = 0;
		public static final int PRIORITY_LOWEST = 1;
		public static final int PRIORITY_LOW = 2;
		public static final int PRIORITY_MEDIUM = 3;
		/**
		 * 4 is the top level. No value above it is declared.
		 */
		public static final int PRIORITY_HIGHEST = 4;

		/**
		 * Sets the HTTP method verb to use for this request.
		 *
		 * <p>
		 * Examples:
		 *
		 * <pre>
		 * request.setHttpMethod(&quot;GET&quot;); <br>
		 * request.setHttpMethod(&quot;POST&quot;);
		 * </pre>
		 *
		 * @return the builder to facilitate chaining.
		 */
		public abstract RequestBuilder setHttpMethod(String method);

		/**
		 * Adds a request header.
		 *
		 * @return the builder to facilitate chaining.
		 */
		public abstract RequestBuilder addHeader(String header, String value);

		/**
		 * Sets the upload data.
		 *
		 * @param data
		 *            The data to upload.
		 * @return the builder to facilitate chaining.
		 */
		public abstract RequestBuilder setUploadData(byte[] data);

		/**
		 * Sets the content type of the upload data.
		 *
		 * @param contentType
		 *            MIME type of the post content.
		 * @return the builder to facilitate chaining.
		 */
		public abstract RequestBuilder setUploadContentType(String contentType);

		/**
		 * Disables cache for the request.
		 *
		 * @return the builder to facilitate chaining.
		 */
		public abstract RequestBuilder disableCache();

		/**
		 * Sets priority of the request which should be set to one of the
		 * PRIORITY_* values.
		 *
		 * @return the builder to facilitate chaining.
		 */
		public abstract RequestBuilder setPriority(int requestPriority);

		/**
		 * Adds an option to the request.
		 *
		 * @return the builder to facilitate chaining.
		 */
		public abstract RequestBuilder addOption(String key, String value);

		/**
		 * Creates a {@link Request} using configuration from this
		 * {@link RequestBuilder}. The returned request is not started until
		 * Request.start() is called.
		 */
		public abstract Request build();

	}

	/**
	 * Cancels the request. {@link Callback#onCanceled} will be invoked when
	 * cancellation is complete.
	 */
	public abstract void cancel();

	/** Returns {@code true} if the request is completed, canceled, or failed. */
	public abstract boolean isDone();
}
