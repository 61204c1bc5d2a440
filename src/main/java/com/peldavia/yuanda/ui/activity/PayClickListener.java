/*
 * Turns the selected positions of the activity's comboTagLayout into classroom beans and passes
 * them to buyCombo.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.peldavia.yuanda.bean.ComboDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Buys the classrooms picked in the selector. */
class PayClickListener implements View.OnClickListener {
    final LivePlayActivity activity;
    final List<ComboDetailBean.DataBean.ClassRoomBean> lessons;

    PayClickListener(LivePlayActivity activity, List<ComboDetailBean.DataBean.ClassRoomBean> lessons) {
        this.activity = activity;
        this.lessons = lessons;
    }

    @Override
    public void onClick(View v) {
        Set<Integer> picked = activity.comboTagLayout.getSelectedList();
        List<ComboDetailBean.DataBean.ClassRoomBean> selected = new ArrayList<>();
        // Walking lessons by index keeps the original order and ignores selected positions outside
        // the list. An empty selection still calls buyCombo, with an empty list.
        for (int i = 0; i < lessons.size(); i++) {
            if (picked.contains(i)) selected.add(lessons.get(i));
        }
        activity.buyCombo(selected);
    }
}
