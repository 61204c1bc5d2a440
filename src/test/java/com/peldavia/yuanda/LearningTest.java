/*
 * Checks how study time is reported. Progress reports for a lesson and a timed exam submission
 * show on the study-time screen as course and exam hours, plus one row for today, and a later
 * report raises the course total. The steward screen pages twelve records ten at a time, ends with
 * a no-more footer, and filters by a picked date.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.ui.activity.LearningTimeActivity;
import com.peldavia.yuanda.ui.activity.StewardActivity;

import org.junit.Test;

import java.time.LocalDate;

import server.Store;

public class LearningTest extends RecordsTest {

    /** The player's progress report: the position reached in lesson 1.1 of the accounting course. */
    private static void watched(int seconds) throws Exception {
        // Each report gives the position reached in the same lesson, so the course total follows
        // the furthest one, not a sum: 1800 then 3600 seconds show as 1.0 hours, and a later 5400
        // as 1.5.
        post("/mv1/user/log-course", "classroom_id", "1", "course_id", "11", "chapter_id", "111", "item_id", "1111", "chapter_time", seconds + "");
    }

    @Test
    public void learningTimeTotalsFollowAReportedWatch() throws Exception {
        loggedIn("13900001201");
        watched(1800);
        watched(3600);
        // An exam attempt is opened to get its log id; submitting it with 1800 seconds of use
        // gives the 0.5 hours on the second line.
        String attempt = post("/mv1/exam/log-exam", "exam_id", "4").get("log_exam_id").getAsString();
        post("/mv1/exam/submit", "exam_id", "4", "log_exam_id", attempt, "use_time", "1800");
        LearningTimeActivity time = fromMain("学习时长");
        waitFor(() -> text(time, R.id.tv_Curriculum_Time).equals("1.0小时"));
        assertEquals("0.5小时", text(time, R.id.tv_Information_Time));
        RecyclerView days = time.findViewById(R.id.rv_Study_Record);
        waitFor(() -> rows(days) == 1);
        assertEquals(LocalDate.now().toString(), rowText(days, 0, R.id.tv_Date));

        watched(5400);
        LearningTimeActivity again = fromMain("学习时长");
        waitFor(() -> text(again, R.id.tv_Curriculum_Time).equals("1.5小时"));
        RecyclerView days2 = again.findViewById(R.id.rv_Study_Record);
        waitFor(() -> rows(days2) == 1);
        assertEquals("课程 1.5小时", rowText(days2, 0, R.id.tv_Curriculum_Time));
    }

    @Test
    public void stewardPagesThroughTheRecordsAndFiltersByDate() throws Exception {
        Store.User user = loggedIn("13900001203");
        // i % 3 + 1 spreads the twelve records over three days: i = 1, 4, 7 and 10 give the second
        // day, so filtering by that day leaves four rows.
        for (int i = 1; i <= 12; i++) study(user, "course", "2024-06-0" + (i % 3 + 1), "第" + i + "节", 600);
        StewardActivity steward = fromMain("学习管家");
        RecyclerView list = steward.findViewById(R.id.rv_Steward);
        waitFor(() -> rows(list) == 10);
        scrollToEnd(list);
        waitFor(() -> rows(list) == 12);
        scrollToEnd(list);
        assertEquals("没有更多数据了", footer(list));

        click(steward, R.id.tv_Date);
        pickDate(2024, 6, 2);
        waitFor(() -> text(steward, R.id.tv_Date).equals("2024-06-02") && rows(list) == 4);
        assertEquals("2024-06-02", rowText(list, 3, R.id.tv_Date));

        click(steward, R.id.tv_Date);
        pickDate(2024, 6, 9);
        waitFor(() -> text(steward, R.id.tv_Date).equals("2024-06-09"));
        // Idling before the count lets any late rows arrive, so zero means the day has none.
        idleFor(500);
        assertEquals(0, rows(list));
    }
}
