/*
 * Each course search result shows its name and one info line: the intro, two spaces, ¥ and the
 * current price. The price is used as the bean returns it, without StringUtils.formatPrice.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.SearchCourseListBean;

import java.util.List;

public class SearchCurriculumAdapter extends BaseQuickAdapter<SearchCourseListBean.DataBean.CourseListBean.ListBean, BaseViewHolder> {

    public SearchCurriculumAdapter(int layoutResId, List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCourseListBean.DataBean.CourseListBean.ListBean item) {
        helper.setText(R.id.tv_Name, item.getName()).setText(R.id.tv_Info, item.getIntro() + "  ¥" + item.getNow_price());
    }
}
