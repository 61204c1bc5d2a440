/*
 * Security state for a URL: flags queried one int at a time, all error flags returned as one int,
 * and the SSL certificate.
 */
package com.tencent.smtt.export.external.web;

import android.net.http.SslCertificate;

public interface SecurityInfo {

	public boolean hasSecurityFlag(int flag);

	public String getUrl();

	public boolean hasErrorFlag(int flag);

	public int getErrorFlags();

	public SslCertificate getCertificate();
}
