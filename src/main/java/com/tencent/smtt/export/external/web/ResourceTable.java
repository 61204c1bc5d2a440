package com.tencent.smtt.export.external.web;

/**
 * indexOf turns a resource id into a position that nameAt and hashAt accept.
 */
public interface ResourceTable {
	/* Given a resource id, returns its index */
	public int indexOf(long resId);

	/* Given an index, returns the resource name. */
	public String nameAt(int index);
	
	/* Given an index, returns the resource hash value */
	public long hashAt(int index);
}
