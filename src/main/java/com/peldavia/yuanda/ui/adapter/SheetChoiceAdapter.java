/*
 * Marks each answer-sheet cell during a test as answered or empty, without judging right or wrong,
 * and hands it to SheetCell.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.bean.AllPaperTitleBean;

import java.util.List;

/**
 * Answer-sheet cells numbered from 1; a cell is marked once its question has an answer.
 */
public class SheetChoiceAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic, BaseViewHolder> {

    public SheetChoiceAdapter(int layoutResId, List<AllPaperTitleBean.Topic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPaperTitleBean.Topic item) {
        // A single answer or a non-empty multi-select list counts as answered. An empty list with
        // no single answer stays empty.
        boolean answered = item.getSelectAnswer() != null
                || (item.getSelectAnswerList() != null && !item.getSelectAnswerList().isEmpty());
        SheetCell.show(helper, getData().indexOf(item) + 1, answered ? SheetCell.ANSWERED : SheetCell.EMPTY);
    }
}
