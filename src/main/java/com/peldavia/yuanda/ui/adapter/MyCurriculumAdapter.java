/*
 * Binds the user's classrooms to rows whose "去学习" label reports taps to the child-click listener.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.MyCurriculumBean.DataBean.ListBean;

import java.util.List;

/** The user's classrooms; "去学习" is a child-click view. */
public class MyCurriculumAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    public MyCurriculumAdapter(int layoutResId, List<ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        // Every row gets the same fixed label, and a tap on it goes to the child-click listener.
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_state, "去学习").addOnClickListener(R.id.tv_state);
    }
}
