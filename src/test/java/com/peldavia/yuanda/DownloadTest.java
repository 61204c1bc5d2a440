/*
 * Exercises lesson downloads in two places: choosing lessons on the lesson-download screen reached
 * from my courses, and managing them on the my-downloads screen with its finished and downloading
 * tabs. Download records live in the player library's SQLite helper, and finished videos are files
 * named vid_bitrate.mp4 in a polyvdownload folder of the app's external files directory. record
 * writes both directly, so a test can start from finished or pending lessons. Assertions compare a
 * list's visible texts in layout order, gathered by rows and collect. Tests that start downloads
 * from the lesson screen grant storage permissions first.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.peldavia.yuanda.ui.activity.CurriculumVideoPlayingNew;
import com.peldavia.yuanda.update.entity.CourseEntity;
import com.peldavia.yuanda.update.fragment.PolyvDownloadingFragment;
import com.peldavia.yuanda.update.ui.CheckDownloadActivity;
import com.peldavia.yuanda.update.ui.DownloadActivity;
import com.peldavia.yuanda.update.ui.DownloadVideoActivity;
import com.peldavia.yuanda.update.ui.DownloadVideoPlayActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DownloadTest extends AccountTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static PolyvDownloadSQLiteHelper records() {
        return PolyvDownloadSQLiteHelper.getInstance(app());
    }

    /**
     * The path where a finished video is expected: vid v1 at bitrate 1 gives
     * polyvdownload/v1_1.mp4. Its existence and length are what the tests check to see whether a
     * download happened or a delete removed the file.
     */
    private static File polyvFile(String vid, int bitrate) {
        return new File(app().getExternalFilesDir(null), "polyvdownload/" + vid + "_" + bitrate + ".mp4");
    }

    /** My courses from the main screen; the first course opens its lesson download. */
    private static Activity checkDownload() throws Exception {
        Activity courses = fromMain("我的课程下载");
        RecyclerView rv = courses.findViewById(R.id.rv_my_course);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // The adapter holds three rows, but four texts are visible, so the first row shows two of
        // them. Position 1 is the first indented course, whose title the lesson screen then shows.
        assertEquals(List.of("会计精讲班", "答疑", "    会计基础", "    财务报表"), rows(rv));
        row(rv, 1).performClick();
        return open(next(courses));
    }

    /** A download record as the lesson screens write it; finished ones with their file. */
    private static PolyvDownloadInfo record(String vid, String name, String course, String chapter, boolean finished) throws Exception {
        // The extra JSON carries the course_name and parent_name that the finished tab groups by
        // and titles with. Values are spliced in without escaping, so names must not contain
        // quotes.
        PolyvDownloadInfo info = new PolyvDownloadInfo(vid, "00:00:01", 3, 1, name);
        info.setExtra("{\"vid\":\"" + vid + "\",\"name\":\"" + name + "\",\"course_name\":\"" + course + "\",\"parent_name\":\"" + chapter + "\"}");
        records().insert(info);
        if (finished) {
            // A finished record needs its file at bitrate 1 to exist. The record is then updated
            // with 3 and 3, matching the three bytes written.
            polyvFile(vid, 1).getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(polyvFile(vid, 1))) {
                out.write(new byte[]{1, 2, 3});
            }
            records().update(info, 3, 3);
        }
        return info;
    }

    /** The texts shown in a list's rows (laid out like the screen). */
    private static List<String> rows(RecyclerView rv) {
        // Idling first lets pending layout finish, so the texts reflect the latest data.
        idleFor(100);
        List<String> texts = new ArrayList<>();
        collect(rv, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // Only visible text views are collected, depth first, so hidden labels are skipped while
        // visible empty ones give "", which is why some expected lists contain empty strings.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    private static View row(RecyclerView rv, int position) {
        idleFor(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(Fragment fragment) {
        // Both tabs use a list with the same id, so the lookup is scoped to the given fragment's
        // view.
        return fragment.getView().findViewById(R.id.rv_download);
    }

    private static PolyvDownloadingFragment downloading(DownloadActivity activity) {
        // The downloading tab is found by its type rather than its position; the AssertionError
        // makes a missing tab fail the test plainly.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PolyvDownloadingFragment) return (PolyvDownloadingFragment) f;
        }
        throw new AssertionError("no downloading tab");
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void checkDownloadStartsTickedLessonsAndTheyComplete() throws Exception {
        AppUtils.saveToken(seedToken());
        grantStorage();
        Activity check = checkDownload();
        assertEquals("会计基础", text(check, R.id.tv_title));
        RecyclerView rv = check.findViewById(R.id.rv_table);
        assertEquals(List.of("第一章 总论", "第二章 会计科目"), rows(rv));

        // Clicking a chapter row expands it, putting its lessons after it; each lesson shows an
        // empty visible text, its name and its state.
        row(rv, 0).performClick();
        assertEquals(List.of("第一章 总论", "", "1.1 会计的概念", "未下载", "", "1.2 会计要素", "未下载", "第二章 会计科目"), rows(rv));
        // Position 1 is now the first lesson; its check box ticks it before the download is
        // started.
        row(rv, 1).findViewById(R.id.cb_lesson).performClick();
        click(check, R.id.tv_start_down);
        assertTrue(rows(rv).contains("下载中"));

        // The best definition (1 of 1) is fetched from the server's video files.
        waitFor(() -> records().getAll().size() == 1 && records().getAll().get(0).getTotal() > 0
                && records().getAll().get(0).getPercent() == records().getAll().get(0).getTotal());
        PolyvDownloadInfo info = records().getAll().get(0);
        assertEquals("v1111", info.getVid());
        // The file length and the record's total must both come to 16384 bytes, so the record
        // counts the whole file as done.
        assertEquals(16384, polyvFile("v1111", 1).length());
        assertEquals(16384, info.getTotal());

        // This button opens my downloads, where the course appears once with a count of one video.
        click(check, R.id.tv_cache);
        DownloadActivity downloads = open(next(check));
        assertEquals(List.of("会计基础", "1个视频"), rows(list(downloads.getFinishedFragment())));
        // Back on the lesson list it shows as downloaded.
        RecyclerView again = checkDownload().findViewById(R.id.rv_table);
        row(again, 0).performClick();
        assertEquals("已下载", ((TextView) row(again, 1).findViewById(R.id.tv_state)).getText().toString());
        // So it is in 课程视频 → 下载, which reads okserver's tasks as the players do.
        CurriculumVideoPlayingNew player = fromMain("课程视频");
        // The pay text settling shows that the player screen has loaded the course before its
        // download entry is tapped.
        waitFor(() -> text(player, R.id.tv_Pay).equals("联系客服"));
        click(player, R.id.tv_Download);
        Activity lessons = open(next(player));
        waitFor(() -> rows(lessons.findViewById(R.id.rv_Chapter)).contains("已下载"));
    }

    @Test
    public void aLessonWhoseVideoIsMissingCanBeStartedAgain() throws Exception {
        AppUtils.saveToken(seedToken());
        grantStorage();
        Activity courses = fromMain("我的课程下载");
        // A chapter with a lesson not uploaded yet, and one without lessons.
        CheckDownloadActivity.start(courses, new Gson().fromJson("{\"name\":\"会计基础\",\"chapter\":[{\"id\":\"111\",\"name\":\"第一章 总论\","
                + "\"list\":[{\"id\":\"1119\",\"name\":\"1.9 未上传\",\"vid\":\"v_none\"}]},{\"id\":\"113\",\"name\":\"第三章 待更新\"}]}",
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.class));
        Activity check = open(next(courses));
        RecyclerView rv = check.findViewById(R.id.rv_table);
        row(rv, 0).performClick();
        row(rv, 1).findViewById(R.id.cb_lesson).performClick();
        click(check, R.id.tv_start_down);
        // A vid the server cannot find gives this toast, and the lesson stays not downloaded, as
        // the next assertion shows.
        waitForToast("视频不存在");
        assertEquals(List.of("第一章 总论", "", "1.9 未上传", "未下载", "第三章 待更新"), rows(rv));
        // Resetting the toast record makes the second wait prove that a new toast was shown, not
        // the first one again.
        ShadowToast.reset();
        click(check, R.id.tv_start_down);
        waitForToast("视频不存在");
    }

    @Test
    public void checkAllAndNothingTicked() throws Exception {
        AppUtils.saveToken(seedToken());
        grantStorage();
        Activity check = checkDownload();
        // With nothing ticked, starting writes no record.
        click(check, R.id.tv_start_down);
        idleFor(500);
        assertTrue(records().getAll().isEmpty());
        // Ticking all and starting creates one record per lesson across the chapters, three for
        // this course.
        click(check, R.id.cb_check_all_item);
        click(check, R.id.tv_start_down);
        waitFor(() -> records().getAll().size() == 3);
        click(check, R.id.img_Back);
        assertTrue(check.isFinishing());
    }

    @Test
    public void myDownloadsTabs() throws Exception {
        // Two finished videos in different courses and one pending one: the finished tab groups by
        // course name, and the pending video goes to the downloading tab.
        record("v1", "1.1 资金时间价值", "建设工程经济", "第一章 工程经济", true);
        record("v2", "1.1 建设工程法律体系", "建设工程法规", "第一章 法律体系", true);
        record("v1112", "1.2 现金流量图", "建设工程经济", "第一章 工程经济", false);
        DownloadActivity downloads = fromMain("我的下载");
        SlidingTabLayout tabs = downloads.findViewById(R.id.mi_slidingPaneLayout);
        assertEquals("已下载", tabs.getTitleView(0).getText().toString());
        // The selected tab's title is larger, 18 against 16 for an unselected one, as checked
        // again after switching.
        assertEquals(18, tabs.getTitleView(0).getTextSize(), 0.1);
        assertEquals(List.of("建设工程经济", "1个视频", "建设工程法规", "1个视频"), rows(list(downloads.getFinishedFragment())));

        ((View) tabs.getTitleView(1).getParent()).performClick();
        assertEquals(18, tabs.getTitleView(1).getTextSize(), 0.1);
        assertEquals(16, tabs.getTitleView(0).getTextSize(), 0.1);
        RecyclerView rv = list(downloading(downloads));
        assertEquals(List.of("1.2 现金流量图", "等待下载"), rows(rv));
        // On this tab the edit label stays the same after a click, unlike on the finished tab,
        // where it changes to cancel.
        click(downloads, R.id.tv_edit);
        assertEquals("编辑", text(downloads, R.id.tv_edit));

        // Starting it downloads the file; then it moves to the finished tab.
        row(rv, 0).performClick();
        waitFor(() -> rows(rv).equals(List.of("暂无下载")));
        assertTrue(polyvFile("v1112", 1).exists());
        // The newly finished lesson joins its course's group, raising that count from one to two.
        assertEquals(List.of("建设工程经济", "2个视频", "建设工程法规", "1个视频"), rows(list(downloads.getFinishedFragment())));
    }

    @Test
    public void wifiOnlyDownloadRule() throws Exception {
        record("v1121", "2.1 财务会计基础", "建设工程经济", "第二章 工程财务", false);
        // A WIFIDown value of "1" on an active mobile connection blocks the start with a toast and
        // leaves no file; "0" then lets the same row download.
        AppUtils.saveString("WIFIDown", "1");
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        DownloadActivity downloads = fromMain("我的下载");
        RecyclerView rv = list(downloading(downloads));
        row(rv, 0).performClick();
        assertEquals("请在设置中允许流量下载", ShadowToast.getTextOfLatestToast());
        // Idling gives any download time to begin, so the missing file shows that none did.
        idleFor(500);
        assertFalse(polyvFile("v1121", 1).exists());

        // Mobile data allowed in the settings: it downloads.
        AppUtils.saveString("WIFIDown", "0");
        row(rv, 0).performClick();
        waitFor(() -> polyvFile("v1121", 1).exists());
    }

    @Test
    public void downloadFailureShowsRetry() throws Exception {
        // A vid the server cannot resolve makes the start fail, and the row then shows the retry
        // text in place of its state.
        record("unknown_vid", "未上传的视频", "建设工程经济", "第一章 工程经济", false);
        DownloadActivity downloads = fromMain("我的下载");
        RecyclerView rv = list(downloading(downloads));
        row(rv, 0).performClick();
        waitForToast("获取视频信息失败");
        assertEquals(List.of("未上传的视频", "下载失败，点击重试"), rows(rv));
    }

    @Test
    public void deleteCourseInMyDownloads() throws Exception {
        record("v1", "1.1 资金时间价值", "建设工程经济", "第一章 工程经济", true);
        DownloadActivity downloads = fromMain("我的下载");
        RecyclerView rv = list(downloads.getFinishedFragment());
        // Edit mode changes the label to cancel. A row click then marks the course for the delete
        // button, which removes both its record and its video file.
        click(downloads, R.id.tv_edit);
        assertEquals("取消", text(downloads, R.id.tv_edit));
        row(rv, 0).performClick();
        click(downloads.getFinishedFragment().getView(), R.id.tv_delete);
        assertEquals(List.of("暂无下载"), rows(rv));
        assertTrue(records().getAll().isEmpty());
        assertFalse(polyvFile("v1", 1).exists());
    }

    /**
     * This overload takes any view root, such as a fragment's view, and idles so the click's
     * result is visible to the next assertion.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idleFor(0);
    }

    @Test
    public void playAndDeleteDownloadedVideos() throws Exception {
        record("v1", "1.1 资金时间价值", "建设工程经济", "第一章 工程经济", true);
        record("v3", "1.2 现金流量图", "建设工程经济", "第一章 工程经济", true);
        DownloadActivity downloads = fromMain("我的下载");
        // Opening a finished course lists its chapter header followed by its lessons.
        row(list(downloads.getFinishedFragment()), 0).performClick();
        DownloadVideoActivity videos = open(waitForStart(downloads, DownloadVideoActivity.class));
        assertEquals("建设工程经济", text(videos, R.id.tv_title));
        RecyclerView rv = videos.findViewById(R.id.rv_downvideo);
        assertEquals(List.of("第一章 工程经济", "1.1 资金时间价值", "1.2 现金流量图"), rows(rv));

        // Position 1 is the first lesson below the chapter header; its play icon opens the local
        // player on that lesson's file.
        row(rv, 1).findViewById(R.id.iv_play).performClick();
        Activity player = open(waitForStart(videos, DownloadVideoPlayActivity.class));
        assertEquals("1.1 资金时间价值", text(player, R.id.tv_title));
        // The video view must be given the bitrate-1 file path from polyvFile.
        assertEquals(polyvFile("v1", 1).getPath(), shadowOf((android.widget.VideoView) player.findViewById(R.id.video_view)).getVideoPath());

        click(videos, R.id.tv_edit);
        assertEquals("取消", text(videos, R.id.tv_edit));
        assertEquals(View.VISIBLE, videos.findViewById(R.id.ll_edit).getVisibility());
        // Ticking a lesson enables the delete button, which asks for confirmation in a dialog; the
        // positive button carries out the delete.
        row(rv, 1).findViewById(R.id.cb_down_item).performClick();
        assertTrue(videos.findViewById(R.id.tv_download_del_start).isEnabled());
        click(videos, R.id.tv_download_del_start);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        // Only the unticked lesson remains, with its record and file; the ticked one's record is
        // gone from the helper.
        assertEquals(List.of("第一章 工程经济", "", "1.2 现金流量图"), rows(rv));
        assertFalse(polyvFile("v1", 1).exists());
        assertEquals(1, records().getAll().size());
    }
}
