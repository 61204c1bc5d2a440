/*
 * Each section row shows its name and a nested RecyclerView of its papers. Every bind builds a
 * fresh layout manager and PaperAdapter for that inner list. A paper tap goes to the
 * SectionListener with the inner adapter, so the receiver reads the paper from it by position.
 */
package com.peldavia.yuanda.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.SectionBean;

import java.util.List;

/**
 * Section rows; an opened section lists its papers, whose taps go to the SectionListener with the
 * papers' adapter.
 */
public class SectionTitleAdapter extends BaseQuickAdapter<SectionBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * The inner click lambdas call this without a null check, so it must be set before any paper
     * is tapped.
     */
    private SectionListener sectionListener;

    public interface SectionListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public SectionTitleAdapter(int layoutResId, List<SectionBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setSectionListener(SectionListener sectionListener) {
        this.sectionListener = sectionListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_section_name, item.getName());
        RecyclerView papers = helper.getView(R.id.rv_section_papers);
        // The new layout manager and adapter replace whatever a recycled row showed, so the inner
        // list always matches this section.
        papers.setLayoutManager(new LinearLayoutManager(papers.getContext()));
        PaperAdapter adapter = new PaperAdapter(item.getData());
        // The position counts within this section's papers, not the outer list.
        // paperAdapter.getItem(position) gives the tapped paper.
        adapter.setOnItemClickListener((paperAdapter, view, position) -> sectionListener.onItemClick(paperAdapter, view, position));
        papers.setAdapter(adapter);
    }

    static class PaperAdapter extends BaseQuickAdapter<SectionBean.DataBean.ListBean.ListDataBean, BaseViewHolder> {
        PaperAdapter(List<SectionBean.DataBean.ListBean.ListDataBean> data) {
            super(R.layout.item_dropdown_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SectionBean.DataBean.ListBean.ListDataBean item) {
            helper.setText(R.id.tv_dropdown_item, item.getName());
        }
    }
}
