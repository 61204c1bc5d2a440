/*
 * Lists the user's classrooms as lesson records, one name per row.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.studyrecord.LessonsRecordBean;

import java.util.List;

/**
 * Lesson records: the user's classrooms.
 */
public class LessonRecordAdapter extends BaseQuickAdapter<LessonsRecordBean.DataBean.ListBean, BaseViewHolder> {

    public LessonRecordAdapter(List<LessonsRecordBean.DataBean.ListBean> data) {
        // The drop-down item layout is fixed here, so callers pass only the data.
        super(R.layout.item_dropdown_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonsRecordBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_dropdown_item, item.getName());
    }
}
