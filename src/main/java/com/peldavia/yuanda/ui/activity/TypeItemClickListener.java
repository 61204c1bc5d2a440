/*
 * Item click in the live list's price-type popup: shows the picked label, maps its position to
 * is_free, and reloads page 1 with the current subject.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/** 全部 / 免费 / 付费 (is_free -1 / 1 / 0) filters the live list from its first page. */
class TypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Indexed by popup position, so the labels must come in the order 全部, 免费, 付费; a fourth label
     * would throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] IS_FREE = {-1, 1, 0};
    final LiveListActivity activity;
    final List<String> data;
    final PopupWindow popup;

    TypeItemClickListener(LiveListActivity activity, List<String> data, PopupWindow popup) {
        this.activity = activity;
        this.data = data;
        this.popup = popup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popup.dismiss();
        activity.tvType.setText(data.get(position));
        activity.isFree = IS_FREE[position];
        activity.page = 1;
        activity.adapter.setNewData(null);
        activity.presenter.getLiveList(1, activity.isFree, activity.subjectId, activity);
    }
}
