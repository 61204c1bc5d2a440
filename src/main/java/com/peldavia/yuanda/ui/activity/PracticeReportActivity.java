/*
 * Shows a practice report for one finished exam. Topics arrive as JSON in the launching intent;
 * they are sorted by item type into answer-sheet grids and scored on the device into correct,
 * wrong and unanswered counts. The presenter then loads the report summary by log id and calls
 * back showReport, which reads those counts, so initAnswerSheets must run before the request is
 * sent. Tapping a grid cell or an analysis link opens ExamTopicsActivity with the exam and log
 * ids. A cell's position is shifted by the sizes of the earlier type lists, so it indexes one flat
 * run ordered single, multiple, judge, fill, short answer, material.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.view.PracticeReportView;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.AllPaperTitleBean;
import com.peldavia.yuanda.bean.PracticeReportBean;
import com.peldavia.yuanda.presenter.PracticeReportPresenter;
import com.peldavia.yuanda.presenter.PracticeReportPresenterImpl;
import com.peldavia.yuanda.ui.adapter.MaterialSheetAdapter;
import com.peldavia.yuanda.ui.adapter.PracticeReportChoiceAdapter;
import com.peldavia.yuanda.ui.adapter.SheetChoiceAdapter;
import com.peldavia.yuanda.ui.custom_view.CircleProgress;
import com.peldavia.yuanda.ui.custom_view.TitleBar;
import com.peldavia.yuanda.utils.ColorUtils;
import com.peldavia.yuanda.utils.StringUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PracticeReportActivity extends BaseActivity implements PracticeReportView {
    @BindView(R.id.tb_practice_report_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Test_Time)
    TextView tvTestTime;
    @BindView(R.id.tv_Date_Time)
    TextView tvDateTime;
    @BindView(R.id.cp_practice_report_accuracy)
    CircleProgress cpAccuracy;
    @BindView(R.id.tv_Accuracy)
    TextView tvAccuracy;
    @BindView(R.id.tv_Grade)
    TextView tvGrade;
    @BindView(R.id.tv_Correct_Answer)
    TextView tvCorrectAnswer;
    @BindView(R.id.tv_Error_Answer)
    TextView tvErrorAnswer;
    @BindView(R.id.tv_Not_Answer)
    TextView tvNotAnswer;
    @BindView(R.id.tv_Error_Analysis)
    TextView tvErrorAnalysis;
    @BindView(R.id.tv_All_Analysis)
    TextView tvAllAnalysis;
    @BindView(R.id.iv_practice_report_tips)
    ImageView ivTips;
    @BindView(R.id.ll_practice_report_single)
    LinearLayout llSingle;
    @BindView(R.id.ll_practice_report_multiple)
    LinearLayout llMultiple;
    @BindView(R.id.rv_practice_report_single_choice)
    RecyclerView rvSingleChoice;
    @BindView(R.id.rv_practice_report_multi_choice)
    RecyclerView rvMultiChoice;
    @BindView(R.id.rv_Judge)
    RecyclerView rvJudge;
    @BindView(R.id.rv_Fill)
    RecyclerView rvFill;
    @BindView(R.id.ll_Judge)
    LinearLayout llJudge;
    @BindView(R.id.ll_Fill)
    LinearLayout llFill;
    @BindView(R.id.ll_ShortAnswer)
    LinearLayout llShortAnswer;
    @BindView(R.id.rv_ShortAnswer)
    RecyclerView rvShortAnswer;
    @BindView(R.id.ll_Material)
    LinearLayout llMaterial;
    @BindView(R.id.rv_Material)
    RecyclerView rvMaterial;
    private PracticeReportPresenter presenter;
    /**
     * Per-type buckets, filled once by initAnswerSheets and handed straight to the grid adapters
     * as their data lists.
     */
    private List<AllPaperTitleBean.Topic> singleTopics = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> multiTopics = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> judgeTopics = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> fillTopics = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> shortTopics = new ArrayList<>();
    /**
     * Holds one fresh Material summary per type-5 topic; only its all-answered flag is set here,
     * and each entry is one cell in the material grid.
     */
    private List<AllPaperTitleBean.Topic.Material> materialTopics = new ArrayList<>();
    /**
     * examId and logExamId stay null until showReport runs; the click handlers test them before
     * opening the analysis screen.
     */
    private String examId;
    private String logExamId;
    /**
     * The counts only ever grow inside initAnswerSheets and are never reset, so a second call
     * would add to them.
     */
    private int correctCount;
    private int wrongCount;
    private int unansweredCount;

    @Override
    public int getLayoutId() {
        return R.layout.practice_report;
    }

    @Override
    public void initData() {
        initTitleBar(mTitleBar, "练习报告");
        // Both extras are read by these exact keys; topic_data_list must hold a JSON array of
        // topics, because the list below is used without a null check.
        String logId = getIntent().getStringExtra("log_exam_id");
        String topicDatas = getIntent().getStringExtra("topic_data_list");
        Gson jsonParser = new Gson();
        // The type token tells Gson to build a list of Topic beans rather than generic maps.
        ArrayList<AllPaperTitleBean.Topic> topics = jsonParser.fromJson(topicDatas, new ReportTopicListTypeToken(this).getType());
        //初始化答题卡
        initAnswerSheets(topics);
        // The presenter is created after scoring, so the counts are final before showReport can be
        // called back.
        presenter = new PracticeReportPresenterImpl(this);
        presenter.loadReport(logId, this);
    }


    @Override
    public void showReport(PracticeReportBean.DataBean dataBean) {
        // Appending "" turns the exam id into a String, so examId is non-null once a report has
        // arrived.
        examId = dataBean.getExam_id() + "";
        logExamId = dataBean.getLog_exam_id();
        tvTitle.setText(dataBean.getExam_name());
        // The cost time is divided by 60 for the minutes label.
        tvTestTime.setText("考试用时：" + dataBean.getCost_time() / 60 + "分钟");
        // 开始时间去掉秒，结束时间只保留时分
        String startTime = dataBean.getStart_time();
        String endTime = dataBean.getEnd_time();
        // Dropping the last three characters turns a value shaped "yyyy-MM-dd HH:mm:ss" into
        // "yyyy-MM-dd HH:mm"; both times must be at least three characters long.
        String realStartTime = startTime.substring(0, startTime.length() - 3);
        // Keeps only what lies after the first space, minus the seconds, so "yyyy-MM-dd HH:mm:ss"
        // becomes "HH:mm"; with no space, indexOf gives -1 and the substring starts at 0.
        String realEndTime = endTime.substring(endTime.indexOf(" ") + 1, endTime.length() - 3);
        // The result reads as the start date, three spaces, the start clock, a dash and the end
        // clock.
        String dateTime = realStartTime.replace(" ", "   ") + "-" + realEndTime;
        tvDateTime.setText(dateTime);
        tvGrade.setText("考试得分：" + dataBean.getFinal_score() + "分");
        //题目总数
        int totalQty = 0;
        List<PracticeReportBean.DataBean.ListBean> reportList = dataBean.getList();
        for (int i = 0; i < reportList.size(); i++) {
            totalQty += reportList.get(i).getQuestion_count();
        }
        //答对
        tvCorrectAnswer.setText("答对：" + correctCount + "题");
        tvErrorAnswer.setText("答错：" + wrongCount + "题");
        tvNotAnswer.setText("未答：" + unansweredCount + "题");
        //正确率
        if (correctCount == 0 && totalQty == 0) {
            tvAccuracy.setText("0%");
            cpAccuracy.setProgress(0);
        } else {
            // Float division keeps the fraction: 7 correct, 2 wrong and 1 unanswered gives
            // 7/10*100 = 70. The cast truncates, so 2 of 3 shows 66.
            int percent = (int) (correctCount / ((float) correctCount + wrongCount + unansweredCount) * 100);
            tvAccuracy.setText(percent + "%");
            cpAccuracy.setProgress(percent);
            // Only strictly above 60 gets the pass colour and image; exactly 60 shows the fail
            // styling.
            if (percent > 60) {
                tvAccuracy.setTextColor(ColorUtils.getColor(R.color.color_528afd));
                cpAccuracy.setProgressColor(ColorUtils.getColor(R.color.color_528afd));
                ivTips.setImageResource(R.mipmap.ic_practice_report_tips_pass);
            } else {
                tvAccuracy.setTextColor(ColorUtils.getColor(R.color.color_e60012));
                cpAccuracy.setProgressColor(ColorUtils.getColor(R.color.color_e60012));
                ivTips.setImageResource(R.mipmap.ic_practice_report_tips_fail);
            }
        }
    }


    @OnClick({R.id.tv_All_Analysis, R.id.tv_Error_Analysis})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_All_Analysis:
                // Full analysis needs only the log id. Error analysis below also needs examId and
                // at least one wrong answer; otherwise it shows a toast.
                if (logExamId != null) {
                    intent = new Intent(PracticeReportActivity.this, ExamTopicsActivity.class);
                    intent.putExtra("tag", "全部解析");
                    intent.putExtra("exam_id", examId);
                    intent.putExtra("log_exam_id", logExamId);
                    startActivity(intent);
                }

                break;
            case R.id.tv_Error_Analysis:
                if (examId != null && wrongCount > 0) {
                    intent = new Intent(PracticeReportActivity.this, ExamTopicsActivity.class);
                    intent.putExtra("tag", "错题解析");
                    intent.putExtra("exam_id", examId);
                    intent.putExtra("log_exam_id", logExamId);
                    startActivity(intent);
                } else {
                    ToastUtils.show("没有错题记录");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Buckets the topics, scores each bucket, then builds the six grids and their click handlers.
     * Each section's container is made visible only when at least one topic of its type exists.
     */
    private void initAnswerSheets(ArrayList<AllPaperTitleBean.Topic> topics) {
        //按题型分类
        for (int i = 0; i < topics.size(); i++) {
            AllPaperTitleBean.Topic topic = topics.get(i);
            //判断题目类型,单选(0) 多选(1) 判断(2) 填空(3) 简答(4) 材料(5)
            if (topics.get(i).getItemType() == 0) {
                llSingle.setVisibility(View.VISIBLE);
                singleTopics.add(topic);
            } else if (topics.get(i).getItemType() == 1) {
                llMultiple.setVisibility(View.VISIBLE);
                multiTopics.add(topic);
            } else if (topics.get(i).getItemType() == 2) {
                llJudge.setVisibility(View.VISIBLE);
                judgeTopics.add(topic);
            } else if (topics.get(i).getItemType() == 3) {
                llFill.setVisibility(View.VISIBLE);
                fillTopics.add(topic);
            } else if (topics.get(i).getItemType() == 4) {
                llShortAnswer.setVisibility(View.VISIBLE);
                shortTopics.add(topic);
            } else if (topics.get(i).getItemType() == 5) {
                llMaterial.setVisibility(View.VISIBLE);
                // A material topic gets a new Material summary and is not added to a topic list.
                // Each answered sub-question sets the flag to true, and the first unanswered one
                // sets it to false and stops the scan. Multiple-choice sub-questions are checked
                // through their answer list, the other listed types through the single answer, and
                // sub-types outside 0 to 4 leave the flag unchanged.
                AllPaperTitleBean.Topic.Material material = new AllPaperTitleBean.Topic.Material();
                for (int j = 0; j < topics.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    //判断小题题型 ,单选(0) 多选(1)  判断(2)  填空(3) 简答(4)
                    if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 0) {
                        if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 1) {
                        if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswerList() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 2) {
                        if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3) {
                        if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                        if (topics.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    }
                }
                materialTopics.add(material);
            }
        }

        // Single choice: an empty selection or an empty answer key counts as unanswered; otherwise
        // the choice is correct only if its string equals the key exactly.
        for (AllPaperTitleBean.Topic topic : singleTopics) {
            if (StringUtils.isEmpty(topic.getSelectAnswer()) || StringUtils.isEmpty(topic.getAnswer())) {
                unansweredCount++;
            } else {
                if (topic.getSelectAnswer().equals(topic.getAnswer())) {
                    correctCount++;
                } else {
                    wrongCount++;
                }
            }
        }
        // Multiple choice: the chosen options are joined with no separator and compared to the
        // key. So ["A","C"] gives "AC", which matches a key of "AC", but a selection stored as
        // ["C","A"] gives "CA" and is counted wrong.
        for (AllPaperTitleBean.Topic topic : multiTopics) {
            if (StringUtils.isEmpty(topic.getAnswer()) || topic.getSelectAnswerList() == null) {
                unansweredCount++;
            } else {
                String answer = joinStrings(topic.getSelectAnswerList());
                if (answer.equals(topic.getAnswer())) {
                    correctCount++;
                } else {
                    wrongCount++;
                }
            }
        }
        // Judge topics are scored by the same exact-match rule as single choice.
        for (AllPaperTitleBean.Topic topic : judgeTopics) {
            if (StringUtils.isEmpty(topic.getSelectAnswer()) || StringUtils.isEmpty(topic.getAnswer())) {
                unansweredCount++;
            } else {
                if (topic.getSelectAnswer().equals(topic.getAnswer())) {
                    correctCount++;
                } else {
                    wrongCount++;
                }
            }
        }
        // Fill-in and short-answer topics are never checked against a key: any recorded answer
        // counts as correct, and only a topic with neither a single answer nor an answer list
        // counts as unanswered.
        for (AllPaperTitleBean.Topic topic : fillTopics) {
            if (topic.getSelectAnswer() == null && topic.getSelectAnswerList() == null) {
                unansweredCount++;
            } else {
                correctCount++;
            }
        }
        for (AllPaperTitleBean.Topic topic : shortTopics) {
            if (topic.getSelectAnswer() == null && topic.getSelectAnswerList() == null) {
                unansweredCount++;
            } else {
                correctCount++;
            }
        }
        // A material topic counts once, as correct if every sub-question was answered and as
        // unanswered otherwise; it never adds to the wrong count.
        for (AllPaperTitleBean.Topic.Material material : materialTopics) {
            if (material.isAllSelect()) {
                correctCount++;
            } else {
                unansweredCount++;
            }
        }

        // Every grid uses eight columns. The choice and judge grids use one adapter, fill and
        // short answer another, and materials a third.
        final PracticeReportChoiceAdapter singleAdapter = new PracticeReportChoiceAdapter(R.layout.answer_sheet_item, singleTopics);
        rvSingleChoice.setLayoutManager(new GridLayoutManager(this, 8));
        rvSingleChoice.setAdapter(singleAdapter);
        final PracticeReportChoiceAdapter multiAdapter = new PracticeReportChoiceAdapter(R.layout.answer_sheet_item, multiTopics);
        rvMultiChoice.setLayoutManager(new GridLayoutManager(this, 8));
        rvMultiChoice.setAdapter(multiAdapter);
        final PracticeReportChoiceAdapter judgeAdapter = new PracticeReportChoiceAdapter(R.layout.answer_sheet_item, judgeTopics);
        rvJudge.setLayoutManager(new GridLayoutManager(this, 8));
        rvJudge.setAdapter(judgeAdapter);
        final SheetChoiceAdapter fillAdapter = new SheetChoiceAdapter(R.layout.answer_sheet_item, fillTopics);
        rvFill.setLayoutManager(new GridLayoutManager(this, 8));
        rvFill.setAdapter(fillAdapter);
        final SheetChoiceAdapter shortAnswerAdapter = new SheetChoiceAdapter(R.layout.answer_sheet_item, shortTopics);
        rvShortAnswer.setLayoutManager(new GridLayoutManager(this, 8));
        rvShortAnswer.setAdapter(shortAnswerAdapter);
        final MaterialSheetAdapter materialAdapter = new MaterialSheetAdapter(R.layout.answer_sheet_item, materialTopics);
        rvMaterial.setLayoutManager(new GridLayoutManager(this, 8));
        rvMaterial.setAdapter(materialAdapter);

        // topicPosition is the tapped cell's index in the flat order. With 3 single and 2 multiple
        // topics, the first judge cell sends 0 + 3 + 2 = 5. The sizes are read when the cell is
        // tapped.
        singleAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", examId);
            intent.putExtra("log_exam_id", logExamId);
            intent.putExtra("topicPosition", position);
            startActivity(intent);
        });
        multiAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", examId);
            intent.putExtra("log_exam_id", logExamId);
            intent.putExtra("topicPosition", position + singleAdapter.getData().size());
            startActivity(intent);
        });
        judgeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", examId);
            intent.putExtra("log_exam_id", logExamId);
            intent.putExtra("topicPosition", position + singleAdapter.getData().size() + multiAdapter.getData().size());
            startActivity(intent);
        });
        fillAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", examId);
            intent.putExtra("log_exam_id", logExamId);
            intent.putExtra("topicPosition", position + singleAdapter.getData().size() + multiAdapter.getData().size() + judgeAdapter.getData().size());
            startActivity(intent);
        });
        shortAnswerAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", examId);
            intent.putExtra("log_exam_id", logExamId);
            intent.putExtra("topicPosition", position + singleAdapter.getData().size() + multiAdapter.getData().size() + judgeAdapter.getData().size() + fillAdapter.getData().size());
            startActivity(intent);
        });
        // The material offset adds all five earlier bucket sizes; each material topic counts as
        // one position.
        materialAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "全部解析");
            intent.putExtra("exam_id", examId);
            intent.putExtra("log_exam_id", logExamId);
            intent.putExtra("topicPosition", position + singleAdapter.getData().size() + multiAdapter.getData().size() + judgeAdapter.getData().size()
                    + fillAdapter.getData().size() + shortAnswerAdapter.getData().size());
            startActivity(intent);
        });

    }

    /**
     * presenter is assigned in initData, so this relies on initData having run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Concatenates the answers with no delimiter; an empty list gives "".
     */
    private String joinStrings(List<String> answers) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < answers.size(); i++) {
            builder.append(answers.get(i));
        }
        return builder.toString();
    }
}
