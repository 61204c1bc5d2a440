package com.tencent.smtt.export.external.web;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/** Request to proceed or cancel SSL client certificate. */
public abstract class ClientCertRequest {
	/**
	 * Key algorithms the server accepts, used to choose the private key given to proceed.
	 */
	public abstract String[] getKeyTypes();

	/**
	 * Issuers the server names as acceptable for the certificate chain.
	 */
	public abstract Principal[] getPrincipals();

	/** Returns the host name of the server requesting the certificate. */
	public abstract String getHost();

	/** Returns the port number of the server requesting the certificate. */
	public abstract int getPort();

	/** Causes request to be sent */
	public abstract void proceed(PrivateKey privateKey, X509Certificate[] chain);

	/** Causes request to be ignored */
	public abstract void ignore();

	/** Causes request to be cancelled */
	public abstract void cancel();
}
