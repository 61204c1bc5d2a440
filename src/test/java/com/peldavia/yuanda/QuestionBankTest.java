/*
 * Robolectric tests take practice paper 1 in the question bank and check what follows from it: the
 * answer sheet, the graded practice report and its analysis screens, favourites, records, the
 * wrong-question book and error reports. Before each test a new user logs in, so records and wrong
 * questions start empty. takePaper chains openPaper, answer, openSheet and handIn, and answer
 * records one page and moves on, so its calls must follow the paper's page order.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.ui.activity.ErrorCorrectionActivity;
import com.peldavia.yuanda.ui.activity.ExamTopicsActivity;
import com.peldavia.yuanda.ui.activity.MyQuestionItemActivity;
import com.peldavia.yuanda.ui.activity.PracticeReportActivity;
import com.peldavia.yuanda.ui.activity.SheetActivity;
import com.peldavia.yuanda.ui.activity.TopicRecordActivity;
import com.peldavia.yuanda.ui.activity.WebActivity;
import com.peldavia.yuanda.ui.activity.WrongTopicActivity;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.ColorUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class QuestionBankTest extends AccountTest {
    /**
     * Counts logins so each test gets a new phone number; String.format pads the count to four
     * digits.
     */
    private static int users;

    @Before
    public void logIn() {
        loggedIn("1390000" + String.format("%04d", ++users));
        // Set after loggedIn, so this value holds whatever loggedIn left in it.
        AppUtils.isGuest = false;
    }

    /** Paper 1 as the question list opens it (PaperItemClickListener: exam_id, title). */
    private static ExamTopicsActivity openPaper() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamTopicsActivity.class);
        intent.putExtra("exam_id", "1");
        intent.putExtra("title", "历年真题");
        ExamTopicsActivity exam = open(intent);
        // Returns once the first question's text has arrived, that is, after the paper has loaded.
        waitFor(() -> text(exam, R.id.tv_exam_question).length() > 0);
        return exam;
    }

    /** Answers the page on screen (option letters, or text for fill-in and short answers), then goes on. */
    private static void answer(ExamTopicsActivity exam, String... answers) {
        LinearLayout options = exam.findViewById(R.id.ll_exam_options);
        for (String a : answers) {
            // A page without option views is a text question, so each string is typed into the
            // answer field.
            if (options.getChildCount() == 0) type(exam, R.id.et_exam_answer, a);
            else options.getChildAt(a.charAt(0) - 'A').performClick();
        }
        exam.findViewById(R.id.tv_exam_next).performClick();
    }

    /** The view is there and has text. */
    private static boolean shown(Activity activity, int id) {
        // Unlike OrderTest's check, a missing view counts as not shown here rather than throwing,
        // for list rows that may not exist yet.
        return activity.findViewById(id) != null && text(activity, id).length() > 0;
    }

    private static void serverIdle() {
        // Waits until OkGo's client has no running or queued calls, so the requests behind the
        // last answers have finished before the sheet opens.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0);
    }

    private static SheetActivity openSheet(ExamTopicsActivity exam) throws Exception {
        exam.findViewById(R.id.tv_exam_sheet).performClick();
        serverIdle();
        // The sheet is started for result, so its intent is read from the for-result queue.
        return open(shadowOf(exam).getNextStartedActivityForResult().intent);
    }

    /** Hands the sheet in and opens the report the sheet goes to. */
    private static PracticeReportActivity handIn(SheetActivity sheet) throws Exception {
        click(sheet, R.id.tv_Submit);
        PracticeReportActivity report = open(waitForStart(sheet, PracticeReportActivity.class));
        // The grade text is filled only once the report has loaded.
        waitFor(() -> text(report, R.id.tv_Grade).length() > 0);
        return report;
    }

    /** Paper 1: q101 right, q102 wrong, the multiple choice ticked out of order, every other question right. */
    private static PracticeReportActivity takePaper() throws Exception {
        ExamTopicsActivity exam = openPaper();
        // The paper has seven questions; the material text shows after six pages have been
        // answered.
        assertEquals("单选题  1/7", text(exam, R.id.tv_exam_progress));
        answer(exam, "A");
        answer(exam, "A");
        answer(exam, "D", "A", "C");
        answer(exam, "A");
        answer(exam, "2");
        answer(exam, "优点是简便");
        assertEquals("某技术方案初始投资1000万元，投产后每年净收益200万元。", text(exam, R.id.tv_exam_material));
        answer(exam, "B");
        answer(exam, "A");
        return handIn(openSheet(exam));
    }

    private static int cellColor(Activity activity, int grid, int position) {
        RecyclerView rv = activity.findViewById(grid);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // Lays out the grid so holders exist, then casts the number cell's background to
        // ColorDrawable; any other background type throws ClassCastException.
        return ((ColorDrawable) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_sheet_number).getBackground()).getColor();
    }

    @Test
    public void takingAPaperGivesAGradedReport() throws Exception {
        PracticeReportActivity report = takePaper();
        assertEquals("2023年一建《经济》真题", text(report, R.id.tv_Title));
        assertEquals("考试得分：14分", text(report, R.id.tv_Grade));
        assertEquals("答对：6题", text(report, R.id.tv_Correct_Answer));
        assertEquals("答错：1题", text(report, R.id.tv_Error_Answer));
        assertEquals("未答：0题", text(report, R.id.tv_Not_Answer));
        // 6 of 7 right is 85.7 percent, shown as 85%, so the figure is cut rather than rounded;
        // this result comes out blue, while gradingRules comes out red at 28%.
        assertEquals("85%", text(report, R.id.tv_Accuracy));
        assertEquals(ColorUtils.getColor(R.color.color_528afd), ((android.widget.TextView) report.findViewById(R.id.tv_Accuracy)).getCurrentTextColor());
        assertEquals(ColorUtils.getColor(R.color.color_009844), cellColor(report, R.id.rv_practice_report_single_choice, 0));
        assertEquals(ColorUtils.getColor(R.color.color_e60012), cellColor(report, R.id.rv_practice_report_single_choice, 1));
        assertEquals(ColorUtils.getColor(R.color.color_009844), cellColor(report, R.id.rv_practice_report_multi_choice, 0));
    }

    @Test
    public void wrongAnswerAnalysisShowsOnlyTheWrongQuestion() throws Exception {
        PracticeReportActivity report = takePaper();
        click(report, R.id.tv_Error_Analysis);
        Intent intent = next(report);
        assertEquals("错题解析", intent.getStringExtra("tag"));
        ExamTopicsActivity analysis = open(intent);
        waitFor(() -> text(analysis, R.id.tv_exam_question).length() > 0);
        assertEquals("借款100万元，年利率10%，单利计息，3年后本利和为（）万元。", text(analysis, R.id.tv_exam_question));
        assertTrue(text(analysis, R.id.tv_exam_analysis).startsWith("你的答案：A\n正确答案：B"));
        // Only the one wrong question is in this analysis, so progress reads 1/1.
        assertEquals("单选题  1/1", text(analysis, R.id.tv_exam_progress));
    }

    @Test
    public void reportCellOpensThatQuestionsAnalysis() throws Exception {
        PracticeReportActivity report = takePaper();
        RecyclerView judge = report.findViewById(R.id.rv_Judge);
        judge.measure(0, 0);
        judge.layout(0, 0, 1000, 1000);
        judge.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = next(report);
        // The first judge cell maps to position 3, the zero-based index of question 4 of 7.
        assertEquals(3, intent.getIntExtra("topicPosition", -1));
        ExamTopicsActivity analysis = open(intent);
        waitFor(() -> text(analysis, R.id.tv_exam_question).length() > 0);
        assertEquals("判断题  4/7", text(analysis, R.id.tv_exam_progress));
        assertTrue(text(analysis, R.id.tv_exam_analysis).startsWith("你的答案：A\n正确答案：A"));
    }

    @Test
    public void answerSheetCellJumpsToItsQuestion() throws Exception {
        ExamTopicsActivity exam = openPaper();
        answer(exam, "B");
        SheetActivity sheet = openSheet(exam);
        RecyclerView fill = sheet.findViewById(R.id.rv_Fill);
        fill.measure(0, 0);
        fill.layout(0, 0, 1000, 1000);
        assertEquals(ColorUtils.getColor(R.color.examblue), cellColor(sheet, R.id.recycle_single_choice, 0));
        // The answered first question is blue and the unanswered second one is white.
        assertEquals(ColorUtils.getColor(R.color.white), cellColor(sheet, R.id.recycle_single_choice, 1));
        fill.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(sheet.isFinishing());
        // Robolectric does not return activity results by itself, so the sheet's result intent is
        // handed to the exam here.
        shadowOf(exam).receiveResult(sheet.getIntent(), Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        // The first fill-in cell jumps to question 5 and brings up its text field.
        assertEquals("填空题  5/7", text(exam, R.id.tv_exam_progress));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.et_exam_answer).getVisibility());
    }

    @Test
    public void gradingRules() throws Exception {
        ExamTopicsActivity exam = openPaper();
        answer(exam, "A");
        // No strings, so question 2 is left unanswered.
        answer(exam);
        answer(exam, "C", "A");
        answer(exam, "B");
        answer(exam, "3");
        PracticeReportActivity report = handIn(openSheet(exam));
        // The app counts a fill-in answered as right and material parts unanswered as unanswered; the server marks by the key.
        assertEquals("答对：2题", text(report, R.id.tv_Correct_Answer));
        assertEquals("答错：2题", text(report, R.id.tv_Error_Answer));
        assertEquals("未答：3题", text(report, R.id.tv_Not_Answer));
        assertEquals("考试得分：2分", text(report, R.id.tv_Grade));
        assertEquals(ColorUtils.getColor(R.color.white), cellColor(report, R.id.rv_practice_report_single_choice, 1));
        // 2 right of 7 is 28.57 percent, cut to 28%.
        assertEquals("28%", text(report, R.id.tv_Accuracy));
        assertEquals(ColorUtils.getColor(R.color.color_e60012), ((android.widget.TextView) report.findViewById(R.id.tv_Accuracy)).getCurrentTextColor());
    }

    @Test
    public void collectedQuestionIsListedInFavourites() throws Exception {
        ExamTopicsActivity exam = openPaper();
        exam.findViewById(R.id.tv_exam_collect).performClick();
        waitFor(() -> text(exam, R.id.tv_exam_collect).equals("已收藏"));
        // type 2 opens the favourites list, as the toolbar title checked next confirms.
        MyQuestionItemActivity favourites = open(new Intent(exam, MyQuestionItemActivity.class).putExtra("type", 2));
        assertEquals("我的收藏", text(favourites, R.id.toolbar_title));
        RecyclerView list = favourites.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("资金时间价值的实质是（）。", text(favourites, R.id.tv_question_title));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = next(favourites);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Opening a favourite goes to the web view with question 101 and the current token in its
        // URL.
        assertTrue(web.getStringExtra("url").contains("?q=101&c=2&tk=" + AppUtils.getToken()));
    }

    @Test
    public void recordsListTheHandedInPaperAndItsReport() throws Exception {
        takePaper();
        TopicRecordActivity records = open(new Intent(RuntimeEnvironment.getApplication(), TopicRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.rv_topic_record);
        waitFor(() -> shown(records, R.id.tv_record_name));
        assertEquals("2023年一建《经济》真题", text(records, R.id.tv_record_name));
        // The first action tap shows the record's score; the second opens the full analysis for
        // exam 1.
        click(records, R.id.tv_record_action);
        waitFor(() -> text(records, R.id.tv_record_info).startsWith("考试得分：14分"));
        click(records, R.id.tv_record_action);
        Intent analysis = next(records);
        assertEquals("全部解析", analysis.getStringExtra("tag"));
        assertEquals("1", analysis.getStringExtra("exam_id"));

        click(records, R.id.tv_record_all);
        MyQuestionItemActivity all = open(next(records));
        waitFor(() -> shown(all, R.id.tv_record_name));
        assertEquals("查看解析", text(all, R.id.tv_record_action));
        type(all, R.id.et_Search, "法规");
        ((EditText) all.findViewById(R.id.et_Search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ((RecyclerView) all.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 1
                && all.findViewById(R.id.tv_record_name) == null);
    }

    @Test
    public void wrongQuestionBookListsAndRemoves() throws Exception {
        takePaper();
        WrongTopicActivity book = open(new Intent(RuntimeEnvironment.getApplication(), WrongTopicActivity.class));
        waitFor(() -> shown(book, R.id.tv_question_title));
        assertEquals("借款100万元，年利率10%，单利计息，3年后本利和为（）万元。", text(book, R.id.tv_question_title));
        assertEquals("2023年一建《经济》真题  错1次", text(book, R.id.tv_question_info));
        // Removing the only wrong question empties the list.
        click(book, R.id.tv_question_action);
        waitFor(() -> book.findViewById(R.id.tv_question_title) == null);
        click(book, R.id.tv_wrong_analysis);
        assertEquals(1, next(book).getIntExtra("type", -1));
    }

    @Test
    public void errorReportWithAnImage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorCorrectionActivity.class).putExtra("question_id", "101");
        ErrorCorrectionActivity report = open(intent);
        RadioGroup types = report.findViewById(R.id.rg_error_type);
        waitFor(() -> types.getChildCount() == 4);
        // Submitting before an error type is picked is refused with a toast.
        assertToast(report, R.id.tv_Submit, "请选择错误类型");
        types.getChildAt(1).performClick();
        type(report, R.id.et_error_content, "正确答案应为B选项");

        click(report, R.id.tv_Add_Image);
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = File.createTempFile("shot", ".png");
        // A small temp file gives the picker result a file Uri with real bytes behind it.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The count text confirms the image was taken before submitting.
        waitFor(() -> text(report, R.id.tv_error_images).equals("已添加1张图片"));

        click(report, R.id.tv_Submit);
        waitForToast("提交成功");
        assertTrue(report.isFinishing());
    }
}
