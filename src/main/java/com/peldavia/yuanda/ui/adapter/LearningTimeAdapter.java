/*
 * Binds each day's learning time to a row, with course and question totals shown in hours.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.LearningTimeBean;
import com.peldavia.yuanda.utils.AppUtils;

import java.util.List;

public class LearningTimeAdapter extends BaseQuickAdapter<LearningTimeBean.DataBean.ListBean, BaseViewHolder> {

    public LearningTimeAdapter(int layoutResId, List<LearningTimeBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningTimeBean.DataBean.ListBean item) {
        // Each total is divided by 3600 through AppUtils.divide to turn it into hours, with "小时"
        // after it.
        helper.setText(R.id.tv_Date, item.getDate())
                .setText(R.id.tv_Curriculum_Time, "课程 " + AppUtils.divide(item.getCourse_total(), 3600d) + "小时")
                .setText(R.id.tv_Information_Time, "试题 " + AppUtils.divide(item.getExam_total(), 3600d) + "小时");
    }
}
