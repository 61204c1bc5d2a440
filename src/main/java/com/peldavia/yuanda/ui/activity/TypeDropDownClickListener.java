/*
 * Item click in the reading-record type popup: shows the picked type's name, stores its id as the
 * activity's filter, closes the popup and has the activity reload its records.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.NewTypeBean;
import com.peldavia.yuanda.ui.adapter.ReadingRecordTypeAdapter;

/** A picked type becomes the filter of the reading records. */
class TypeDropDownClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ReadingRecordActivity activity;
    final ReadingRecordTypeAdapter typeAdapter;
    final PopupWindow popupWindow;

    TypeDropDownClickListener(ReadingRecordActivity activity, ReadingRecordTypeAdapter typeAdapter, PopupWindow popupWindow) {
        this.activity = activity;
        this.typeAdapter = typeAdapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taken from the captured typeAdapter by position; the callback's own adapter is not
        // consulted.
        NewTypeBean.DataBean type = typeAdapter.getItem(position);
        activity.tvType.setText(type.getName());
        activity.typeId = type.getId();
        popupWindow.dismiss();
        activity.loadRecords();
    }
}
