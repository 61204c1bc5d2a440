/*
 * Runs one sitting of a paper through an ExamTopicsPresenter. In answer mode initData asks for a
 * new attempt, and onExamStarted keeps its log id and then loads the questions; review mode loads
 * them at once with the given log id. showTopics filters and sorts the topics and builds pages.
 * show draws one page, first calling save so the previous question's answer goes to the presenter
 * if it changed. Answers live on the topic beans, set by choose and the text watcher, and the
 * answer sheet gets them as JSON.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.AllPaperTitleBean;
import com.peldavia.yuanda.net.JsonUtil;
import com.peldavia.yuanda.presenter.ExamTopicsPresenter;
import com.peldavia.yuanda.presenter.ExamTopicsPresenterImpl;
import com.peldavia.yuanda.ui.custom_view.TitleBar;
import com.peldavia.yuanda.view.ExamTopicsView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Answers a paper (extras exam_id, title) or, with tag "全部解析" / "错题解析" and log_exam_id, shows
 * an attempt's answers against the right ones (topicPosition picks the first question shown).
 * Questions are grouped single, multiple, judge, fill-in, short answer, material, the order the
 * answer sheet and the report count in; each part of a material question is a page of its own.
 */
public class ExamTopicsActivity extends BaseActivity implements ExamTopicsView {
    /**
     * Indexed by a topic's item type, so types run 0 to 5: 0 to 2 get tick boxes, 3 and 4 the text
     * box, and 5 is material.
     */
    static final String[] TYPE_NAMES = {"单选题", "多选题", "判断题", "填空题", "简答题", "材料题"};
    private static final int SHEET = 1;
    private ExamTopicsPresenter presenter;
    private TitleBar titleBar;
    private TextView tvProgress, tvMaterial, tvQuestion, tvAnalysis, tvCollect, tvPrev, tvNext;
    private LinearLayout llOptions;
    private EditText etAnswer;
    private String examId, logExamId, tag;
    private final long startTime = System.currentTimeMillis();
    private List<AllPaperTitleBean.Topic> topics = new ArrayList<>();
    /** Pages as {topic index, part index or -1}. */
    private final List<int[]> pages = new ArrayList<>();
    private int page;
    /** The question on screen; null while a page is being drawn. */
    private AllPaperTitleBean.Topic current;
    /**
     * Set by an edit or a tap and cleared by show and save; save sends nothing unless it is set.
     */
    private boolean changed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_topics;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.tb_exam_title_bar);
        tvProgress = findViewById(R.id.tv_exam_progress);
        tvMaterial = findViewById(R.id.tv_exam_material);
        tvQuestion = findViewById(R.id.tv_exam_question);
        llOptions = findViewById(R.id.ll_exam_options);
        etAnswer = findViewById(R.id.et_exam_answer);
        tvAnalysis = findViewById(R.id.tv_exam_analysis);
        tvCollect = findViewById(R.id.tv_exam_collect);
        tvPrev = findViewById(R.id.tv_exam_prev);
        tvNext = findViewById(R.id.tv_exam_next);
        // show drops out-of-range targets, so a tap at either end does nothing.
        tvPrev.setOnClickListener(v -> show(page - 1));
        tvNext.setOnClickListener(v -> show(page + 1));
        findViewById(R.id.tv_exam_sheet).setOnClickListener(v -> openSheet());
        tvCollect.setOnClickListener(v -> {
            // Sends 0 to uncollect an already collected topic and 1 otherwise; with no pages,
            // topic() would index past the empty list, hence the guard.
            if (!pages.isEmpty()) presenter.collect(topic().getId(), topic().isCollect() ? 0 : 1, this);
        });
        findViewById(R.id.tv_exam_correction).setOnClickListener(v -> {
            if (pages.isEmpty()) return;
            Intent intent = new Intent(this, ErrorCorrectionActivity.class);
            intent.putExtra("question_id", topic().getId());
            startActivity(intent);
        });
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // show sets the text while current is null, so redrawing a page is not taken for
                // an edit.
                if (current == null) return;
                // Blank or all-space text is stored as null, so answerOf reports no answer; other
                // text is kept untrimmed.
                current.setSelectAnswer(s.toString().trim().isEmpty() ? null : s.toString());
                changed = true;
            }
        });
    }

    @Override
    public void initData() {
        examId = getIntent().getStringExtra("exam_id");
        tag = getIntent().getStringExtra("tag");
        logExamId = getIntent().getStringExtra("log_exam_id");
        String title = getIntent().getStringExtra("title");
        initTitleBar(titleBar, tag != null ? tag : title != null ? title : "");
        presenter = new ExamTopicsPresenterImpl(this);
        // Without a tag a new attempt is started first; with one, the attempt named by log_exam_id
        // is loaded.
        if (tag == null) presenter.startExam(examId, this);
        else presenter.loadTopics(examId, logExamId, this);
    }

    @Override
    public void onExamStarted(String logExamId) {
        this.logExamId = logExamId;
        presenter.loadTopics(examId, null, this);
    }

    @Override
    public void showTopics(AllPaperTitleBean.DataBean paper) {
        topics = paper.getList();
        // Wrong-answer review keeps only topics flagged wrong, removing the rest from the paper's
        // own list.
        if ("错题解析".equals(tag)) topics.removeIf(t -> !t.isWrong());
        // List.sort is stable, so topics keep the server's order within each type.
        topics.sort(Comparator.comparingInt(AllPaperTitleBean.Topic::getItemType));
        for (int i = 0; i < topics.size(); i++) {
            // Example: sorted types 0, 2, 5, where the material has 3 parts, give pages {0,-1},
            // {1,-1}, {2,0}, {2,1}, {2,2}; a material with no parts gives no page.
            if (topics.get(i).getItemType() != 5) pages.add(new int[]{i, -1});
            else for (int j = 0; j < topics.get(i).getMaterial().getMaterialTopicBean().size(); j++) pages.add(new int[]{i, j});
        }
        if (pages.isEmpty()) {
            tvQuestion.setText("暂无试题");
            return;
        }
        // topicPosition is an index into the sorted, filtered topics and becomes that topic's
        // first page, or page 0 if none matches.
        show(firstPage(getIntent().getIntExtra("topicPosition", 0)));
    }

    private int firstPage(int topicIndex) {
        for (int i = 0; i < pages.size(); i++) if (pages.get(i)[0] == topicIndex) return i;
        return 0;
    }

    private AllPaperTitleBean.Topic topic() {
        // For a material page this is the material topic, not its part, so collect and correction
        // use the material's id.
        return topics.get(pages.get(page)[0]);
    }

    private boolean analysis() {
        return tag != null;
    }

    /** Leaves the page on screen (saving its answer) and draws page p. */
    private void show(int p) {
        if (p < 0 || p >= pages.size()) return;
        save();
        page = p;
        AllPaperTitleBean.Topic top = topic();
        int part = pages.get(p)[1];
        AllPaperTitleBean.Topic q = part < 0 ? top : top.getMaterial().getMaterialTopicBean().get(part);
        // Cleared so the etAnswer.setText below neither marks the page changed nor writes into a
        // question.
        current = null;
        // Example: a part 1 page of the third of 3 topics, a material, reads 材料题  3/3 (2); the
        // count is of topics, not pages.
        tvProgress.setText(TYPE_NAMES[top.getItemType()] + "  " + (pages.get(p)[0] + 1) + "/" + topics.size() + (part < 0 ? "" : " (" + (part + 1) + ")"));
        tvMaterial.setVisibility(part < 0 ? View.GONE : View.VISIBLE);
        if (part >= 0) tvMaterial.setText(top.getMaterial().getContent());
        tvQuestion.setText(q.getTitle());
        llOptions.removeAllViews();
        if (q.getItemType() <= 2) {
            for (int i = 0; i < q.getOptions().size(); i++) {
                CheckBox option = new CheckBox(this);
                // Option i gets the letter 'A' + i, so the third option is C.
                String letter = String.valueOf((char) ('A' + i));
                option.setText(letter + ". " + q.getOptions().get(i));
                option.setChecked(letter.equals(q.getSelectAnswer()) || (q.getSelectAnswerList() != null && q.getSelectAnswerList().contains(letter)));
                option.setEnabled(!analysis());
                // Each listener captures its own q and letter; the box has already toggled when it
                // fires, so isChecked is the new state.
                option.setOnClickListener(v -> choose(q, letter, ((CheckBox) v).isChecked()));
                llOptions.addView(option);
            }
        }
        etAnswer.setVisibility(q.getItemType() == 3 || q.getItemType() == 4 ? View.VISIBLE : View.GONE);
        // The text is set for every type, though the box shows only for types 3 and 4.
        etAnswer.setText(q.getSelectAnswer());
        etAnswer.setEnabled(!analysis());
        tvAnalysis.setVisibility(analysis() ? View.VISIBLE : View.GONE);
        tvAnalysis.setText("你的答案：" + answerOf(q, "未作答") + "\n正确答案：" + q.getAnswer() + "\n解析：" + q.getAnalysis());
        tvCollect.setText(top.isCollect() ? "已收藏" : "收藏");
        tvPrev.setEnabled(p > 0);
        tvNext.setEnabled(p < pages.size() - 1);
        // Set last, after every setText above, so only later user edits reach the bean.
        current = q;
        changed = false;
    }

    /** A choice: one letter for single and judge questions, the ticked letters in option order for multiple. */
    private void choose(AllPaperTitleBean.Topic q, String letter, boolean checked) {
        if (q.getItemType() == 1) {
            List<String> letters = new ArrayList<>();
            for (int i = 0; i < llOptions.getChildCount(); i++) {
                // Rebuilt from all boxes in option order, so ticking C then A stores [A, C]; with
                // none ticked it stores null.
                if (((CheckBox) llOptions.getChildAt(i)).isChecked()) letters.add(String.valueOf((char) ('A' + i)));
            }
            q.setSelectAnswerList(letters.isEmpty() ? null : letters);
        } else {
            // Single and judge: only the tapped box stays ticked, and unticking it clears the
            // answer to null.
            for (int i = 0; i < llOptions.getChildCount(); i++) ((CheckBox) llOptions.getChildAt(i)).setChecked(checked && i == letter.charAt(0) - 'A');
            q.setSelectAnswer(checked ? letter : null);
        }
        changed = true;
    }

    private static String answerOf(AllPaperTitleBean.Topic q, String none) {
        // A list wins over a single letter and is joined with no separator, so [A, C] becomes AC.
        if (q.getSelectAnswerList() != null) return String.join("", q.getSelectAnswerList());
        return q.getSelectAnswer() != null ? q.getSelectAnswer() : none;
    }

    /** Sends the answer of the page on screen, if the user changed it. */
    private void save() {
        // Review mode never sends; an empty answer goes as an empty string, and changed is cleared
        // either way.
        if (current != null && changed && !analysis()) presenter.saveAnswer(logExamId, current.getId(), answerOf(current, ""), this);
        changed = false;
    }

    private void openSheet() {
        if (pages.isEmpty()) return;
        // Sends the page's pending answer before the sheet, which can hand in, opens.
        save();
        Intent intent = new Intent(this, SheetActivity.class);
        intent.putExtra("exam_id", examId);
        intent.putExtra("log_exam_id", logExamId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("is_show_submit", !analysis());
        // The sheet gets the sorted, filtered list, so the topicPosition it returns uses the same
        // indexes.
        intent.putExtra("topic_data_list", JsonUtil.toJson(topics));
        startActivityForResult(intent, SHEET);
    }

    /** The sheet answers with the tapped question's place, or after handing in with none (this paper is done). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SHEET || resultCode != RESULT_OK) return;
        if (data != null && data.hasExtra("topicPosition")) show(firstPage(data.getIntExtra("topicPosition", 0)));
        else finish();
    }

    @Override
    public void onCollected(boolean collected) {
        // Kept on the bean so the label is right when this page is drawn again.
        topic().setCollect(collected);
        tvCollect.setText(collected ? "已收藏" : "收藏");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
