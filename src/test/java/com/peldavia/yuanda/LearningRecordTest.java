/*
 * Checks the learning-record screen. Three study entries on two days all show until a date is
 * picked; after that only the picked day's entries remain, and a day with none empties the list.
 * An entry's continue button opens the video player with its classroom id.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.ui.activity.LearningRecordActivity;
import com.peldavia.yuanda.ui.activity.MyVideoPlayActivity;

import org.junit.Test;

import server.Store;

public class LearningRecordTest extends RecordsTest {

    @Test
    public void learningRecordsFilteredByADate() throws Exception {
        Store.User user = loggedIn("13900001204");
        study(user, "course", "2024-06-01", "1.1 会计的概念", 1200);
        study(user, "course", "2024-06-02", "1.2 会计要素", 600);
        study(user, "course", "2024-06-02", "2.1 科目分类", 900);
        LearningRecordActivity records = fromMain("学习记录");
        RecyclerView list = records.findViewById(R.id.rv_Learning_Record);
        waitFor(() -> rows(list) == 3);
        click(records, R.id.tv_Date);
        pickDate(2024, 6, 2);
        waitFor(() -> rows(list) == 2);
        // Row 0 is the 900-second entry, shown as 15 minutes, and row 1 is the 600-second one, so
        // the entry added later is listed first.
        assertEquals("学习15分钟", rowText(list, 0, R.id.tv_Study_Time));
        assertEquals("1.2 会计要素", rowText(list, 1, R.id.tv_Lesson));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Continue).performClick();
        assertEquals("1", waitForStart(records, MyVideoPlayActivity.class).getStringExtra("classroom_id"));

        click(records, R.id.tv_Date);
        pickDate(2024, 6, 3);
        idleFor(500);
        // Idling first lets any late rows arrive, so a count of zero means the day has none.
        waitFor(() -> rows(list) == 0);
    }
}
