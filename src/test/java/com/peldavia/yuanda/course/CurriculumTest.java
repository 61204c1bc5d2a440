/*
 * Covers the my-courses screen, where the server's purchases map, keyed by the logged-in phone,
 * decides which classrooms are listed. One case buys 13 classrooms and checks paging and the
 * subject drop-down filter. The other has no purchases and checks the empty tip with the subject
 * selector hidden.
 */
package com.peldavia.yuanda.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.MyVideoPlayActivity;

import org.junit.Test;

public class CurriculumTest extends CourseTest {

    static String names(Activity activity) {
        return rows(activity.findViewById(R.id.rv_Curriculum), R.id.tv_name);
    }

    @Test
    public void myCoursesPagedAndFilteredBySubject() throws Exception {
        JsonArray all = new JsonArray();
        // Thirteen ids, so page 1 holds 10 rows and page 2 the last 3.
        for (int id : new int[]{1, 2, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41}) all.add(String.valueOf(id));
        // loggedIn returns the account, and its phone is the key under which the server reads
        // purchases.
        server.data().getAsJsonObject("purchases").add(loggedIn("13900000903").phone(), all);
        Activity activity = fromMain("我的课程");
        waitFor(() -> names(activity).split(",").length == 10);
        assertTrue(names(activity).startsWith("会计精讲班,税法入门班,一建经济精讲班"));
        // The last row asks for page 2, the last one.
        activity.<RecyclerView>findViewById(R.id.rv_Curriculum).scrollToPosition(10);
        waitFor(() -> names(activity).split(",").length == 13);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_Subject_Name).getVisibility());

        // The drop-down lists the subjects once they have loaded; third-level subjects count
        // under their second-level one.
        waitFor(() -> {
            click(activity, R.id.tv_Subject_Name);
            if (dropDown().equals("一级建造师,初级会计")) return true;
            popup().dismiss();
            return false;
        });
        // Row 1 is 初级会计; the list then keeps only that subject's two classrooms.
        pick(1);
        assertEquals("初级会计", text(activity, R.id.tv_Subject_Name));
        waitFor(() -> names(activity).equals("会计精讲班,税法入门班"));
        // The state cell of the second row opens the player for classroom 2.
        row(activity.findViewById(R.id.rv_Curriculum), 1).findViewById(R.id.tv_state).performClick();
        assertEquals("2", waitForStart(activity, MyVideoPlayActivity.class).getStringExtra("classroom_id"));
        click(activity, R.id.img_Back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noCoursesYet() throws Exception {
        loggedIn("13900000904");
        Activity activity = fromMain("我的课程");
        RecyclerView list = activity.findViewById(R.id.rv_Curriculum);
        // With no courses, the list holds a single row that carries the empty tip, so rows reads
        // it like any other cell.
        waitFor(() -> rows(list, R.id.tv_default_tips_1).equals("暂无课程信息"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_Subject_Name).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
