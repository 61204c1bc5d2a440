/*
 * Covers the course list screen reached from the main screen: a subject title button, a year
 * filter, and two tabs, 单科 (type 1) and 套餐 (type 2), whose fragments are found by their type
 * argument. Pages hold 10 rows, and scrolling to the last row asks for the next page. The subject
 * chosen, whether the server's first or one stored earlier, is kept under defaultSubjectId. The
 * second case empties the server's subject tree for its own run and puts it back in finally.
 */
package com.peldavia.yuanda.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.ComboDetailActivity;
import com.peldavia.yuanda.ui.activity.CourseDetailsActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;

public class CourseListTest extends CourseTest {

    /** The list of the 套餐 (type 2) or 单科 (type 1) tab. */
    static RecyclerView tab(Activity activity, int type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Each fragment must carry arguments. The first one whose type matches is returned,
            // and no match fails the test with an AssertionError.
            if (f.getArguments().getInt("type") == type) return (RecyclerView) f.getView();
        }
        throw new AssertionError("no tab " + type);
    }

    static String names(Activity activity, int type) {
        return rows(tab(activity, type), R.id.tv_name);
    }

    /** Taps the subject of that name in the subject popup. */
    static void pickSubject(String name) {
        RecyclerView groups = laid(popup().getContentView().findViewById(R.id.rv_Subject));
        // Position 0 holds no subject group: with an empty tree the adapter has just that one
        // item. Every grid cell whose text matches is clicked, not only the first.
        for (int i = 1; i < groups.getAdapter().getItemCount(); i++) {
            GridLayout grid = groups.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.gl_subjects);
            for (int j = 0; j < grid.getChildCount(); j++) {
                if (((TextView) grid.getChildAt(j)).getText().toString().equals(name)) grid.getChildAt(j).performClick();
            }
        }
        idleFor(0);
    }

    @Test
    public void filterBySubjectAndYearWithPaging() throws Exception {
        Activity activity = fromMain("课程");
        // Nothing stored yet: the server's first subject is taken and kept.
        waitFor(() -> text(activity, R.id.btn_title).equals("一级建造师"));
        // With nothing stored, the first server subject is saved, and 11 is its id.
        assertEquals("11", AppUtils.getString("defaultSubjectId"));
        waitFor(() -> names(activity, 1).split(",").length == 10);
        assertTrue(names(activity, 1).startsWith("一建经济精讲班,一建法规精讲班"));
        waitFor(() -> names(activity, 2).equals("一建经济法规套餐"));
        // On the combo tab the state cell shows the price rather than a status.
        assertEquals("¥199.00", rows(tab(activity, 2), R.id.tv_state));
        // The last row asks for page 2.
        tab(activity, 1).scrollToPosition(10);
        // Page 2 adds a single row, giving 11 in all.
        waitFor(() -> names(activity, 1).split(",").length == 11);

        click(activity, R.id.tv_year);
        waitFor(() -> popup() != null && popup().isShowing());
        assertEquals("全部,2024,2023", dropDown());
        // The year button stays disabled while its drop-down is open and is enabled again once a
        // row is picked.
        assertFalse(activity.findViewById(R.id.tv_year).isEnabled());
        pick(2);
        // Row 2 is 2023, because the drop-down lists 全部, 2024 and 2023 in that order.
        assertEquals("年份：  2023", text(activity, R.id.tv_year));
        assertTrue(activity.findViewById(R.id.tv_year).isEnabled());
        waitFor(() -> names(activity, 1).equals("一建经济真题班,一建法规真题班,一建管理真题班,一建冲刺串讲班,一建押题密训班"));
        waitFor(() -> names(activity, 2).equals("一建经济法规套餐"));
        // Back to every year through the leading "全部" row.
        click(activity, R.id.tv_year);
        waitFor(() -> dropDown().startsWith("全部"));
        pick(0);
        // Dropping the year filter brings back the full first page of 10.
        waitFor(() -> names(activity, 1).split(",").length == 10);

        click(activity, R.id.btn_title);
        // The close icon shows while the subject popup is open and is hidden again after a pick.
        waitFor(() -> activity.findViewById(R.id.img_close).getVisibility() == View.VISIBLE);
        pickSubject("初级会计");
        assertEquals("初级会计", text(activity, R.id.btn_title));
        // Picking a subject replaces the stored id, here with 21.
        assertEquals("21", AppUtils.getString("defaultSubjectId"));
        waitFor(() -> names(activity, 1).equals("会计精讲班,税法入门班"));
        waitFor(() -> names(activity, 2).equals("初级会计全科套餐"));
        assertEquals(View.GONE, activity.findViewById(R.id.img_close).getVisibility());
        row(tab(activity, 1), 0).performClick();
        assertEquals(1, waitForStart(activity, CourseDetailsActivity.class).getIntExtra("id", 0));
        row(tab(activity, 2), 0).performClick();
        // The combo detail receives its id as a string extra, while the course detail above got an
        // int.
        assertEquals("2", waitForStart(activity, ComboDetailActivity.class).getStringExtra("combo_id"));
        click(activity, R.id.toolbar_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedSubjectAndEmptySubjectList() throws Exception {
        // The stored id and name are used for the title even though the server lists no subjects
        // below.
        AppUtils.saveString("defaultSubjectId", "21");
        AppUtils.saveString("defaultSubjectName", "初级会计");
        JsonArray subjects = server.data().getAsJsonArray("subjects");
        // The original array is kept so that finally can put it back, and the emptied tree does
        // not outlast this test.
        server.data().add("subjects", new JsonArray());
        try {
            Activity activity = fromMain("课程");
            assertEquals("初级会计", text(activity, R.id.btn_title));
            // Without the tree, only the classroom filed right under the subject matches.
            waitFor(() -> names(activity, 1).equals("税法入门班"));
            // An empty subject tree: the popup opens with no subject to pick and closes again.
            click(activity, R.id.btn_title);
            waitFor(() -> popup() != null && popup().isShowing());
            assertEquals(1, laid(popup().getContentView().findViewById(R.id.rv_Subject)).getAdapter().getItemCount());
            // Back closes the open popup first and leaves the screen and its list as they were.
            activity.onBackPressed();
            assertFalse(popup().isShowing());
            assertFalse(activity.isFinishing());
            assertEquals("税法入门班", names(activity, 1));
        } finally {
            server.data().add("subjects", subjects);
        }
    }
}
