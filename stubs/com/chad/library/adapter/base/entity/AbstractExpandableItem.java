// Stand-in for BaseRecyclerViewAdapterHelper 2.x's AbstractExpandableItem (not served): holds the expanded flag and the sub items.
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable;
    protected List<T> mSubItems;

    public boolean isExpanded() { return mExpandable; }
    public void setExpanded(boolean expanded) { mExpandable = expanded; }
    public List<T> getSubItems() { return mSubItems; }
    public void setSubItems(List<T> list) { mSubItems = list; }
}
