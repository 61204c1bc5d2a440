/*
 * Shows practice records with the fixed item_do_record layout. The action button is a child-click
 * view that the screen handles.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.studyrecord.SubjectRecordBean;

import java.util.List;

/**
 * Practice records: paper and hand-in time; the button loads the report, then opens the analysis.
 */
public class TopicRecordAdapter extends BaseQuickAdapter<SubjectRecordBean.DataBean.ListBean, BaseViewHolder> {

    public TopicRecordAdapter(List<SubjectRecordBean.DataBean.ListBean> data) {
        super(R.layout.item_do_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectRecordBean.DataBean.ListBean item) {
        // Until a report is attached, the row shows the hand-in time and 查看报告. Once one is
        // attached, the report text replaces the time and the button reads 查看解析.
        helper.setText(R.id.tv_record_name, item.getExam_name())
                .setText(R.id.tv_record_info, item.getReport() != null ? item.getReport() : "交卷时间：" + item.getEnd_time())
                .setText(R.id.tv_record_action, item.getReport() != null ? "查看解析" : "查看报告")
                .addOnClickListener(R.id.tv_record_action);
    }
}
