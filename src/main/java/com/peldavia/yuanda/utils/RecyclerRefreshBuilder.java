/*
 * Wires a RecyclerView, its BaseQuickAdapter and the SmartRefreshLayout around them, then feeds
 * pages into them. bind and setLayoutManager must come before build, which hands the manager and
 * adapter to the RecyclerView. setEmptyText must also come first, because build copies the text
 * into the empty view once. After each load, setData applies the page and ends whichever refresh
 * or load-more was running; finish ends both without touching the data, for a failed request.
 */
package com.peldavia.yuanda.utils;

import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A list inside a SmartRefreshLayout: pages arrive through setData; a page shorter than 10 means
 * no more data.
 */
public class RecyclerRefreshBuilder {
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView.LayoutManager layoutManager;
    private String emptyText;

    public RecyclerRefreshBuilder bind(RecyclerView recyclerView, BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        return this;
    }

    public RecyclerRefreshBuilder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public RecyclerRefreshBuilder setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    public RecyclerRefreshBuilder build() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The empty view is a centered TextView with 60 px of padding above and below, shown by
        // the adapter whenever it holds no items.
        TextView empty = new TextView(recyclerView.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, 60, 0, 60);
        empty.setText(emptyText);
        adapter.setEmptyView(empty);
        return this;
    }

    /** A refresh replaces the list, a further page is appended. */
    public void setData(List data, boolean isRefresh) {
        // The refresh and load-more animations are ended here, so a caller needs no separate
        // finish on success.
        if (isRefresh) {
            adapter.setNewData(data);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(data);
            refreshLayout.finishLoadMore();
        }
        // Example: a load-more page of 7 items is appended, then load-more is closed with no more
        // data; a full page of 10 leaves it open. A refresh page shorter than 10 closes it too.
        if (data.size() < 10) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void finish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
