/*
 * Opens TeacherActivity for the tapped search result, passing the item's id as the "teacher_id"
 * extra that the teacher page reads.
 */
package com.peldavia.yuanda.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.SearchTeacherBean;

/** A teacher found by search: the teacher's page. */
public class TeacherItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final Activity activity;

    public TeacherItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast expects the adapter to hold the search's teacher ListBean items; any other item
        // type throws ClassCastException.
        SearchTeacherBean.DataBean.TeacherListBean.ListBean item = (SearchTeacherBean.DataBean.TeacherListBean.ListBean) adapter.getItem(position);
        activity.startActivity(new Intent(activity, TeacherActivity.class).putExtra("teacher_id", item.getId()));
    }
}
