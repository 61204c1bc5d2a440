/*
 * Each teacher search result shows the teacher's name, with the intro in the info view.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.SearchTeacherBean;

import java.util.List;

public class SearchTeacherAdapter extends BaseQuickAdapter<SearchTeacherBean.DataBean.TeacherListBean.ListBean, BaseViewHolder> {

    public SearchTeacherAdapter(int layoutResId, List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTeacherBean.DataBean.TeacherListBean.ListBean item) {
        helper.setText(R.id.tv_Name, item.getName()).setText(R.id.tv_Info, item.getIntro());
    }
}
