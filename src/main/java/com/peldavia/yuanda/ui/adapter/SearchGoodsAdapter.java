/*
 * Each goods search result shows its name, then ¥ and the current price as the bean holds it, with
 * no formatting.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.GoodsBean;

import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<GoodsBean.DataBean.ListBean, BaseViewHolder> {

    public SearchGoodsAdapter(int layoutResId, List<GoodsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Name, item.getName()).setText(R.id.tv_Info, "¥" + item.getNow_price());
    }
}
