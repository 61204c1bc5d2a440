/*
 * Binds a classroom's courses in the combo sheet, marking free ones.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.ComboDetailBean.DataBean.ClassRoomBean.CourseBean;

import java.util.List;

/** A classroom's courses in the combo sheet; free ones carry a badge. */
public class ComboLessonListAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public ComboLessonListAdapter(int layoutResId, List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        // An is_free of 1 shows "免费"; any other value clears the label, so recycled rows show no
        // leftover badge.
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_state, item.getIs_free() == 1 ? "免费" : "");
    }
}
