/*
 * Declares initial and maximum quota constants, with defaults equal to them, plus a callback for
 * an origin's quota request with its current quota.
 */
package com.tencent.smtt.export.external.web;

public interface StorageQuota {
	public static final long INITIAL_QUOTA = 2;
	public static final long MAX_QUOTA = 4;
	public static final long INITIAL_QUOTA_DEFAULT = 2;
	public static final long MAX_QUOTA_DEFAULT = 4;

	public void onQuotaRequest(String origin, long current_quota,
			boolean query_for_multi_bucket);

}
