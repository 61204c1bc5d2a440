/*
 * Each row shows a package's name and one info line that joins its paper count and formatted
 * current price.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.InformationBean;
import com.peldavia.yuanda.utils.StringUtils;

import java.util.List;

/**
 * Question-bank package rows: name, number of papers, price.
 */
public class PackageListAdapter extends BaseQuickAdapter<InformationBean.DataBean.ListBean, BaseViewHolder> {

    public PackageListAdapter(int layoutResId, List<InformationBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.DataBean.ListBean item) {
        // The line reads 共, the count, 套试卷, two spaces, then ¥ and the formatPrice result. A
        // package of 12 papers starts with 共12套试卷.
        helper.setText(R.id.tv_package_name, item.getName())
                .setText(R.id.tv_package_info, "共" + item.getExam_num() + "套试卷  ¥" + StringUtils.formatPrice(item.getNow_price()));
    }
}
