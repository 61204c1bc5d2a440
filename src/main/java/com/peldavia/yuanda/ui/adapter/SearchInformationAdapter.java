/*
 * Each exam-information search result shows its name, then ¥ and the current price, unformatted.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.SearchExamBean;

import java.util.List;

public class SearchInformationAdapter extends BaseQuickAdapter<SearchExamBean.DataBean.ExamListBean.ListBean, BaseViewHolder> {

    public SearchInformationAdapter(int layoutResId, List<SearchExamBean.DataBean.ExamListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchExamBean.DataBean.ExamListBean.ListBean item) {
        // The tv_package_name and tv_package_info ids are reused, so the layout passed in must
        // contain both.
        helper.setText(R.id.tv_package_name, item.getName()).setText(R.id.tv_package_info, "¥" + item.getNow_price());
    }
}
