/*
 * Answer-sheet screen that shows, per question type, a grid of the answer state of each question
 * in an exam attempt, and lets the user submit the attempt. initData reads the exam ids, start
 * time, submit flag and a JSON topic list from the launching Intent and deserializes the list. It
 * hands the list to initSheetLists, which copies each topic's answer state into one list per type
 * and wires a grid adapter and click listener to each section. Pressing submit sends the elapsed
 * seconds through the presenter, and the SheetView callback navigateToReport opens the report with
 * the same topic list and closes this screen. topicList and presenter are set in initData and must
 * exist before any click, callback or onDestroy.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.view.SheetView;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.AllPaperTitleBean;
import com.peldavia.yuanda.presenter.SheetPresenter;
import com.peldavia.yuanda.presenter.SheetPresenterImpl;
import com.peldavia.yuanda.ui.adapter.MaterialSheetAdapter;
import com.peldavia.yuanda.ui.adapter.SheetChoiceAdapter;
import com.peldavia.yuanda.ui.custom_view.TitleBar;
import com.peldavia.yuanda.net.JsonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SheetActivity extends BaseActivity implements SheetView {
    @BindView(R.id.tb_sheet_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycle_single_choice)
    RecyclerView recycleSingleChoice;
    @BindView(R.id.recycle_multi_choice)
    RecyclerView recycleMultiChoice;
    @BindView(R.id.tv_Submit)
    TextView tvSubmit;
    @BindView(R.id.ll_Multiple)
    LinearLayout llMultiple;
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
    /**
     * Start of the attempt in milliseconds, as read from the startTime extra (0 when absent),
     * compared with System.currentTimeMillis() on submit.
     */
    private Long startTime;

    /**
     * Per-section answer-state lists, filled once by initSheetLists and handed to the section
     * adapters as their data.
     */
    private List<AllPaperTitleBean.Topic> singleChoiceTopics = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> multiChoiceTopics = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> judgeTopics = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> fillTopics = new ArrayList<>();
        private List<AllPaperTitleBean.Topic> shortAnswerTopics = new ArrayList<>();
    /**
     * One entry per material topic, holding only whether all of its sub-questions are answered.
     */
    private List<AllPaperTitleBean.Topic.Material> materialList = new ArrayList<>();
    /**
     * Defaults to true, so the submit button shows unless the caller passes is_show_submit false.
     */
    private boolean showSubmit = true;
    private String examId;
    /**
     * Sent with the submission and forwarded to the report screen.
     */
    private String logExamId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sheet;
    }

    @Override
    public void initData() {
        initTitleBar(mTitleBar, "答题卡");
        // exam_id and log_exam_id are taken as-is and may be null; startTime falls back to 0 and
        // is_show_submit to true when missing.
        examId = getIntent().getStringExtra("exam_id");
        logExamId = getIntent().getStringExtra("log_exam_id");
        startTime = getIntent().getLongExtra("startTime", 0);
        showSubmit = getIntent().getBooleanExtra("is_show_submit", true);
        String topicData = getIntent().getStringExtra("topic_data_list");
        //json字符串读取需要的类型
        Type topicListType = new TopicListTypeToken(this).getType();
        // Gson builds real Topic objects because it is given the generic type from
        // TopicListTypeToken; with ArrayList.class alone the elements would come back as maps.
        topicList = new Gson().fromJson(topicData, topicListType);
        // Created here, so submit and onDestroy depend on initData having run first.
        presenter = new SheetPresenterImpl(this);
        // GONE rather than INVISIBLE, so a hidden submit button takes no space.
        tvSubmit.setVisibility(showSubmit ? View.VISIBLE : View.GONE);
        initSheetLists(topicList);
    }

    /**
     * Splits topicList by getItemType() into one list per section, making a fresh Topic or
     * Material per question that carries only its answer state, so cell order in each grid follows
     * order in topicList. Example: types [0, 0, 2, 0] give three single-choice cells and one judge
     * cell. Types outside 0 to 5 are skipped, and sections 1 to 5 become visible only when a topic
     * of that type exists. Each later section's click listener is given the adapters of every
     * section above it, so all adapters are built before any listener.
     */
    private void initSheetLists(ArrayList<AllPaperTitleBean.Topic> topicList) {
        for (int i = 0; i < topicList.size(); i++) {
            if (topicList.get(i).getItemType() == 0) {
                AllPaperTitleBean.Topic singleChoice = new AllPaperTitleBean.Topic();
                singleChoice.setSelectAnswer(topicList.get(i).getSelectAnswer());
                singleChoiceTopics.add(singleChoice);
            } else if (topicList.get(i).getItemType() == 1) {
                llMultiple.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic multiChoice = new AllPaperTitleBean.Topic();
                // Multiple choice stores a list of selections, so the list is copied instead of
                // selectAnswer.
                multiChoice.setSelectAnswerList(topicList.get(i).getSelectAnswerList());
                multiChoiceTopics.add(multiChoice);
            } else if (topicList.get(i).getItemType() == 2) {
                llJudge.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic judge = new AllPaperTitleBean.Topic();
                judge.setSelectAnswer(topicList.get(i).getSelectAnswer());
                judgeTopics.add(judge);
            } else if (topicList.get(i).getItemType() == 3) {
                llFill.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic fill = new AllPaperTitleBean.Topic();
                fill.setSelectAnswer(topicList.get(i).getSelectAnswer());
                fillTopics.add(fill);
            } else if (topicList.get(i).getItemType() == 4) {
                llShortAnswer.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic shortAnswer = new AllPaperTitleBean.Topic();
                shortAnswer.setSelectAnswer(topicList.get(i).getSelectAnswer());
                shortAnswerTopics.add(shortAnswer);
            } else if (topicList.get(i).getItemType() == 5) {
                llMaterial.setVisibility(View.VISIBLE);
                // A new Material whose only state set here is allSelect, computed from its
                // sub-questions.
                AllPaperTitleBean.Topic.Material material = new AllPaperTitleBean.Topic.Material();

                // allSelect ends true only when every sub-question of types 0 to 4 has a non-null
                // answer (an answer list for type 1). The first unanswered one sets false and
                // breaks, so a later answered one cannot flip it back. Example: answers [A, null,
                // B] set true, then false, and stop at index 1. Sub-questions of other types are
                // skipped, and with no sub-questions setAllSelect is never called.
                for (int j = 0; j < topicList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 0) {
                        if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 1) {
                        if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswerList() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 2) {
                        if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3) {
                        if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                        if (topicList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    }
                }
                // One cell per material topic, however many sub-questions it holds.
                materialList.add(material);
            }
        }
        //单选
        SheetChoiceAdapter singleAdapter
                = new SheetChoiceAdapter(R.layout.answer_sheet_item, singleChoiceTopics);
        // Every section uses an 8-column grid: 20 single-choice questions fill two full rows and
        // four cells of a third.
        recycleSingleChoice.setLayoutManager(new GridLayoutManager(this, 8));
        recycleSingleChoice.setAdapter(singleAdapter);

        //多选
        SheetChoiceAdapter multiAdapter
                = new SheetChoiceAdapter(R.layout.answer_sheet_item, multiChoiceTopics);
        recycleMultiChoice.setLayoutManager(new GridLayoutManager(this, 8));
        recycleMultiChoice.setAdapter(multiAdapter);

        //判断
        SheetChoiceAdapter judgeAdapter
                = new SheetChoiceAdapter(R.layout.answer_sheet_item, judgeTopics);
        rvJudge.setLayoutManager(new GridLayoutManager(this, 8));
        rvJudge.setAdapter(judgeAdapter);

        //填空
        SheetChoiceAdapter fillAdapter
                = new SheetChoiceAdapter(R.layout.answer_sheet_item, fillTopics);
        rvFill.setLayoutManager(new GridLayoutManager(this, 8));
        rvFill.setAdapter(fillAdapter);

        //简答
        SheetChoiceAdapter shortAnswerAdapter
                = new SheetChoiceAdapter(R.layout.answer_sheet_item, shortAnswerTopics);
        rvShortAnswer.setLayoutManager(new GridLayoutManager(this, 8));
        rvShortAnswer.setAdapter(shortAnswerAdapter);

        //材料
        BaseQuickAdapter<AllPaperTitleBean.Topic.Material, BaseViewHolder> materialAdapter
                = new MaterialSheetAdapter(R.layout.answer_sheet_item, materialList);
        // Material cells need their own adapter because the item type is Material, not Topic, but
        // they reuse the same cell layout.
        rvMaterial.setLayoutManager(new GridLayoutManager(this, 8));
        rvMaterial.setAdapter(materialAdapter);

        //单选点击事件
        singleAdapter.setOnItemClickListener(
                new SheetSingleClickListener(this)
        );

        //多选点击事件
        multiAdapter.setOnItemClickListener(
                new SheetMultiClickListener(this, singleAdapter)
        );

        //判断点击事件
        judgeAdapter.setOnItemClickListener(
                new SheetJudgeClickListener(this, singleAdapter, multiAdapter)
        );

        //填空点击事件
        fillAdapter.setOnItemClickListener(
                new SheetFillClickListener(this, singleAdapter, multiAdapter, judgeAdapter)
        );
        //简答点击事件
        shortAnswerAdapter.setOnItemClickListener(
                new SheetShortAnswerClickListener(this, singleAdapter, multiAdapter, judgeAdapter, fillAdapter)
        );

        //材料点击事件
        materialAdapter.setOnItemClickListener(
                new SheetMaterialClickListener(this, singleAdapter, multiAdapter, judgeAdapter, fillAdapter, shortAnswerAdapter)
        );
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified before super.onDestroy(), while this activity has not yet run
        // its own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Assigned in initData, not at declaration.
     */
    private SheetPresenter presenter;
    /**
     * The full deserialized list, kept so navigateToReport can serialize it again for the report.
     */
    private ArrayList<AllPaperTitleBean.Topic> topicList;

    @OnClick(R.id.tv_Submit)
    public void onViewClicked(View view) {
        // Only tv_Submit is bound to this method, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.tv_Submit:
                Long endTime = System.currentTimeMillis();
                // Whole seconds as a string, truncated by integer division: a start 95,400 ms
                // before the tap gives "95".
                String useTime = String.valueOf((endTime - startTime) / 1000);
                presenter.submitExam(examId, logExamId, useTime, this);
                break;
        }
    }

    @Override
    public void navigateToReport() {
        Intent intent = new Intent(this, PracticeReportActivity.class);
        intent.putExtra("log_exam_id", logExamId);
        // The report receives the topic list serialized again through JsonUtil, answers included,
        // not the original extra string.
        intent.putExtra("topic_data_list", JsonUtil.toJson(topicList));
        // SINGLE_TOP keeps a second report from being stacked if one is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // The result is set before finish() so the caller receives RESULT_OK when this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

}
