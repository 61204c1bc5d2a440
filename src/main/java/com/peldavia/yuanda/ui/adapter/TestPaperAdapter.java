/*
 * Each paper row shows its name and 共, the question count and 题, so a 50-question paper reads
 * 共50题.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.ExaminationPaperListBean;

import java.util.List;

/**
 * Paper rows: name and number of questions.
 */
public class TestPaperAdapter extends BaseQuickAdapter<ExaminationPaperListBean, BaseViewHolder> {

    public TestPaperAdapter(int layoutResId, List<ExaminationPaperListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationPaperListBean item) {
        helper.setText(R.id.tv_paper_name, item.getName()).setText(R.id.tv_paper_info, "共" + item.getQuestion_num() + "题");
    }
}
