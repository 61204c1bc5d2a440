package com.tencent.smtt.export.external.web;

/**
 * Declares the Web Storage switches (enabled, visible, cached) and a size limit. All behaviour
 * lives in subclasses. Because the limit is an int of bytes, it can never exceed
 * Integer.MAX_VALUE, about 2 GiB.
 */
public abstract class Settings {

	/* Web Storage APIs */

	/**
	 * Sets whether Web Storage is enabled.
	 * 
	 * @param flag
	 *            true if Web Storage should be enabled, false otherwise.
	 */
	public abstract void setEnabled(boolean flag);

	/**
	 * Returns whether Web Storage is enabled.
	 * 
	 * @return true if Web Storage is enabled, false otherwise.
	 */
	public abstract boolean isEnabled();

	/**
	 * Sets the maximum size of the Web Storage origin database.
	 * 
	 * @param limit
	 *            in bytes
	 */
	public abstract void setLimit(int limit);

	/**
	 * Returns the maximum size of the Web Storage origin database.
	 * 
	 * @return limit in bytes
	 */
	public abstract int getLimit();

	/**
	 * Sets whether the Web Storage APIs are visible.
	 * 
	 * @param flag
	 *            true if Web Storage APIs are visible, false otherwise
	 */
	public abstract void setVisible(boolean flag);

	/**
	 * Returns whether the Web Storage APIs are visible.
	 * 
	 * @return the result of the previous setVisible call.
	 */
	public abstract boolean isVisible();

	/**
	 * Sets whether Web Storage is accessible.
	 * 
	 * @param flag
	 *            true if Web Storage is accessible, false otherwise
	 */
	public abstract void setCached(boolean flag);

	/**
	 * @see #setCached(boolean)
	 * @return the result of the last call to setCached.
	 */
	public abstract boolean isCached();

}
