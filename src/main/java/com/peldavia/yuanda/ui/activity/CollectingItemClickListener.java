/*
 * Turns a tap on a favourite-question row into the activity's analysis page, passing the
 * activity's current type as text and the tapped row's id.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.CollectingBean;

/**
 * Opens the analysis page of a favourite question.
 */
class CollectingItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MyQuestionItemActivity activity;

    CollectingItemClickListener(MyQuestionItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row in the adapter must be a CollectingBean.DataBean.ListBean, or the cast fails.
        activity.openWebPage(String.valueOf(activity.type), ((CollectingBean.DataBean.ListBean) adapter.getData().get(position)).getId());
    }
}
