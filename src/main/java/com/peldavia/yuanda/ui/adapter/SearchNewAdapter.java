/*
 * Each article search result shows its name, then the creator name, two spaces and the creation
 * time as formatted by AppUtils.formatDate.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.SearchArticleListBean;
import com.peldavia.yuanda.utils.AppUtils;

import java.util.List;

public class SearchNewAdapter extends BaseQuickAdapter<SearchArticleListBean.DataBean.ArticleListBean.ListBean, BaseViewHolder> {

    public SearchNewAdapter(int layoutResId, List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchArticleListBean.DataBean.ArticleListBean.ListBean item) {
        helper.setText(R.id.tv_Name, item.getName()).setText(R.id.tv_Info, item.getCreator_name() + "  " + AppUtils.formatDate(item.getCreated_at()));
    }
}
