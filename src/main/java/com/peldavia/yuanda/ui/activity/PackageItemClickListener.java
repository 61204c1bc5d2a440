/*
 * Item click handler for QuestionListActivity's package list. It reads the tapped item and starts
 * QuestionBankDetailsActivity with the item's id and subject.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.InformationBean;

/**
 * Opens a package's details, with the extras SecretPapersActivity sends.
 */
class PackageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final QuestionListActivity activity;

    PackageItemClickListener(QuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter must hold InformationBean list items; any other item type fails this cast.
        InformationBean.DataBean.ListBean item = (InformationBean.DataBean.ListBean) adapter.getData().get(position);
        Intent intent = new Intent(activity, QuestionBankDetailsActivity.class);
        // The package id travels under the classroom_id key.
        intent.putExtra("classroom_id", item.getId());
        intent.putExtra("subject_id", item.getSubject_id());
        activity.startActivity(intent);
    }
}
