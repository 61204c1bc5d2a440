/*
 * Draws the answer-sheet cells of material questions, numbered from 1 and marked as answered once
 * all their sub-questions are.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.bean.AllPaperTitleBean;

import java.util.List;

/**
 * Answer-sheet cells of material questions; marked when all sub-questions are answered.
 */
public class MaterialSheetAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic.Material, BaseViewHolder> {

    public MaterialSheetAdapter(int layoutResId, List<AllPaperTitleBean.Topic.Material> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPaperTitleBean.Topic.Material item) {
        // The number is the item's index plus 1, found with indexOf, so equal items share the
        // first one's number.
        SheetCell.show(helper, getData().indexOf(item) + 1, item.isAllSelect() ? SheetCell.ANSWERED : SheetCell.EMPTY);
    }
}
