/*
 * Reply for a geolocation prompt, carrying the origin, an allow flag and a retain flag.
 */
package com.tencent.smtt.export.external.web;

public interface GeoPermissionCallback {
	public void invoke(String geoOrigin, boolean allow, boolean retain);
}
