// Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView (not served): the load-more footer's layout and its loading/fail/end views.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1, STATUS_LOADING = 2, STATUS_FAIL = 3, STATUS_END = 4;
    private int status = STATUS_DEFAULT;
    private boolean endGone;

    public void setLoadMoreStatus(int status) { this.status = status; }
    public int getLoadMoreStatus() { return status; }
    public final void setLoadMoreEndGone(boolean gone) { endGone = gone; }
    /**
     * Gives the flag even when getLoadEndViewId() is 0; the library then reports the end view as
     * gone.
     */
    public boolean isLoadEndGone() { return endGone; }

    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), STATUS_LOADING);
        show(holder, getLoadFailViewId(), STATUS_FAIL);
        show(holder, getLoadEndViewId(), STATUS_END);
    }
    private void show(BaseViewHolder holder, int id, int viewStatus) { if (id != 0) holder.setGone(id, status == viewStatus); }

    public abstract int getLayoutId();
    protected abstract int getLoadingViewId();
    protected abstract int getLoadFailViewId();
    protected abstract int getLoadEndViewId();
}
