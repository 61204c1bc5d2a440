package com.tencent.smtt.export.external.web;

/**
 * WebSettings are used to configure and query features of a WebView.
 */

public interface WebSettings {
	/**
	 * Marks an int setting that has no value. -1 lies outside the zoom percentages and TextSize
	 * values declared here.
	 */
	int UNSET_VALUE = -1;

	/**
	 * Ordinals follow declaration order: NORMAL 0, SINGLE_COLUMN 1, NARROW_COLUMNS 2.
	 */
	enum LayoutAlgorithm {
		NORMAL,
		SINGLE_COLUMN,
		NARROW_COLUMNS,
	}

	/**
	 * Plain int size levels from NONE (0) to LARGE (3). This MEDIUM is an int and is unrelated to
	 * ZoomDistance.MEDIUM.
	 */
	public static final int NONE = 0;
	public static final int SMALL = 1;
	public static final int MEDIUM = 2;
	public static final int LARGE = 3;
	/**
	 * Zoom percent bounds run from 15 to 100, a span of 85 points.
	 */
	public static final int MAX_ZOOM_PERCENT = 100;
	public static final int MIN_ZOOM_PERCENT = 15;

	public enum TextSize {
		/**
		 * Each constant holds a percentage of normal text size. SMALLEST is 50, half of NORMAL's
		 * 100, and LARGEST is 150. The size field is package-private, not final, and has no
		 * getter.
		 */
		SMALLEST(50), SMALLER(75), NORMAL(100), LARGER(125), LARGEST(150);
		TextSize(int size) {
			this.size = size;
		}

		int size;
	}

	public enum ZoomDistance {
		/**
		 * distance is a percentage relative to MEDIUM's 100. FAR is 150 and CLOSE is 75, so the
		 * farther setting has the larger number. The field is package-private and not final.
		 */
		FAR(150), MEDIUM(100), CLOSE(75);
		ZoomDistance(int distance) {
			this.distance = distance;
		}

		int distance;
	}

	/**
	 * setPluginState also takes this type, so ON, ON_DEMAND and OFF describe plugin state as well
	 * as image loading.
	 */
	public enum ImageLoadMode {
		ON, ON_DEMAND, OFF,
	}

	public enum RenderPriority {
		NORMAL, HIGH, LOW,
	}

	public abstract void setCacheEnabled(boolean flag);

	public abstract boolean isCacheEnabled();

	/**
	 * A value that is used to set the saved application cache size.
	 */
	public abstract void setAppCacheMaxSize(long size);

	/**
	 * A value that is used to set the path to the application cache files.
	 */
	public abstract void setAppCachePath(String appCachePath);

	/**
	 * A value that is used to set the database path.
	 */
	public abstract void setDatabasePath(String databasePath);

	/**
	 * A string that specifies a directory path where the geolocation database
	 * should be stored.
	 */
	public abstract void setGeolocationDatabasePath(String geoDatabasePath);

	/**
	 * Separate from setCacheEnabled; each has its own flag.
	 */
	public abstract void setAppCacheEnabled(boolean appCacheEnabled);

	/**
	 * Takes a percentage, and getTextZoom reads it back as an int.
	 */
	public abstract void setTextZoom(int percentage);

	public abstract void setSaveFormData(boolean enable);

	public abstract boolean isSaveFormData();

	public abstract void setPluginsEnabled(boolean flag);

	public abstract void setLightTouchEnabled(boolean enable);

	/**
	 * Tells the WebView whether it needs to set a node to have focus when the
	 * WebView is focused.
	 */
	public abstract void setNeedInitialFocus(boolean flag);

	public abstract void setStandardFontFamily(String font);

	public abstract void setCursiveFontFamily(String font);

	public abstract void setFixedFontFamily(String font);

	public abstract void setSansSerifFontFamily(String font);

	public abstract void setSerifFontFamily(String font);

	public abstract void setFantasyFontFamily(String font);

	public abstract void setMinimumLogicalFontSize(int size);

	public abstract void setDefaultFontSize(int size);

	public abstract void setDefaultFixedFontSize(int size);

	public abstract void setLoadsImagesAutomatically(boolean load);

	public abstract void setUseDoubleTree(boolean flag);

	public abstract void setTextAutosizing(boolean enable);

	public abstract void setOffscreenPreRaster(boolean enable);

	public abstract void setRequestThrottling(boolean enable);

	public abstract void setUseWideViewPort(boolean flag);

	public abstract void setOverscrollEnabled(boolean enabled);

	public abstract void setShowVisualIndicator(boolean enabled);

	public abstract void setAcceptLanguage(String language);

	public abstract void setInitialScale(int scale);

	/**
	 * Sets the default text encoding name to use when decoding html pages.
	 * 
	 */
	public abstract void setDefaultTextEncodingName(String encoding);

	/**
	 * Enables embedded zoom mechanism in the WebView.
	 */
	public abstract void setSupportZoom(boolean support);

	/**
	 * Sets whether the WebView use the built-in zoom mechanisms.
	 */
	public abstract void setBuiltInZoomControls(boolean enabled);

	/**
	 * Sets whether the zoom controls are displayed.
	 */
	public abstract void setDisplayZoomControls(boolean enabled);

	/**
	 * Set the WebView rendering priority.
	 */
	public abstract void setRenderPriority(RenderPriority priority);

	/**
	 * Sets whether multiple windows are supported.
	 */
	public abstract void setSupportMultipleWindows(boolean support);

	public abstract void setUserAgent(String ua);

	public abstract void setJavaScriptEnabled(boolean flag);

	public abstract void setMinimumFontSize(int size);

	public abstract void setTextSize(TextSize textSize);

	public abstract void setZoomDistance(ZoomDistance zoomDistance);

	/**
	 * Tells JavaScript to open windows automatically.
	 */
	public abstract void setJavaScriptCanOpenWindowsAutomatically(boolean flag);

	/**
	 * Each access flag has its own setter. Only content access, file access and file access from
	 * file URLs have getters here; universal access from file URLs does not.
	 */
	public abstract void setMediaPlaybackRequiresUserGesture(boolean require);

	public abstract void setAllowFileAccess(boolean allow);

	public abstract void setAllowContentAccess(boolean allow);

	public abstract void setAllowFileAccessFromFileURLs(boolean allow);

	public abstract void setAllowUniversalAccessFromFileURLs(boolean allow);

	public abstract void setDomStorageEnabled(boolean flag);

	public abstract void setDatabaseEnabled(boolean flag);

	/**
	 * Set as a long but read back as an int, so only sizes within int range can come back
	 * unchanged.
	 */
	public abstract int getAppCacheMaxSize();

	public abstract String getAppCachePath();

	public abstract String getDatabasePath();

	/**
	 * A string that specifies a directory path where the application should
	 * store the geolocation database files.
	 */
	public abstract String getGeolocationDatabasePath();

	public abstract String getDefaultTextEncodingName();

	/**
	 * A value indicating whether the WebView supports zoom.
	 */
	public abstract boolean isSupportZoom();

	/**
	 * Gets whether the WebView uses its built-in zoom mechanisms.
	 */
	public abstract boolean isBuiltInZoomControls();

	/**
	 * Gets whether the zoom controls are displayed.
	 */
	public abstract boolean isDisplayZoomControls();

	public abstract String getStandardFontFamily();

	public abstract String getFixedFontFamily();

	public abstract String getSansSerifFontFamily();

	public abstract String getSerifFontFamily();

	public abstract String getCursiveFontFamily();

	public abstract int getAppCacheCapacity();

	public abstract boolean isJavaScriptEnabled();

	public abstract boolean isPluginsEnabled();

	public abstract void setPluginsPath(String path);

	/**
	 * Takes ImageLoadMode, so plugin state uses the same three values as image loading.
	 */
	public abstract void setPluginState(ImageLoadMode state);

	/**
	 * Tells the WebView to enable Safe Browsing support.
	 */
	public abstract void setSafeBrowsingEnabled(boolean enabled);

	public abstract boolean isSafeBrowsingEnabled();

	public abstract ZoomDistance getZoomDistance();

	public abstract int getMinimumFontSize();

	public abstract TextSize getTextSize();

	public abstract int getDefaultFixedFontSize();

	public abstract int getMinimumLogicalFontSize();

	public abstract int getDefaultFontSize();

	public abstract int getTextZoom();

	public abstract boolean isSupportMultipleWindows();

	public abstract boolean isAllowContentAccess();

	/**
	 * Description of the isAllowFileAccess method.
	 * 
	 * @return true if file access is allowed
	 */
	public abstract boolean isAllowFileAccess();

	public abstract boolean isMediaPlaybackRequiresUserGesture();

	public abstract boolean isDomStorageEnabled();

	public abstract boolean isDatabaseEnabled();

	/**
	 * Returns the layout algorithm used for html pages.
	 */
	public abstract LayoutAlgorithm getLayoutAlgorithm();

	public abstract void setLoadWithOverviewMode(boolean overview);
	
	/**
	 * getLayoutAlgorithm returns what this sets, as one of the three LayoutAlgorithm constants.
	 */
	public abstract void setLayoutAlgorithm(LayoutAlgorithm algor);

	/**
	 * Get the text of the language, script, and region tag and use as the
	 * primary value in the Accept-Language HTTP request header
	 */
	public abstract String getAcceptLanguage();

	/**
	 * Tells the WebView to enable the built-in geolocation API.
	 */
	public abstract void setGeolocationEnabled(boolean flag);

	/**
	 * Gets whether the WebView has enabled geolocation
	 */
	public abstract boolean isGeolocationEnabled();

	public abstract ImageLoadMode getImageLoadMode();

	/**
	 * The getter for the value set through setUserAgent, despite the different name.
	 */
	public abstract String getUserAgentString();

	public abstract boolean isLoadsImagesAutomatically();

	/**
	 * A separate query from isSupportZoom, declared independently.
	 */
	public abstract boolean isSupportZoomInternal();

	public abstract boolean isUseWideViewPort();

	public abstract boolean isTextAutosizing();

	public abstract boolean isOffscreenPreRaster();

	public abstract boolean isLoadWithOverviewMode();

	public abstract boolean isLightTouchEnabled();

	public abstract boolean isJavaScriptCanOpenWindowsAutomatically();

	public abstract boolean isAllowFileAccessFromFileURLs();

	/**
	 * The feature is named by a free-form string, so the compiler checks neither spelling nor
	 * existence.
	 */
	public abstract void setAllowedFeature(String feature, boolean allowed);

	public abstract void setNeedsExtendTouchEvents(boolean enabled);

	
}
