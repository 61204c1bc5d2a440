/*
 * Each related-reading row shows the article's name.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.NewsDetailsBean;

import java.util.List;

/** Related reading under an article (the screen gives it no rows yet). */
public class ReadAdapter extends BaseQuickAdapter<NewsDetailsBean.DataBean, BaseViewHolder> {

    public ReadAdapter(int layoutResId, List<NewsDetailsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetailsBean.DataBean item) {
        // Only the name is bound and no child-click views are registered, so a tap reaches only
        // the item click listener, if the screen sets one.
        helper.setText(R.id.tv_Name, item.getName());
    }
}
