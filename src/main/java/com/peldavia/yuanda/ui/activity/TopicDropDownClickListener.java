/*
 * Item click in the question-type popup: closes it, stores the picked type's id and name in the
 * activity, shows the name, resets the year filter, then has the activity rebuild its list.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.TypeListBean;
import com.peldavia.yuanda.ui.adapter.ShowTopicListAdapter;

/**
 * Switches the list to the picked question type (sections, papers or packages).
 */
class TopicDropDownClickListener implements BaseQuickAdapter.OnItemClickListener {
    final QuestionListActivity activity;
    final ShowTopicListAdapter adapter;
    final PopupWindow popupWindow;

    TopicDropDownClickListener(QuestionListActivity activity, ShowTopicListAdapter adapter, PopupWindow popupWindow) {
        this.activity = activity;
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popupWindow.dismiss();
        // Read from the captured ShowTopicListAdapter, not from the callback's parameter, which
        // shares the name adapter.
        TypeListBean.DataBean type = this.adapter.getItem(position);
        activity.topicId = type.getId();
        activity.title = type.getName();
        activity.tvTopicType.setText(type.getName());
        // Year 0 goes with the 全部 label, so a new type starts without a year filter.
        activity.year = 0;
        activity.tvYear.setText("全部");
        activity.showList();
    }
}
