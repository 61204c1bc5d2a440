/*
 * Points the load-more footer at view_load_more and its loading, failed and ended views. Each id
 * must exist in that layout, and the footer shows the view for the current state.
 */
package com.peldavia.yuanda.ui.custom_view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.peldavia.yuanda.R;

/**
 * List footer: loading, failed (tap to retry) and no-more-data rows.
 */
public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.tv_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_load_more_end;
    }
}
