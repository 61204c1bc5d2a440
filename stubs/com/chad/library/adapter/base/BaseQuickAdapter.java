// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (not served): header, empty view, item/child clicks, load-more footer, expand/collapse.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int HEADER = 0x10000111, FOOTER = 0x10000222, EMPTY = 0x10000555;
    protected List<T> mData;
    protected int mLayoutResId;
    private LinearLayout header;
    private FrameLayout empty;
    private OnItemClickListener itemClick;
    private OnItemChildClickListener childClick;
    private RequestLoadMoreListener loadMore;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable, nextLoad, loading;
    // With no layout set, the footer is a plain centred TextView whose text follows the status,
    // where the library's default load-more view inflates its own layout.
    private LoadMoreView loadMoreView = new LoadMoreView() {
        public int getLayoutId() { return 0; }
        public int getLoadingViewId() { return 0; }
        public int getLoadFailViewId() { return 0; }
        public int getLoadEndViewId() { return 0; }
        public void convert(BaseViewHolder h) {
            int status = getLoadMoreStatus();
            ((TextView) h.itemView).setText(status == STATUS_LOADING ? "加载中..." : status == STATUS_FAIL ? "加载失败，点击重试" : status == STATUS_END ? "没有更多数据了" : "");
        }
    };

    public interface OnItemClickListener { void onItemClick(BaseQuickAdapter adapter, View view, int position); }
    public interface OnItemChildClickListener { void onItemChildClick(BaseQuickAdapter adapter, View view, int position); }
    public interface RequestLoadMoreListener { void onLoadMoreRequested(); }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }
    public BaseQuickAdapter(List<T> data) { this(0, data); }

    protected abstract void convert(K helper, T item);

    public List<T> getData() { return mData; }
    public T getItem(int position) { return position >= 0 && position < mData.size() ? mData.get(position) : null; }
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (loadMore != null) { loadMoreEnable = nextLoad = true; loading = false; loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT); }
        notifyDataSetChanged();
    }
    // Redraws the whole list, where the library notifies only the inserted range, so no insert
    // animation runs in this stub.
    public void addData(Collection<? extends T> data) { mData.addAll(data); notifyDataSetChanged(); }
    // Redraws the whole list, where the library notifies only the removed row.
    public void remove(int position) { mData.remove(position); notifyDataSetChanged(); }

    public int getHeaderLayoutCount() { return header != null && header.getChildCount() > 0 ? 1 : 0; }
    public int addHeaderView(View view) {
        if (header == null) {
            header = new LinearLayout(view.getContext());
            header.setOrientation(LinearLayout.VERTICAL);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        header.addView(view);
        notifyDataSetChanged();
        return header.getChildCount() - 1;
    }
    public void setEmptyView(View view) {
        if (empty == null) {
            empty = new FrameLayout(view.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        empty.removeAllViews();
        empty.addView(view);
        notifyDataSetChanged();
    }
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        setEmptyView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }
    private boolean emptyShown() { return empty != null && mData.isEmpty(); }

    public void setOnItemClickListener(OnItemClickListener l) { itemClick = l; }
    public void setOnItemChildClickListener(OnItemChildClickListener l) { childClick = l; }
    public final OnItemChildClickListener getOnItemChildClickListener() { return childClick; }
    void childClicked(BaseViewHolder h, View v) {
        int p = h.getAdapterPosition() - getHeaderLayoutCount();
        if (childClick != null && p >= 0) childClick.onItemChildClick(this, v, p);
    }

    public void setLoadMoreView(LoadMoreView view) { loadMoreView = view; }
    public void setOnLoadMoreListener(RequestLoadMoreListener l, RecyclerView rv) {
        loadMore = l;
        recyclerView = rv;
        loadMoreEnable = nextLoad = true;
        notifyDataSetChanged();
    }
    private int footerCount() {
        return loadMore != null && loadMoreEnable && (nextLoad || !loadMoreView.isLoadEndGone()) && !mData.isEmpty() ? 1 : 0;
    }
    private int footerPos() { return getHeaderLayoutCount() + mData.size(); }
    public boolean isLoadMoreEnable() { return loadMoreEnable; }
    public boolean isLoading() { return loading; }
    public void setEnableLoadMore(boolean enable) {
        int old = footerCount();
        loadMoreEnable = enable;
        if (old == footerCount()) return;
        if (old == 0) loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }
    public void loadMoreComplete() { footer(LoadMoreView.STATUS_DEFAULT, true); }
    public void loadMoreFail() { footer(LoadMoreView.STATUS_FAIL, nextLoad); }
    public void loadMoreEnd() { loadMoreEnd(false); }
    public void loadMoreEnd(boolean gone) {
        if (footerCount() == 0) return;
        loading = nextLoad = false;
        loadMoreView.setLoadMoreEndGone(gone);
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        if (gone) notifyItemRemoved(footerPos()); else notifyItemChanged(footerPos());
    }
    private void footer(int status, boolean next) {
        if (footerCount() == 0) return;
        loading = false;
        nextLoad = next;
        loadMoreView.setLoadMoreStatus(status);
        notifyItemChanged(footerPos());
    }

    public int expand(int position) {
        int p = position - getHeaderLayoutCount();
        IExpandable group = expandable(p);
        if (group == null || group.isExpanded()) return 0;
        group.setExpanded(true);
        List subs = group.getSubItems();
        if (subs == null) return 0;
        ((List) mData).addAll(p + 1, subs);
        // Always redraws the whole list, where the library's expand animates the inserted range by
        // default.
        notifyDataSetChanged();
        return subs.size();
    }
    public int collapse(int position) { return collapse(position, true); }
    // The animate argument is ignored here; the library uses it to choose between an animated
    // range removal and a full redraw.
    public int collapse(int position, boolean animate) {
        int n = fold(position - getHeaderLayoutCount());
        notifyDataSetChanged();
        return n;
    }
    private int fold(int p) {
        IExpandable group = expandable(p);
        if (group == null || !group.isExpanded()) return 0;
        group.setExpanded(false);
        int n = group.getSubItems() == null ? 0 : group.getSubItems().size();
        for (int i = 1; i <= n; i++) fold(p + i);
        mData.subList(p + 1, Math.min(p + 1 + n, mData.size())).clear();
        return n;
    }
    private IExpandable expandable(int p) {
        T item = getItem(p);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    @Override public int getItemCount() {
        return emptyShown() ? 1 : getHeaderLayoutCount() + mData.size() + footerCount();
    }
    @Override public int getItemViewType(int position) {
        if (emptyShown()) return EMPTY;
        int p = position - getHeaderLayoutCount();
        return p < 0 ? HEADER : p < mData.size() ? getDefItemViewType(p) : FOOTER;
    }
    protected int getDefItemViewType(int position) { return 0; }

    @Override public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K h;
        if (viewType == HEADER || viewType == EMPTY) {
            View v = viewType == HEADER ? header : empty;
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            h = createBaseViewHolder(v);
        } else if (viewType == FOOTER) {
            View v;
            if (loadMoreView.getLayoutId() == 0) {
                TextView tv = new TextView(parent.getContext());
                tv.setGravity(android.view.Gravity.CENTER);
                tv.setPadding(0, 30, 0, 30);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                v = tv;
            } else v = inflate(loadMoreView.getLayoutId(), parent);
            h = createBaseViewHolder(v);
            v.setOnClickListener(x -> {
                if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                    notifyItemChanged(footerPos());
                }
            });
        } else {
            K holder = h = onCreateDefViewHolder(parent, viewType);
            h.itemView.setOnClickListener(x -> {
                int p = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (itemClick != null && p >= 0) itemClick.onItemClick(this, x, p);
            });
        }
        h.adapter = this;
        return h;
    }
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(inflate(mLayoutResId, parent));
    }
    protected View inflate(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
    protected K createBaseViewHolder(View view) { return (K) new BaseViewHolder(view); }

    @Override public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == FOOTER) {
            if (nextLoad && !loading && loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT) {
                loading = true;
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
                if (recyclerView != null) recyclerView.post(loadMore::onLoadMoreRequested);
                else loadMore.onLoadMoreRequested();
            }
            loadMoreView.convert(holder);
        } else if (type != HEADER && type != EMPTY) convert(holder, getItem(position - getHeaderLayoutCount()));
    }
}
