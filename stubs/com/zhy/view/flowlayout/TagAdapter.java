// Stand-in for zhy FlowLayout's TagAdapter (not served): builds each tag's view and keeps the selected positions.
package com.zhy.view.flowlayout;

import android.view.View;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The library's TagAdapter has notifyDataChanged, but this stub does not, so setSelectedList is
 * its only way to rebuild an attached layout.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) { data = datas; }

    public int getCount() { return data == null ? 0 : data.size(); }
    public T getItem(int position) { return data.get(position); }
    public abstract View getView(FlowLayout parent, int position, T t);
    public void onSelected(int position, View view) {}
    public void unSelected(int position, View view) {}

    public void setSelectedList(int... poses) {
        selected.clear();
        for (int p : poses) selected.add(p);
        if (layout != null) layout.build();
    }
}
