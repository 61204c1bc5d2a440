/*
 * Robolectric tests of the article screen and the reading-record list, using the RecordsTest
 * helpers for rows and dates. An article is opened by its article_id, and the test waits until the
 * title arrives from the server. Liking and disliking update the counts on screen, and sharing
 * adds to the share list only once the article's detail has loaded. The reading-record test
 * creates its records by opening articles, then filters them by type and by date and deletes the
 * selected rows.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.ui.activity.NewDetailsActivity;
import com.peldavia.yuanda.ui.activity.ReadingRecordActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

public class ReadingTest extends RecordsTest {

    /** The article screen as a reading record or a search result opens it. */
    private static NewDetailsActivity article(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDetailsActivity.class);
        NewDetailsActivity activity = open(intent.putExtra("article_id", id));
        waitFor(() -> !text(activity, R.id.tv_Title).isEmpty());
        return activity;
    }

    /** Taps row `position` of the dropdown that the screen just opened. */
    private static void pick(int position) {
        // The drop-down is laid out at a fixed 400×1000 so its rows get holders. Unlike a full tap
        // helper, this does not idle afterwards; callers wait on the list instead.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.recycle_droplist);
        types.measure(0, 0);
        types.layout(0, 0, 400, 1000);
        types.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void likeAndDislikeAnArticleShowTheCounts() throws Exception {
        // A named user is signed in so that the likes, and the records in the later test, belong
        // to that user.
        loggedIn("13900001211");
        NewDetailsActivity activity = article("3");
        assertEquals("教材精读方法分享", text(activity, R.id.tv_Title));
        assertEquals("王老师", text(activity, R.id.tv_Author));
        // The body is handed to the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the article text.
        assertTrue(shadowOf(activity.<android.webkit.WebView>findViewById(R.id.web_Content)).getLastLoadDataWithBaseURL().data.contains("精读教材"));
        waitFor(() -> text(activity, R.id.tv_Like_Number).equals("0"));
        click(activity, R.id.tv_Like_Number);
        waitFor(() -> text(activity, R.id.tv_Like_Number).equals("1"));
        click(activity, R.id.tv_Dislike_Number);
        waitFor(() -> text(activity, R.id.tv_Dislike_Number).equals("1"));
        // Like and dislike exclude each other: disliking drops the like count back to 0.
        assertEquals("0", text(activity, R.id.tv_Like_Number));
    }

    @Test
    public void shareAnArticleOnceStorageIsAllowed() throws Exception {
        // Granting storage up front means a share tap goes straight to sharing instead of stopping
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = ShareAction.SHARED.size();
        // An article whose detail never arrives (the server knows no article 99) has nothing to share.
        NewDetailsActivity missing = open(new Intent(RuntimeEnvironment.getApplication(), NewDetailsActivity.class).putExtra("article_id", "99"));
        idleFor(500);
        click(missing, R.id.img_Share);
        assertEquals(before, ShareAction.SHARED.size());
        NewDetailsActivity activity = article("1");
        click(activity, R.id.img_Share);
        assertEquals(before + 1, ShareAction.SHARED.size());
        assertEquals("2024年下半年考试报名时间公布", ShareAction.SHARED.get(before).getMedia().getTitle());
    }

    @Test
    public void readingRecordsByTypeAndDeleteSelected() throws Exception {
        loggedIn("13900001212");
        // Opening two articles as this user creates the two reading records the list then shows.
        article("2");
        article("4");
        ReadingRecordActivity records = fromMain("阅读记录");
        RecyclerView list = records.findViewById(R.id.rv_Reading_Record);
        waitFor(() -> rows(list) == 2);
        assertEquals("全部", text(records, R.id.tv_Type));
        assertEquals("新版考试大纲解读", rowText(list, 0, R.id.tv_Name));

        click(records, R.id.tv_Type);
        // The third type row leaves one record, and its row opens article 2.
        pick(2);
        waitFor(() -> rows(list) == 1);
        assertEquals("备考指导", text(records, R.id.tv_Type));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("2", waitForStart(records, NewDetailsActivity.class).getStringExtra("article_id"));

        click(records, R.id.tv_Delete_Mode);
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_Editor).getVisibility());
        click(records, R.id.tv_Delete);
        // With nothing selected, delete only shows a toast asking the user to choose records.
        waitForToast("请选择要删除的记录");
        click(records, R.id.tv_All_Select);
        click(records, R.id.tv_Delete);
        // Select-all and delete act on the filtered rows only; the one record left shows again
        // under the whole list below.
        waitFor(() -> rows(list) == 0);

        click(records, R.id.tv_Type);
        pick(0);
        waitFor(() -> rows(list) == 1);
        Calendar today = Calendar.getInstance();
        click(records, R.id.tv_Date_Time);
        // Calendar.MONTH counts from 0, so 1 is added for the picker's month.
        pickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        // Today's date keeps the record read today, and the label changes away from "all dates".
        waitFor(() -> rows(list) == 1 && !text(records, R.id.tv_Date_Time).equals("全部日期"));
        click(records, R.id.tv_Date_Time);
        // A past day with no reads empties the list, and the label shows the date as yyyy-MM-dd.
        pickDate(2024, 1, 1);
        waitFor(() -> rows(list) == 0);
        assertEquals("2024-01-01", text(records, R.id.tv_Date_Time));
    }
}
