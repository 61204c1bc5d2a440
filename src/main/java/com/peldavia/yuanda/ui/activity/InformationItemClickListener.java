/*
 * Opens QuestionBankDetailsActivity for the tapped row; the adapter must hold SearchExamBean rows,
 * or the cast fails.
 */
package com.peldavia.yuanda.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.SearchExamBean;

/** A question bank found by search: its details page. */
public class InformationItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final Activity activity;

    public InformationItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchExamBean.DataBean.ExamListBean.ListBean item = (SearchExamBean.DataBean.ExamListBean.ListBean) adapter.getItem(position);
        Intent intent = new Intent(activity, QuestionBankDetailsActivity.class);
        // The row's own id is sent under the key classroom_id, and its subject id under
        // subject_id.
        intent.putExtra("classroom_id", item.getId());
        intent.putExtra("subject_id", item.getSubject_id());
        activity.startActivity(intent);
    }
}
