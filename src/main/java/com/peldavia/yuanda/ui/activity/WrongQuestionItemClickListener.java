/*
 * Opens the analysis page of a tapped wrong question, using the activity's current type and the
 * tapped item's id.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.WrongTopicBean;

/**
 * Opens the analysis page of a wrong question.
 */
class WrongQuestionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MyQuestionItemActivity activity;

    WrongQuestionItemClickListener(MyQuestionItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The type is sent as a string, and the row at the position is cast to a wrong-topic item
        // to read its id.
        activity.openWebPage(String.valueOf(activity.type), ((WrongTopicBean.DataBean.ListBean) adapter.getData().get(position)).getId());
    }
}
