/*
 * Shows a paged list of learning records with an optional date filter. initView creates the
 * presenter and adapter and requests page 1; after that, LearningRecordLoadMoreListener raises
 * pageNumber and requests each further page. Results come back through the LearningRecordView
 * callbacks: onRecordsLoaded appends rows, and onLoadMoreEnd stops paging. The back image and the
 * date text are routed through onViewClicked.
 */
package com.peldavia.yuanda.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.LearningRecordBean;
import com.peldavia.yuanda.presenter.LearningRecordPresenter;
import com.peldavia.yuanda.presenter.LearningRecordPresenterImpl;
import com.peldavia.yuanda.ui.adapter.LearningRecordAdapter;
import com.peldavia.yuanda.view.LearningRecordView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.List;

public class LearningRecordActivity extends BaseActivity implements LearningRecordView {

    /**
     * Sent with every page request and starts as null; the load-more listener reads it too, so
     * later pages use the same date.
     */
    String selectedDate;

    LearningRecordAdapter adapter;

    LearningRecordPresenter presenter;

    /**
     * Page index that starts at 1; the load-more listener increments it before each further
     * request, and nothing in this class resets it.
     */
    int pageNumber = 1;

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.rv_Learning_Record)
    RecyclerView rvLearningRecord;

    @Override
    public void initView() {
        presenter = new LearningRecordPresenterImpl(this);
        // The adapter starts with null data, and rows only arrive through addData.
        adapter = new LearningRecordAdapter(R.layout.learning_record_item, null);
        rvLearningRecord.setLayoutManager(new LinearLayoutManager(this));
        rvLearningRecord.setAdapter(adapter);
        // Load-more is tied to the RecyclerView, so scrolling near the end calls the listener.
        adapter.setOnLoadMoreListener(new LearningRecordLoadMoreListener(this), rvLearningRecord);
        adapter.setOnItemChildClickListener(new LearningRecordItemChildClickListener(this));
        presenter.loadLearningRecords(pageNumber, selectedDate, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Date:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    public void showDatePicker() {
        // Only the year, month and day columns are enabled; the chosen date is handled by
        // LearningRecordDateListener.
        new TimePickerBuilder(this, new LearningRecordDateListener(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .build().show();
    }

    @Override
    public void onLoadMoreEnd() {
        // Ends load-more only while it is enabled and leaves the adapter untouched otherwise.
        if (adapter.isLoadMoreEnable())
            adapter.loadMoreEnd();
    }

    @Override
    public void onRecordsLoaded(List<LearningRecordBean.DataBean.ListBean> records) {
        // Completes a pending load-more before appending; for the first page nothing is loading,
        // so the rows are simply added.
        if (adapter.isLoading())
            adapter.loadMoreComplete();
        adapter.addData(records);
    }

    @Override
    public int getLayoutId() {
        return R.layout.learning_record;
    }

}
