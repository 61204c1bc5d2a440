/*
 * Each report cell compares the user's answer with the stored answer, then SheetCell draws it with
 * its number, which is its first position in the data plus one.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.bean.AllPaperTitleBean;

import java.util.List;

/**
 * Report cells of choice questions: green right, red wrong, blank unanswered.
 */
public class PracticeReportChoiceAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic, BaseViewHolder> {

    public PracticeReportChoiceAdapter(int layoutResId, List<AllPaperTitleBean.Topic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPaperTitleBean.Topic item) {
        String given = item.getSelectAnswer();
        // A non-empty multi-select list replaces the single answer and is joined with no
        // separator. Choices A and C become AC, which matches only an answer stored as AC, not CA.
        if (item.getSelectAnswerList() != null && !item.getSelectAnswerList().isEmpty()) given = String.join("", item.getSelectAnswerList());
        int state = given == null ? SheetCell.EMPTY : given.equals(item.getAnswer()) ? SheetCell.RIGHT : SheetCell.WRONG;
        SheetCell.show(helper, getData().indexOf(item) + 1, state);
    }
}
