// Stand-in for SmartRefreshLayout 1.x (not served): a FrameLayout around its content; pulling down refreshes, pulling up at the end or scrolling a hosted RecyclerView to its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No header or footer is drawn and nothing animates. Listeners are called as soon as a pull or
 * scroll is seen, and the finish calls only clear the flags that block the next call, where the
 * library animates its header and footer first.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore, refreshing, loading, noMoreData;
    private RecyclerView list;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        list = find(this);
        if (list != null) list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) post(SmartRefreshLayout.this::loadMore);
            }
        });
    }
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Override public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float pulled = e.getY() - downY;
            // A pull counts when the finger is released more than three touch slops from where it
            // went down. The library instead measures the drag against the header or footer
            // height.
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
            View content = list != null ? list : getChildAt(0);
            if (pulled > slop && (content == null || !content.canScrollVertically(-1))) autoRefresh();
            if (pulled < -slop && (content == null || !content.canScrollVertically(1))) loadMore();
        }
        return super.dispatchTouchEvent(e);
    }

    private void loadMore() {
        if (!enableLoadMore || loading || refreshing || noMoreData || loadMoreListener == null) return;
        loading = true;
        loadMoreListener.onLoadMore(this);
    }
    @Override public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading || refreshListener == null) return false;
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    @Override public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }
    @Override public RefreshLayout setEnableLoadMore(boolean enabled) { manualLoadMore = true; enableLoadMore = enabled; return this; }
    @Override public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }
    @Override public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore |= !manualLoadMore && listener != null;
        return this;
    }
    @Override public RefreshLayout finishRefresh() { refreshing = noMoreData = false; return this; }
    @Override public RefreshLayout finishLoadMore() { loading = false; return this; }
    @Override public RefreshLayout finishLoadMoreWithNoMoreData() { loading = false; noMoreData = true; return this; }
    @Override public boolean isLoading() { return loading; }
}
