/*
 * Opens CourseDetailsActivity for the tapped row of a goods result list.
 */
package com.peldavia.yuanda.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.GoodsBean;

/** A textbook found by search: the details page of the course that sells it. */
public class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final Activity activity;

    public GoodsItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean.DataBean.ListBean item = (GoodsBean.DataBean.ListBean) adapter.getItem(position);
        // The row's classroom id is a string parsed into the int extra id; a non-numeric value
        // makes parseInt throw NumberFormatException.
        activity.startActivity(new Intent(activity, CourseDetailsActivity.class).putExtra("id", Integer.parseInt(item.getClassroom_id())));
    }
}
