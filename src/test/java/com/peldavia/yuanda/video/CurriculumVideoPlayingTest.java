/*
 * Tests the course-video player opened the way the course page's continue button opens it. It
 * covers resuming the last-watched lesson at its time, resuming a lesson tapped in the catalogue
 * at its saved time, playing a downloaded lesson, and the download and pay buttons before and
 * after a purchase. Each test first seeds watch records on the server through watched, which posts
 * to the log endpoint with the saved token. It then opens intent for a classroom id and waits on
 * the screen's titles and player time. Both helpers are package-visible and are reused by the
 * newer player's test.
 */
package com.peldavia.yuanda.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.CurriculumVideoPlaying;
import com.peldavia.yuanda.ui.activity.DownloadVideoActivity;
import com.peldavia.yuanda.ui.activity.OrderPayActivity;
import com.peldavia.yuanda.ui.activity.WebActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CurriculumVideoPlayingTest extends VideoTest {

    /** As the course page's "继续学习" starts it, after its last-record answer. */
    static Intent intent(String classroomId) {
        return new Intent(RuntimeEnvironment.getApplication(), CurriculumVideoPlaying.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("classroom_id", classroomId).putExtra("QuickPlay", true);
    }

    /** The watch record an earlier session left. */
    static void watched(String itemId, String seconds) throws Exception {
        // Every record uses classroom 1, course 11 and chapter 111; only the item and the seconds
        // vary.
        FormBody body = new FormBody.Builder().add("classroom_id", "1").add("course_id", "11").add("chapter_id", "111")
                .add("item_id", itemId).add("chapter_time", seconds).build();
        Request request = new Request.Builder().url(server.origin() + "/mv1/user/log-course")
                .header("Authorization", AppUtils.getToken()).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A response body without 20200 fails the seeding at once, before the test under way
            // opens any screen.
            assertTrue(response.body().string().contains("20200"));
        }
    }

    @Test
    public void theLastWatchedLessonResumesWhereTheUserStopped() throws Exception {
        buyer("13500000001");
        watched("1112", "95");
        CurriculumVideoPlaying activity = open(intent("1"));
        // Waits for 94 s against the stored 95, which allows one second of slack.
        waitFor(() -> seconds(activity) >= 94);
        player(activity).findViewById(R.id.tv_player_play).performClick();
        // After the tap, the player must be playing and still at 94 s or later, so it resumed and
        // did not restart.
        waitFor(() -> playing(activity) && seconds(activity) >= 94);
        assertEquals("1.2 会计要素", text(activity, R.id.tv_VideoTitle));
        assertEquals("会计精讲班", text(activity, R.id.tv_Title));
        assertEquals("¥199.00", text(activity, R.id.tv_Price));
        assertEquals("¥299.00", text(activity, R.id.tv_Old_Price));
        assertEquals("有效期：365天", text(activity, R.id.tv_InDate));
        assertEquals("课纲目录", ((SlidingTabLayout) activity.findViewById(R.id.tablayout)).getTitleView(0).getText());

        player(activity).findViewById(R.id.tv_player_more).performClick();
        // Picking the 1.5x option in the more dialog sets the player's speed to exactly 1.5.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_speed_150).performClick();
        assertEquals(1.5f, player(activity).getCurrentSpeed(), 0);
    }

    @Test
    public void aLessonTappedInTheUnfoldedCatalogueResumesAtItsSavedTime() throws Exception {
        buyer("13500000002");
        watched("1111", "30");
        watched("1112", "20");
        CurriculumVideoPlaying activity = open(intent("1"));
        waitFor(() -> text(activity, R.id.tv_VideoTitle).equals("1.2 会计要素"));
        View catalogue = activity.findViewById(R.id.vp_Course_Details);
        tapRow(catalogue, "1.1 会计的概念");
        // Lesson 1.1 resumes at 29 s or later from its 30 s record, even though lesson 1.2 was
        // showing first.
        waitFor(() -> text(activity, R.id.tv_VideoTitle).equals("1.1 会计的概念") && seconds(activity) >= 29);
    }

    @Test
    public void aDownloadedLessonShowsItsTitle() throws Exception {
        buyer("13500000005");
        watched("1112", "1");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "1112.mp4");
        // A real three-byte file is written, so the download record's path exists, unlike the
        // missing-file case in the newer player's test.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        downloaded("1112", file.getPath());
        CurriculumVideoPlaying activity = open(intent("1"));
        waitFor(() -> text(activity, R.id.tv_VideoTitle).equals("1.2 会计要素"));
        player(activity).findViewById(R.id.tv_player_play).performClick();
        waitFor(() -> playing(activity));
    }

    @Test
    public void downloadAndPayBeforeTheClassroomIsBought() throws Exception {
        // The user is signed in but has not bought classroom 2.
        loggedIn("13500000003");
        CurriculumVideoPlaying activity = open(intent("2"));
        waitFor(() -> text(activity, R.id.tv_Title).equals("税法入门班"));
        waitFor(() -> text(activity, R.id.tv_Pay).equals("立即购买"));
        // Download is refused with a toast asking the user to buy the course package first.
        assertToast(activity, R.id.tv_Download, "请先购买课程套餐");
        click(activity, R.id.tv_Pay);
        Intent order = next(activity);
        assertEquals(OrderPayActivity.class.getName(), order.getComponent().getClassName());
        // Pay opens checkout with a goods list that holds classroom 2 alone.
        assertEquals("{\"goods_list\":[{\"classroom_id\":2}]}", order.getStringExtra("goods_list"));
    }

    @Test
    public void afterThePurchaseDownloadOpensAndPayTurnsToCustomerService() throws Exception {
        buyer("13500000004");
        watched("1111", "1");
        CurriculumVideoPlaying activity = open(intent("1"));
        waitFor(() -> text(activity, R.id.tv_Pay).equals("联系客服"));
        click(activity, R.id.tv_Download);
        Intent download = next(activity);
        assertEquals(DownloadVideoActivity.class.getName(), download.getComponent().getClassName());
        // The classroom id arrived as the string "1" and is passed on as the int extra 1.
        assertEquals(1, download.getIntExtra("classroom_id", 0));
        click(activity, R.id.tv_Pay);
        // After the purchase, the pay button opens a web page in place of checkout.
        assertEquals(WebActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
