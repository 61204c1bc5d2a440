/*
 * Robolectric tests that drive the question-bank screens against a local test server, covering the
 * question list, bank details, secret papers, buying packages and the my-questions shortcuts.
 * Several tests first add rows to the server's JSON data, so the screen they open later loads that
 * data. A fresh user is logged in before each test. Each test then opens a screen, either from the
 * main screen or with an explicit Intent, and polls with waitFor until the asynchronous loads have
 * filled its views. It then checks the labels, the row counts, or the Intent the screen started
 * next. Helpers lay out RecyclerViews so their view holders exist, and tap rows either in a list
 * or in the latest popup window.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldavia.yuanda.ui.activity.BuyPackageActivity;
import com.peldavia.yuanda.ui.activity.ExamTopicsActivity;
import com.peldavia.yuanda.ui.activity.MyQuestionActivity;
import com.peldavia.yuanda.ui.activity.OrderPayActivity;
import com.peldavia.yuanda.ui.activity.QuestionBankDetailsActivity;
import com.peldavia.yuanda.ui.activity.QuestionListActivity;
import com.peldavia.yuanda.ui.activity.SecretPapersActivity;
import com.peldavia.yuanda.ui.activity.TopicRecordActivity;
import com.peldavia.yuanda.ui.activity.WebActivity;
import com.peldavia.yuanda.ui.activity.WrongTopicActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Store;

public class QuestionListTest extends AccountTest {
    /**
     * Static, so the count carries over between tests, because JUnit makes a new instance for each
     * test; each test therefore signs in with a phone number no earlier test used.
     */
    private static int users;
    private Store.User user;

    @Before
    public void logIn() {
        // Pre-increment plus four-digit padding: the first test gets "0001", giving "13700000001",
        // and the second gets "13700000002".
        user = loggedIn("1370000" + String.format("%04d", ++users));
        // A static flag, so it is set here for every test rather than left at whatever an earlier
        // test set.
        AppUtils.isGuest = false;
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // A zero spec is UNSPECIFIED, so the list measures freely; the fixed 1000×3000 layout that
        // follows gives it room to bind many rows, which findViewHolderForAdapterPosition needs in
        // order to return a holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private static void scrollToEnd(RecyclerView rv) {
        rv.measure(0, 0);
        // A short 200-pixel-high list makes the content overflow, so the large scrollBy actually
        // moves to the last row; reaching the bottom is what lets the adapter ask for the next
        // page.
        rv.layout(0, 0, 1000, 200);
        rv.scrollBy(0, 50000);
    }

    private static RecyclerView list(Activity activity, int id) {
        return laidOut(activity.findViewById(id));
    }

    /** Rows shown (the load-more footer and the empty view not counted). */
    private static int rows(RecyclerView rv) {
        // Counts the adapter's data list rather than getItemCount, so the footer and empty views
        // are left out. Before an adapter is attached this gives 0, so waitFor conditions can poll
        // from the moment the screen opens.
        return rv.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    private static void tapRow(RecyclerView rv, int position) {
        // The list is laid out first so the holder exists, then the row is clicked. The idle
        // afterwards lets work posted by the click run before the caller checks the started Intent
        // or the list.
        laidOut(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(0);
    }

    /** Taps a row of the drop-down that the anchor opened. */
    private static void pick(Activity activity, int anchor, int position) {
        click(activity, anchor);
        // The click on the anchor shows the drop-down as a PopupWindow. The latest one the
        // application recorded is the one just opened, and its recycle_droplist holds the choices.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(popup.getContentView().findViewById(R.id.recycle_droplist), position);
    }

    private static QuestionListActivity questionList() throws Exception {
        QuestionListActivity list = fromMain("题库");
        // Waits until the list has rows and the type and year labels both have text, so each test
        // starts from a fully loaded screen.
        waitFor(() -> rows(list.findViewById(R.id.rv_Question_List)) > 0 && !text(list, R.id.tv_Topic_Type).isEmpty()
                && !text(list, R.id.tv_Year).isEmpty());
        return list;
    }

    @Test
    public void papersOfTheFirstSubjectByYearAndType() throws Exception {
        QuestionListActivity activity = questionList();
        assertEquals("建设工程经济", text(activity, R.id.tv_Subject_Name));
        assertEquals("历年真题", text(activity, R.id.tv_Topic_Type));
        assertEquals("全部", text(activity, R.id.tv_Year));
        RecyclerView rv = list(activity, R.id.rv_Question_List);
        // For the first subject, with the default type and every year, the server holds two
        // papers.
        assertEquals(2, rows(rv));
        assertEquals("2023年一建《经济》真题", text(activity, R.id.tv_paper_name));

        // The third row of the year drop-down sets the label to 2022 and leaves one paper.
        pick(activity, R.id.tv_Year, 2);
        waitFor(() -> rows(rv) == 1 && text(activity, R.id.tv_Year).equals("2022"));
        assertEquals("2022年一建《经济》真题", text(activity, R.id.tv_paper_name));
        tapRow(rv, 0);
        // A paper row starts ExamTopicsActivity, passing the paper's id as exam_id and the current
        // type label as title.
        Intent exam = next(activity);
        assertEquals(ExamTopicsActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("2", exam.getStringExtra("exam_id"));
        assertEquals("历年真题", exam.getStringExtra("title"));
        // Another type lists every year again.
        pick(activity, R.id.tv_Topic_Type, 2);
        waitFor(() -> rows(rv) == 1 && text(activity, R.id.tv_paper_name).equals("一建《经济》模拟试卷（一）"));
        assertEquals("全部", text(activity, R.id.tv_Year));

        pick(activity, R.id.tv_Subject_Name, 1);
        // The second subject has no papers of the chosen type, so switching subject empties the
        // list.
        waitFor(() -> text(activity, R.id.tv_Subject_Name).equals("建设工程法规") && rows(rv) == 0);
    }

    @Test
    public void sectionsOpenTheirPapers() throws Exception {
        QuestionListActivity activity = questionList();
        // The fourth type lists sections instead of papers. The year filter is then hidden (GONE),
        // and the list shows two sections.
        pick(activity, R.id.tv_Topic_Type, 3);
        RecyclerView rv = activity.findViewById(R.id.rv_Question_List);
        waitFor(() -> rows(rv) == 2 && activity.findViewById(R.id.tv_Year).getVisibility() == View.GONE);
        tapRow(rv, 0);
        // The section's papers load into a second list. It is laid out on every poll so its rows
        // get bound while the wait runs.
        waitFor(() -> rows(laidOut(activity.findViewById(R.id.rv_section_papers))) == 1);
        tapRow(activity.findViewById(R.id.rv_section_papers), 0);
        Intent exam = next(activity);
        assertEquals("4", exam.getStringExtra("exam_id"));
        assertEquals("章节练习", exam.getStringExtra("title"));
    }

    @Test
    public void papersArePagedByTen() throws Exception {
        JsonArray exams = server.data().getAsJsonArray("exams");
        for (int i = 0; i < 11; i++) {
            // Copying the third exam keeps the original row unchanged. Each copy gets its own id
            // from 100 to 110, so the 11 rows stay distinct.
            JsonObject exam = exams.get(2).getAsJsonObject().deepCopy();
            exam.addProperty("id", 100 + i);
            exam.addProperty("subject_id", 211);
            exams.add(exam);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class)
                .putExtra("subject_id", "21").putExtra("topic_id", "3");
        QuestionListActivity activity = open(intent);
        RecyclerView rv = activity.findViewById(R.id.rv_Question_List);
        // The first page stops at ten rows. Laying out again binds the bottom rows, which asks for
        // the next page and brings the total to 11.
        waitFor(() -> rows(rv) == 10);
        laidOut(rv);
        waitFor(() -> rows(rv) == 11);
        laidOut(rv);
        // A further layout and idle must not add any rows once the last page has arrived.
        idleFor(500);
        assertEquals(11, rows(rv));
    }

    @Test
    public void packageOpensItsDetailsAndMyPackagesOpenMyQuestions() throws Exception {
        QuestionListActivity activity = questionList();
        // The second type row lists packages, and there is one package, whose row shows its paper
        // count and price.
        pick(activity, R.id.tv_Topic_Type, 1);
        RecyclerView rv = activity.findViewById(R.id.rv_Question_List);
        waitFor(() -> rows(rv) == 1 && text(activity, R.id.tv_package_name).equals("一级建造师 历年真题 题库"));
        assertEquals("共2套试卷  ¥99.00", text(activity, R.id.tv_package_info));
        tapRow(rv, 0);
        // A package row opens its details, passing classroom_id 5 and subject_id 11.
        Intent details = next(activity);
        assertEquals("5", details.getStringExtra("classroom_id"));
        assertEquals("11", details.getStringExtra("subject_id"));
        click(activity, R.id.tv_My_Package);
        assertEquals(MyQuestionActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    private static QuestionBankDetailsActivity details() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionBankDetailsActivity.class)
                .putExtra("classroom_id", "5").putExtra("subject_id", "11");
        QuestionBankDetailsActivity activity = open(intent);
        // tv_paper_name exists only after a paper row has been inflated, so this waits for the
        // papers as well as the title.
        waitFor(() -> text(activity, R.id.tv_Title).length() > 0 && activity.findViewById(R.id.tv_paper_name) != null);
        return activity;
    }

    @Test
    public void bankDetailsCollectServiceAndCheckout() throws Exception {
        QuestionBankDetailsActivity activity = details();
        assertEquals("一级建造师 历年真题 题库", text(activity, R.id.tv_Title));
        assertEquals("共2套试卷", text(activity, R.id.tv_Ploidy));
        assertEquals("¥199.00", text(activity, R.id.tv_Original_Price));
        assertEquals("¥99.00", text(activity, R.id.tv_Price));
        assertEquals("永久有效", text(activity, R.id.tv_InDate));
        assertEquals("一级建造师", text(activity, R.id.tv_Subject_Name));

        tapRow(activity.findViewById(R.id.rv_bank_papers), 0);
        // Before the bank is bought, tapping a paper only shows a toast asking the user to buy the
        // bank first.
        waitForToast("请先购买题库");

        click(activity, R.id.tv_Collect);
        // The favourite is checked on the server, not only on screen: one tap sets the status to 1
        // and a second tap sets it back to 0.
        waitFor(() -> serverFavourite(activity) == 1);
        // Index 1 of the compound drawables is the top drawable; after the tap it must be the
        // collect icon.
        waitFor(() -> shadowOf(((android.widget.TextView) activity.findViewById(R.id.tv_Collect)).getCompoundDrawables()[1]).getCreatedFromResId() == R.mipmap.collect);
        click(activity, R.id.tv_Collect);
        waitFor(() -> serverFavourite(activity) == 0);

        click(activity, R.id.tv_Customer_Service);
        assertEquals(WebActivity.class.getName(), next(activity).getComponent().getClassName());

        click(activity, R.id.tv_Pay);
        Intent pay = next(activity);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // Checkout gets a JSON goods list holding just this bank's classroom id.
        assertEquals("{\"goods_list\":[{\"classroom_id\":5}]}", pay.getStringExtra("goods_list"));
    }

    /** The bank's favourite status as the server keeps it for this user. */
    private int serverFavourite(Activity activity) {
        // A one-element array lets the anonymous callback write the result. The value -1 means no
        // reply yet, and the wait below polls until onData stores 0 or 1.
        int[] status = {-1};
        com.lzy.okgo.OkGo.<String>get(com.peldavia.yuanda.net.ApiUrls.favorite).params("favorite_id", "5").params("type", "4")
                .execute(new com.peldavia.yuanda.net.ApiCallback(activity) {
                    @Override
                    public void onData(String data) {
                        // A plain substring test on the raw reply: any status other than 1 counts
                        // as 0.
                        status[0] = data.contains("\"status\":1") ? 1 : 0;
                    }

                    @Override
                    public void onMessage(String msg) {
                    }
                });
        waitFor(() -> status[0] >= 0);
        return status[0];
    }

    @Test
    public void ownerPractisesTheBanksPapersBySubject() throws Exception {
        // Records bank "5" as bought under this user's phone before the screen opens. The details
        // screen then hides the pay button and lets papers be opened.
        JsonObject purchases = server.data().getAsJsonObject("purchases");
        JsonArray mine = new JsonArray();
        mine.add("5");
        purchases.add(user.phone(), mine);
        QuestionBankDetailsActivity activity = details();
        waitFor(() -> activity.findViewById(R.id.tv_Pay).getVisibility() == View.GONE);
        RecyclerView papers = activity.findViewById(R.id.rv_bank_papers);
        assertEquals(2, rows(papers));
        tapRow(papers, 0);
        // The first paper of the bought bank opens exam 1.
        assertEquals("1", next(activity).getStringExtra("exam_id"));

        // The switch button opens a subject list in a popup. The second subject has no papers, so
        // the list empties.
        click(activity, R.id.tv_Cut);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(popup.getContentView().findViewById(R.id.rv_Subject_List), 1);
        waitFor(() -> text(activity, R.id.tv_Subject_Name).equals("建设工程法规") && rows(papers) == 0);
    }

    @Test
    public void shareAsksForStorageFirst() throws Exception {
        QuestionBankDetailsActivity activity = details();
        click(activity, R.id.iv_share);
        // The first share tap asks for a permission. Answering DENIED must bring up a dialog, and
        // its negative button closes it.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        idleFor(0);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // SHARED is a static list that persists across tests, so its size is taken first and
        // compared against that, not against 0.
        int shared = com.umeng.socialize.ShareAction.SHARED.size();
        click(activity, R.id.iv_share);
        waitForToast("分享成功");
        assertEquals(shared + 1, com.umeng.socialize.ShareAction.SHARED.size());
        // A bank whose details never arrive (the server knows no bank 99) has nothing to share.
        QuestionBankDetailsActivity missing = open(new Intent(RuntimeEnvironment.getApplication(), QuestionBankDetailsActivity.class)
                .putExtra("classroom_id", "99").putExtra("subject_id", "11"));
        // Gives the failed detail load time to finish before share is tapped; with no details, the
        // share list must not grow.
        idleFor(500);
        click(missing, R.id.iv_share);
        assertEquals(shared + 1, com.umeng.socialize.ShareAction.SHARED.size());
    }

    @Test
    public void secretPapersRefreshAndPageOn() throws Exception {
        JsonArray packs = server.data().getAsJsonArray("exam_packages");
        // Adds 21 copies of the first package with ids 600 to 620, enough for pages of 10, 10 and
        // 1.
        for (int i = 0; i < 21; i++) {
            JsonObject p = packs.get(0).getAsJsonObject().deepCopy();
            p.addProperty("id", String.valueOf(600 + i));
            p.addProperty("subject_id", "21");
            packs.add(p);
        }
        // SecretPapersActivity.start needs a launching activity, so a MainActivity is built only
        // to receive the started Intent, which is then opened.
        Activity main = org.robolectric.Robolectric.buildActivity(com.peldavia.yuanda.base.MainActivity.class).setup().get();
        SecretPapersActivity.start(main, "21");
        SecretPapersActivity activity = open(next(main));
        RecyclerView rv = activity.findViewById(R.id.rv_secret_papers_list);
        waitFor(() -> rows(rv) == 10);
        scrollToEnd(rv);
        waitFor(() -> rows(rv) == 20);
        scrollToEnd(rv);
        waitFor(() -> rows(rv) == 21);
        // The 21st row has id 620, the last copy added, so the pages keep the server's order.
        assertEquals("620", ((com.peldavia.yuanda.bean.InformationBean.DataBean.ListBean) ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().get(20)).getId());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        // Refreshing goes back to the first page of ten.
        waitFor(() -> rows(rv) == 10);
        tapRow(rv, 0);
        Intent details = next(activity);
        assertEquals("600", details.getStringExtra("classroom_id"));
        assertEquals("21", details.getStringExtra("subject_id"));
    }

    @Test
    public void myQuestionsOpenRecordsWrongBookAndBuying() throws Exception {
        MyQuestionActivity activity = fromMain("我的题库");
        click(activity, R.id.tv_Record);
        assertEquals(TopicRecordActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.tv_Wrong_Topic);
        assertEquals(WrongTopicActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.tv_Off_Line);
        assertEquals(BuyPackageActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void buyPackagesPageOnToTheLast() throws Exception {
        JsonArray packs = server.data().getAsJsonArray("exam_packages");
        for (int i = 0; i < 9; i++) {
            JsonObject p = packs.get(1).getAsJsonObject().deepCopy();
            p.addProperty("id", String.valueOf(700 + i));
            p.addProperty("subject_id", "99");
            packs.add(p);
        }
        BuyPackageActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), BuyPackageActivity.class));
        RecyclerView rv = activity.findViewById(R.id.rv_buy_package);
        waitFor(() -> rows(rv) == 10);
        // Each poll scrolls again, because every page that arrives needs another scroll to ask for
        // the next one. The wait ends when every package in the server data is listed, whatever
        // its subject.
        waitFor(() -> {
            scrollToEnd(rv);
            return rows(rv) == packs.size();
        });
        tapRow(rv, packs.size() - 1);
        click(activity, R.id.tv_Buy);
        // The last row is the last copy added, id 708, and only it is sent to checkout.
        assertEquals("{\"goods_list\":[{\"classroom_id\":708}]}", next(activity).getStringExtra("goods_list"));
    }

    @Test
    public void buyingPackagesGoesToCheckout() throws Exception {
        BuyPackageActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), BuyPackageActivity.class));
        RecyclerView rv = activity.findViewById(R.id.rv_buy_package);
        waitFor(() -> rows(rv) >= 2);
        // With nothing selected, Buy only shows a toast asking the user to choose a bank.
        assertToast(activity, R.id.tv_Buy, "请选择题库");
        tapRow(rv, 0);
        tapRow(rv, 1);
        // Package 5 costs ¥99.00, so package 6 must cost ¥49.50 for the total of two to read
        // ¥148.50.
        assertEquals("已选2个  合计：¥148.50", text(activity, R.id.tv_buy_total));
        click(activity, R.id.tv_Buy);
        Intent pay = next(activity);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("{\"goods_list\":[{\"classroom_id\":5},{\"classroom_id\":6}]}", pay.getStringExtra("goods_list"));
        OrderPayActivity checkout = open(pay);
        waitFor(() -> text(checkout, R.id.txt_total_price).equals("¥148.50"));
    }
}
