/*
 * Shows the user's learning records in a paged list, loaded through the presenter with this
 * activity as the view callback. initView asks for page 1 with no date; load-more and a date
 * picker drive further requests. onRecordsLoaded appends each batch, onLoadMoreEnd stops paging,
 * and onDestroy releases the presenter.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.LearningRecordBean;
import com.peldavia.yuanda.presenter.LearningRecordPresenter;
import com.peldavia.yuanda.presenter.LearningRecordPresenterImpl;
import com.peldavia.yuanda.ui.adapter.LearningRecordAdapter;
import com.peldavia.yuanda.utils.DateUtils;
import com.peldavia.yuanda.view.LearningRecordView;

import java.util.List;

/**
 * 学习管家: the learning records by day, paged; tv_Date holds the picked day (empty for every day).
 */
public class StewardActivity extends BaseActivity implements LearningRecordView {

    /**
     * 1-based page counter, put back to 1 whenever a date is picked.
     */
    int pageNumber = 1;
    LearningRecordAdapter adapter;
    LearningRecordPresenter presenter;
    TextView tvDate;
    RecyclerView rvSteward;

    @Override
    public int getLayoutId() {
        return R.layout.steward;
    }

    @Override
    public void initView() {
        presenter = new LearningRecordPresenterImpl(this);
        adapter = new LearningRecordAdapter(R.layout.learning_record_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, LearningRecordBean.DataBean.ListBean item) {
                super.convert(helper, item);
                // Hides the continue view on every row of this screen's list, after the base
                // adapter has bound the row.
                helper.setGone(R.id.tv_Continue, false);
            }
        };
        rvSteward.setLayoutManager(new LinearLayoutManager(this));
        rvSteward.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new StewardLoadMoreListener(this), rvSteward);
        // First page, with no date filter.
        presenter.loadLearningRecords(pageNumber, null, this);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_Back) {
            finish();
            return;
        }
        // Any view other than the back image, tv_Date in the binding, opens a picker whose flags
        // enable only year, month and day.
        new TimePickerBuilder(this, (date, v) -> {
            tvDate.setText(DateUtils.formatDate(date.getTime()));
            // Clears the rows and restarts at page 1 so the picked day's records replace the old
            // ones instead of being appended.
            adapter.setNewData(null);
            pageNumber = 1;
            presenter.loadLearningRecords(pageNumber, tvDate.getText().toString(), this);
        }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    @Override
    public void onLoadMoreEnd() {
        if (adapter.isLoadMoreEnable()) adapter.loadMoreEnd();
    }

    @Override
    public void onRecordsLoaded(List<LearningRecordBean.DataBean.ListBean> records) {
        if (adapter.isLoading()) adapter.loadMoreComplete();
        adapter.addData(records);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
