/*
 * Recomputes the two price labels whenever the picked tags change. Selected positions are mapped
 * back to classrooms, and LivePlayActivity.calculatePrices returns the original and current
 * totals.
 */
package com.peldavia.yuanda.ui.activity;

import android.util.Pair;
import android.widget.TextView;

import com.peldavia.yuanda.bean.ComboDetailBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The picked classrooms' totals: current price, and the original one struck through. */
class ComboSelectListener implements TagFlowLayout.OnSelectListener {
    final LivePlayActivity activity;
    final List<ComboDetailBean.DataBean.ClassRoomBean> lessons;
    final TextView tvCountPrice;
    final DecimalFormat df;
    final TextView tvOldPrice;

    ComboSelectListener(LivePlayActivity activity, List<ComboDetailBean.DataBean.ClassRoomBean> lessons, TextView tvCountPrice, DecimalFormat df, TextView tvOldPrice) {
        this.activity = activity;
        this.lessons = lessons;
        this.tvCountPrice = tvCountPrice;
        this.df = df;
        this.tvOldPrice = tvOldPrice;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        ArrayList<ComboDetailBean.DataBean.ClassRoomBean> selected = new ArrayList<>();
        // Walking lessons by index keeps the picks in list order, whatever order the set iterates,
        // and ignores positions outside the list; for example, set {2, 0} yields lesson 0, then
        // lesson 2.
        for (int i = 0; i < lessons.size(); i++) {
            if (selectPosSet.contains(i)) selected.add(lessons.get(i));
        }
        // An empty selection still calls calculatePrices, with an empty list; first goes to the
        // original-price label, second to the current total.
        Pair<String, String> prices = activity.calculatePrices(selected);
        tvOldPrice.setText("¥" + prices.first);
        tvCountPrice.setText("¥" + prices.second);
    }
}
