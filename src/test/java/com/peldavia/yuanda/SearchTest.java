/*
 * Covers search from the main screen: a criteria screen where one category box may be ticked, the
 * keyboard's search action, and then either a single-category result list or a tabbed screen
 * holding every category. The helpers chain these steps: search fills the box and fires the
 * action, searchFromMain returns the Intent the criteria screen starts, and openFirst opens that
 * result and taps row 0. The cases cover pages of 10, a blank keyword, searching again in place
 * from a result screen, and the extras each category hands to its detail screen.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.ui.activity.CourseDetailsActivity;
import com.peldavia.yuanda.ui.activity.LiveListActivity;
import com.peldavia.yuanda.ui.activity.NewDetailsActivity;
import com.peldavia.yuanda.ui.activity.QuestionBankDetailsActivity;
import com.peldavia.yuanda.ui.activity.SearchResultActivity;
import com.peldavia.yuanda.ui.activity.SingleSearchResultActivity;
import com.peldavia.yuanda.ui.activity.TeacherActivity;

import org.junit.Test;

public class SearchTest extends RecordsTest {

    /** Types the keyword into the screen's search box and presses the keyboard's search key. */
    private static void search(Activity activity, String keyword) {
        EditText box = activity.findViewById(R.id.et_Search_Content);
        box.setText(keyword);
        // The editor action is fired directly on the box. idleFor(0) follows so the caller reads
        // the screen after the search has been handled.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleFor(0);
    }

    /** The search screen, with the category box `category` ticked (0 for none), searched for the keyword. */
    private static Intent searchFromMain(int category, String keyword) throws Exception {
        Activity criteria = fromMain("搜索");
        // Category is a view id, not an index. Android resource ids are never 0, so 0 safely means
        // no box is ticked, which leads to the tabbed all-category screen.
        if (category != 0) click(criteria, category);
        search(criteria, keyword);
        return next(criteria);
    }

    /** Searches one category and taps its first result; returns the screen the app starts. */
    private static Intent openFirst(int category, String keyword) throws Exception {
        SingleSearchResultActivity results = open(searchFromMain(category, keyword));
        RecyclerView list = results.findViewById(R.id.rv_Search_Result);
        // Results arrive asynchronously, so the tap waits until at least one row exists.
        waitFor(() -> rows(list) > 0);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, and the wait
        // above is what makes row 0 present.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(results);
    }

    @Test
    public void searchAKeywordAndOpenAResult() throws Exception {
        SingleSearchResultActivity results = open(searchFromMain(R.id.cb_News, "备考"));
        RecyclerView list = results.findViewById(R.id.rv_Search_Result);
        waitFor(() -> rows(list) == 1);
        assertEquals("备考冲刺：如何高效刷题", rowText(list, 0, R.id.tv_Name));
        // With a single matching article the first page is also the last, so the footer shows the
        // end-of-data text at once.
        assertEquals("没有更多数据了", footer(list));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewDetailsActivity article = open(waitForStart(results, NewDetailsActivity.class));
        waitFor(() -> text(article, R.id.tv_Title).equals("备考冲刺：如何高效刷题"));

        // A new search typed on the result screen reloads this same list and starts no new screen,
        // so the same list reference is polled.
        search(results, "错题");
        waitFor(() -> rows(list) == 1 && rowText(list, 0, R.id.tv_Name).equals("错题本的正确用法"));
        search(results, "没有这样的文章");
        // No match leaves zero rows and the screen's default tip in their place.
        waitFor(() -> rows(list) == 0);
        assertEquals("暂无相关信息", text(results, R.id.tv_default_tips_1));
    }

    @Test
    public void resultsComeInPages() throws Exception {
        SingleSearchResultActivity results = open(searchFromMain(R.id.cb_Curriculum, "一建"));
        RecyclerView list = results.findViewById(R.id.rv_Search_Result);
        // The first page holds 10 rows. Scrolling to the end requests page 2, which adds one more
        // row for 11 in all, and the footer then marks the end.
        waitFor(() -> rows(list) == 10);
        scrollToEnd(list);
        waitFor(() -> rows(list) == 11);
        assertEquals("没有更多数据了", footer(list));
    }

    @Test
    public void eachCategoryOpensItsScreen() throws Exception {
        Intent course = openFirst(R.id.cb_Curriculum, "会计");
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // Course and textbook results pass their id as an int extra, so -1 would mean no id was
        // sent.
        assertEquals(1, course.getIntExtra("id", -1));
        Intent bank = openFirst(R.id.cb_Question_Bank, "模拟");
        assertEquals(QuestionBankDetailsActivity.class.getName(), bank.getComponent().getClassName());
        // The question bank passes its ids as strings. getStringExtra would give null if they were
        // stored as ints.
        assertEquals("6", bank.getStringExtra("classroom_id"));
        assertEquals("12", bank.getStringExtra("subject_id"));
        assertEquals(TeacherActivity.class.getName(), openFirst(R.id.cb_Teacher, "李").getComponent().getClassName());
        Intent book = openFirst(R.id.cb_TextBook, "税法");
        assertEquals(2, book.getIntExtra("id", -1));
        // Live search opens no result list to tap. The result screen starts the live list itself
        // and finishes, so only its started Intent is checked.
        Intent live = searchFromMain(R.id.cb_Live, "直播课");
        Activity liveResults = open(live);
        assertEquals(LiveListActivity.class.getName(), next(liveResults).getComponent().getClassName());
        assertTrue(liveResults.isFinishing());
    }

    @Test
    public void allCategoriesInTabsAndTheEmptyKeyword() throws Exception {
        Activity criteria = fromMain("搜索");
        // A keyword of only spaces counts as empty: the prompt toast shows and next returns null
        // because nothing was started.
        search(criteria, "  ");
        assertEquals("请输入搜索内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(next(criteria));

        SearchResultActivity tabs = open(searchFromMain(0, "会计精讲"));
        // With no box ticked, the tabbed screen opens. Fragment 1 is read as the course tab, and
        // its root view is the list itself.
        RecyclerView courses = (RecyclerView) ((FragmentActivity) tabs).getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> rows(courses) == 1);
        assertEquals("会计精讲班", rowText(courses, 0, R.id.tv_Name));
        search(tabs, "税法");
        // Searching again from the tabbed screen refreshes the course tab's existing list in
        // place.
        waitFor(() -> rows(courses) == 1 && rowText(courses, 0, R.id.tv_Name).equals("税法入门班"));
    }
}
