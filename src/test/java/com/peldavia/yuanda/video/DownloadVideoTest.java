/*
 * Covers the lesson download screen reached from the my-course player: downloading a lesson,
 * playing it offline, listing it under My Downloads, deleting it in edit mode, and refusing to
 * download on mobile data when wifi-only is set. openFromPlayer signs in a buyer, grants storage
 * permissions, waits for the player to play and taps its offline-video button. downloaded then
 * taps lesson 1.2 and waits for its label to change. state finds a row by its visible text, so
 * tests name rows by lesson title and not by position.
 */
package com.peldavia.yuanda.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.lzy.okgo.db.DownloadManager;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.DownloadVideoActivity;
import com.peldavia.yuanda.ui.activity.MyVideoPlayActivity;
import com.peldavia.yuanda.update.ui.DownloadActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

public class DownloadVideoTest extends VideoTest {

    /** The download screen as the my-course player's "离线视频" opens it. */
    static DownloadVideoActivity openFromPlayer(String phone) throws Exception {
        buyer(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyVideoPlayActivity player = open(MyVideoPlayTest.intent("1"));
        waitFor(() -> playing(player));
        click(player, R.id.tv_Off_Line_Video);
        return open(waitForStart(player, DownloadVideoActivity.class));
    }

    static String state(View list, String lesson) {
        // Idles 100 ms first, so pending UI updates land before the label is read.
        idleFor(100);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, lesson, View.FIND_VIEWS_WITH_TEXT);
        // Reads the state label from the parent of the first matching view; if no row shows the
        // lesson, get(0) throws.
        return ((TextView) ((View) found.get(0).getParent()).findViewById(R.id.tv_lesson_state)).getText().toString();
    }

    static DownloadVideoActivity downloaded(String phone) throws Exception {
        DownloadVideoActivity activity = openFromPlayer(phone);
        View list = activity.findViewById(R.id.rv_Chapter);
        // The label starts as the download label and must change to the downloaded label.
        assertEquals("下载", state(list, "1.2 会计要素"));
        tapRow(list, "1.2 会计要素");
        waitFor(() -> state(list, "1.2 会计要素").equals("已下载"));
        return activity;
    }

    @Test
    public void aDownloadedLessonPlaysOffline() throws Exception {
        DownloadVideoActivity activity = downloaded("13600000001");
        // The finished file is 16 × 1024 = 16384 bytes long.
        assertEquals(16 * 1024, new File(DownloadManager.getInstance().getFinished().get(0).filePath).length());
        tapRow(activity.findViewById(R.id.rv_Chapter), "1.2 会计要素");
        Intent intent = waitForStart(activity, MyVideoPlayActivity.class);
        // The player is opened with the offline-video tag.
        assertEquals("离线视频", intent.getStringExtra("tag"));
        MyVideoPlayActivity player = open(intent);
        assertEquals("1.2 会计要素", text(player, R.id.tv_VideoTitle));
        waitFor(() -> playing(player));
    }

    @Test
    public void myDownloadsListTheLessonUnderItsCourseAndChapter() throws Exception {
        downloaded("13600000005");
        PolyvDownloadSQLiteHelper records = PolyvDownloadSQLiteHelper.getInstance(RuntimeEnvironment.getApplication());
        // Waits until the SDK's first download record reports a percent equal to its nonzero total
        // before My Downloads is opened.
        waitFor(() -> records.getAll().get(0).getTotal() > 0 && records.getAll().get(0).getPercent() == records.getAll().get(0).getTotal());
        DownloadActivity downloads = fromMain("我的下载");
        // The finished tab lists the lesson under its course name, which is tapped to open that
        // course's videos.
        tapRow(downloads.getFinishedFragment().getView(), "会计基础");
        Activity videos = open(waitForStart(downloads, com.peldavia.yuanda.update.ui.DownloadVideoActivity.class));
        ArrayList<View> chapter = new ArrayList<>();
        videos.findViewById(R.id.rv_downvideo).findViewsWithText(chapter, "第一章 总论", View.FIND_VIEWS_WITH_TEXT);
        // The chapter heading appears exactly once.
        assertEquals(1, chapter.size());
    }

    @Test
    public void selectedDownloadsAreDeleted() throws Exception {
        DownloadVideoActivity activity = downloaded("13600000002");
        // The file path is kept so its removal can be checked after deletion.
        String file = DownloadManager.getInstance().getFinished().get(0).filePath;
        click(activity, R.id.tv_Edit);
        assertEquals("完成", text(activity, R.id.tv_Edit));
        View edit = activity.findViewById(R.id.rv_DownVideo);
        // In edit mode, a row toggles from unselected to selected when tapped.
        assertEquals("未选", state(edit, "1.2 会计要素"));
        tapRow(edit, "1.2 会计要素");
        assertEquals("已选", state(edit, "1.2 会计要素"));
        click(activity, R.id.tv_Delete);
        // Deletion happens only after the dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        idleFor(100);
        ArrayList<View> left = new ArrayList<>();
        edit.findViewsWithText(left, "1.2 会计要素", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(left.isEmpty());
        // Both the row and the file on disk are gone.
        assertFalse(new File(file).exists());
        click(activity, R.id.tv_Edit);
        // Leaving edit mode shows the chapter list again, where the lesson can be downloaded once
        // more.
        assertEquals("下载", state(activity.findViewById(R.id.rv_Chapter), "1.2 会计要素"));
    }

    @Test
    public void onMobileDataWithWifiOnlyDownloadNothingIsDownloaded() throws Exception {
        DownloadVideoActivity activity = openFromPlayer("13600000003");
        AppUtils.saveString("WIFIDown", "1");
        // Both settings are applied after the screen opens but before the tap.
        AppUtils.networkType = 0;
        tapRow(activity.findViewById(R.id.rv_Chapter), "1.1 会计的概念");
        waitForToast("请在设置中允许流量下载");
        // The row keeps its download label, so nothing was started.
        assertEquals("下载", state(activity.findViewById(R.id.rv_Chapter), "1.1 会计的概念"));
    }
}
