/*
 * Changes a history by appending, inserting at an index, or removing HistoryItem entries.
 */
package com.tencent.smtt.export.external.web;

public interface HistoryEditor {
	public void addItem(HistoryItem item);

	public void insertItem(HistoryItem item, int index);

	public void removeItem(HistoryItem item);
}
