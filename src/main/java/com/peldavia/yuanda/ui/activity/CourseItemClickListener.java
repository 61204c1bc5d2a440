/*
 * Opens CourseDetailsActivity for the tapped search result, passing its id as an int extra.
 */
package com.peldavia.yuanda.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.SearchCourseListBean;

/** A course found by search: its details page. */
public class CourseItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final Activity activity;

    public CourseItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchCourseListBean.DataBean.CourseListBean.ListBean item = (SearchCourseListBean.DataBean.CourseListBean.ListBean) adapter.getItem(position);
        // The id arrives as a string and is parsed, so "57" becomes int extra 57 and a non-numeric
        // id throws NumberFormatException.
        activity.startActivity(new Intent(activity, CourseDetailsActivity.class).putExtra("id", Integer.parseInt(item.getId())));
    }
}
