package com.tencent.smtt.export.external.web;

/**
 * Encapsulates asynchronous quota update information.
 */
public interface QuotaUpdater {
	/**
	 * Updates the quota to the newQuota value (specified in bytes).
	 */
	public void updateQuota(long newQuota);
}
