/*
 * Read-only indexed history: its size, the current index and item, and the item at any index.
 */
package com.tencent.smtt.export.external.web;

public interface HistoryList {
	public HistoryItem getCurrentItem();

	public HistoryItem getItemAt(int index);

	public int getCurrentIndex();

	public int getSize();
}
