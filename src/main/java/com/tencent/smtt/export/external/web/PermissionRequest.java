/*
 * A page's request for resources named by the RESOURCE_ constants, made from the origin that
 * getOrigin reports. getResources lists what was asked for. The host answers either by granting an
 * array of resources or by denying.
 */
package com.tencent.smtt.export.external.web;

import android.net.Uri;

public interface PermissionRequest {

	public static final String RESOURCE_AUDIO_CAPTURE = "android.webkit.resource.AUDIO_CAPTURE";

	public static final String RESOURCE_VIDEO_CAPTURE = "android.webkit.resource.VIDEO_CAPTURE";

	public static final String RESOURCE_MIDI_SYSEX = "android.webkit.resource.MIDI_SYSEX";

	public static final String RESOURCE_PROTECTED_MEDIA_ID = "android.webkit.resource.PROTECTED_MEDIA_ID";

	
	public Uri getOrigin();

	public String[] getResources();

	public void grant(String[] resources);

	public void deny();
	
}
