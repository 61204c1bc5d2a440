/*
 * Lists the user's exam logs and, on another tab, lesson records, in one RecyclerView by swapping
 * adapters. initView starts the exam-log load through ExamRecordLoader, and results come back to
 * the listener methods, which fill the adapters. Tapping an item's child view first fetches its
 * report, which onPracticeReportLoaded writes into that row. Once a report is present, the same
 * tap opens the full analysis. The lesson records are fetched again each time their tab is picked.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.PracticeReportBean;
import com.peldavia.yuanda.bean.studyrecord.LessonsRecordBean;
import com.peldavia.yuanda.bean.studyrecord.SubjectRecordBean;
import com.peldavia.yuanda.model.studyrecord.ExamRecordLoader;
import com.peldavia.yuanda.model.studyrecord.LessonsRecordLoader;
import com.peldavia.yuanda.presenter.studyrecord.ExamRecordListener;
import com.peldavia.yuanda.presenter.studyrecord.LessonsRecordListener;
import com.peldavia.yuanda.ui.adapter.LessonRecordAdapter;
import com.peldavia.yuanda.ui.adapter.TopicRecordAdapter;

import java.util.List;

/**
 * 做题记录: the user's handed-in papers, each with its report on demand; a tab shows the lesson
 * records (the user's classrooms), another link all attempts.
 */
public class TopicRecordActivity extends BaseActivity implements ExamRecordListener, LessonsRecordListener {
    private final ExamRecordLoader loader = new ExamRecordLoader();
    private final TopicRecordAdapter adapter = new TopicRecordAdapter(null);
    private final LessonRecordAdapter lessonAdapter = new LessonRecordAdapter(null);
    private RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_record;
    }

    @Override
    public void initView() {
        initTitleBar(findViewById(R.id.tb_topic_record_title_bar), "做题记录");
        recyclerView = findViewById(R.id.rv_topic_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.default_layout, recyclerView);
        // Set now even though lessonAdapter is not yet attached, so an empty lesson list shows the
        // placeholder once it is swapped in.
        lessonAdapter.setEmptyView(R.layout.default_layout, recyclerView);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            SubjectRecordBean.DataBean.ListBean item = adapter.getData().get(position);
            // A null report means it has not been fetched yet; position travels with the request
            // so the answer lands on the right row.
            if (item.getReport() == null) {
                loader.loadExamReport(this, this, item.getLog_exam_id(), position);
                return;
            }
            Intent intent = new Intent(this, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", item.getExam_id());
            intent.putExtra("log_exam_id", item.getLog_exam_id());
            startActivity(intent);
        });
        // Switching back reuses the exam adapter's loaded rows; no new exam request is made.
        findViewById(R.id.tv_record_exam).setOnClickListener(v -> recyclerView.setAdapter(adapter));
        findViewById(R.id.tv_record_lessons).setOnClickListener(v -> {
            recyclerView.setAdapter(lessonAdapter);
            new LessonsRecordLoader().loadLessonsRecords(this, this);
        });
        findViewById(R.id.tv_record_all).setOnClickListener(v -> startActivity(new Intent(this, MyQuestionItemActivity.class).putExtra("type", 0)));
        loader.loadExamLogs(this, this);
    }

    @Override
    public void onSubjectRecordsLoaded(List<SubjectRecordBean.DataBean.ListBean> list) {
        // setNewData replaces the rows rather than appending.
        adapter.setNewData(list);
    }

    @Override
    public void onPracticeReportLoaded(PracticeReportBean bean, int position) {
        PracticeReportBean.DataBean report = bean.getData();
        // For an integer cost_time of 125, /60 gives 2 and %60 gives 5, shown as 2分5秒.
        adapter.getData().get(position).setReport("考试得分：" + report.getFinal_score() + "分  用时：" + report.getCost_time() / 60 + "分" + report.getCost_time() % 60 + "秒");
        // Refreshes only that row so its report text appears.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onLessonsRecordsLoaded(List<LessonsRecordBean.DataBean.ListBean> list) {
        lessonAdapter.setNewData(list);
    }
}
