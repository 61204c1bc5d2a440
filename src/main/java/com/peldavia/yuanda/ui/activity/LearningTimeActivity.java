/*
 * Shows learning time as a paged list of study records plus course and exam totals, displayed both
 * as text and as a pie chart. initView starts the page-1 request and the totals request together
 * and gives the load-more listener the activity for later pages. Rows come back through
 * onRecordsLoaded and onLoadMoreEnd. showTotals divides the second counts by 3600 to get hours and
 * turns the hours into slice shares.
 */
package com.peldavia.yuanda.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.LearningTimeBean;
import com.peldavia.yuanda.bean.LearningTotalBean;
import com.peldavia.yuanda.presenter.LearningTimePresenter;
import com.peldavia.yuanda.presenter.LearningTimePresenterImpl;
import com.peldavia.yuanda.ui.adapter.LearningTimeAdapter;
import com.peldavia.yuanda.ui.custom_view.PieChartSlice;
import com.peldavia.yuanda.ui.custom_view.PieChartView;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.view.LearningTimeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习时长
 */
public class LearningTimeActivity extends BaseActivity implements LearningTimeView {

    LearningTimeAdapter adapter;

    LearningTimePresenter presenter;

    /**
     * Page index that starts at 1; only the first request is made in this class.
     */
    int pageNumber = 1;

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Curriculum_Time)
    TextView tvCurriculumTime;
    @BindView(R.id.tv_Information_Time)
    TextView tvInformationTime;
    @BindView(R.id.tv_Live_Time)
    TextView tvLiveTime;
    @BindView(R.id.rv_Study_Record)
    RecyclerView rvStudyRecord;
    @BindView(R.id.pv_Learning_Time)
    PieChartView pvLearningTime;

    @Override
    public void initView() {
        presenter = new LearningTimePresenterImpl(this);
        // Starts with null data; rows only arrive through addData.
        adapter = new LearningTimeAdapter(R.layout.learning_time_item, null);
        rvStudyRecord.setLayoutManager(new LinearLayoutManager(this));
        rvStudyRecord.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new LearningTimeLoadMoreListener(this), rvStudyRecord);
        // Both requests start here; the list and the pie chart fill in separately through their
        // own callbacks.
        presenter.loadRecords(pageNumber, this);
        presenter.loadTotals(this);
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

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreEnd() {
        // Ends load-more only while it is enabled.
        if (adapter.isLoadMoreEnable())
            adapter.loadMoreEnd();
    }

    @Override
    public void onRecordsLoaded(List<LearningTimeBean.DataBean.ListBean> records) {
        // Completes a pending load-more before appending; for the first page nothing is loading.
        if (adapter.isLoading())
            adapter.loadMoreComplete();
        adapter.addData(records);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void showTotals(LearningTotalBean.DataBean totals) {
        ArrayList<PieChartSlice> slices = new ArrayList<>();

        // Totals arrive as numeric strings; parseDouble throws on null or non-numeric text. For
        // example, "5400" divided by 3600 gives 1.5 hours.
        Double courseHours = AppUtils.divide(Double.parseDouble(totals.getCourse_total()), 3600d);
        Double examHours = AppUtils.divide(Double.parseDouble(totals.getExam_total()), 3600d);

        // Sum of both hour values, used as the denominator for the pie shares.
        Double total = courseHours + examHours;

        tvCurriculumTime.setText(AppUtils.divide(Double.parseDouble(totals.getCourse_total()), 3600d) + "小时");
        tvInformationTime.setText(AppUtils.divide(Double.parseDouble(totals.getExam_total()), 3600d) + "小时");
        //慕课
        double courseShare = AppUtils.proportion(AppUtils.divide(Double.parseDouble(totals.getCourse_total()), 3600d), total);
        // A slice is added only for a positive share, so a category with no time draws nothing.
        // For example, 1.5 course hours and 0.5 exam hours give a total of 2, and the shares are
        // 0.75 and 0.25 if proportion divides part by total.
        if (courseShare > 0) {
            slices.add(new PieChartSlice(courseShare, Color.parseColor("#4DB18E"), Color.parseColor("#92DEC4")));
        }
        //试题
        double examShare = AppUtils.proportion(AppUtils.divide(Double.parseDouble(totals.getExam_total()), 3600d), total);
        if (examShare > 0) {
            slices.add(new PieChartSlice(examShare, Color.parseColor("#FB9494"), Color.parseColor("#FB4343")));
        }

        // Hands the chart the slices in course-then-exam order; the list can be empty.
        pvLearningTime.setSlices(slices);

    }

    @Override
    public int getLayoutId() {
        return R.layout.learning_time;
    }

}
