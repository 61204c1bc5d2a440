/*
 * Exercises the newer course-video player opened from the main screen. It covers a guest's timed
 * preview, the watch record sent when the user leaves, streaming when a recorded download file is
 * missing, and refusing to stream on mobile data when wifi-only play is set. lastWatched reads the
 * record straight from the test server with its own OkHttp client and the saved token, so the
 * assertions see what the server stored and not what the screen shows.
 */
package com.peldavia.yuanda.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.CurriculumVideoPlayingNew;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CurriculumVideoPlayingNewTest extends VideoTest {

    @Test
    public void aGuestWatchesAPreviewOfTheFirstLesson() throws Exception {
        AppUtils.saveToken("");
        AppUtils.isGuest = true;
        CurriculumVideoPlayingNew activity = fromMain("课程视频");
        waitFor(() -> playing(activity));
        assertEquals("1.1 会计的概念", text(activity, R.id.tv_VideoTitle));
        SlidingTabLayout tabs = activity.findViewById(R.id.tablayout);
        // There are three tabs, and the catalogue sits at index 1.
        assertEquals(3, tabs.getTabCount());
        assertEquals("课纲目录", tabs.getTitleView(1).getText());
        // Idles two seconds past the preview limit, after which playback has stopped and the
        // sign-in tip is showing.
        idleFor(AliyunVodPlayerView.GUEST_PREVIEW_MS + 2000);
        assertFalse(playing(activity));
        assertEquals("试看结束，登录后观看完整课程", text(activity, R.id.tv_player_tip));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_player_tip).getVisibility());
    }

    @Test
    public void leavingReportsOnlyALessonThatPlayed() throws Exception {
        buyer("13400000002");
        // Seeds records of 70 s for lesson 1111 and 20 s for lesson 1112.
        CurriculumVideoPlayingTest.watched("1111", "70");
        CurriculumVideoPlayingTest.watched("1112", "20");
        ActivityController<CurriculumVideoPlayingNew> unplayed = Robolectric.buildActivity(CurriculumVideoPlayingNew.class, entry("课程视频")).setup();
        waitFor(() -> text(unplayed.get(), R.id.tv_VideoTitle).equals("1.1 会计的概念"));
        // The first activity is torn down without playing, and the wait for OkGo's dispatcher to
        // go idle lets any report sent on leaving reach the server first.
        unplayed.pause().stop().destroy();
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0);
        // The record still names 1112 at 20.0 s, even though lesson 1111 was on screen, so leaving
        // without playback changed nothing.
        assertTrue(lastWatched().contains("\"item_id\":\"1112\",\"chapter_time\":\"20.0\""));

        ActivityController<CurriculumVideoPlayingNew> played = Robolectric.buildActivity(CurriculumVideoPlayingNew.class, entry("课程视频")).setup();
        waitFor(() -> text(played.get(), R.id.tv_VideoTitle).equals("1.1 会计的概念"));
        player(played.get()).findViewById(R.id.tv_player_play).performClick();
        idleFor(5000);
        played.pause().stop().destroy();
        // After about 5 s of play, leaving records 1111 with a time that starts with "5.", for
        // example 5.0.
        waitFor(() -> lastWatched().contains("\"item_id\":\"1111\",\"chapter_time\":\"5."));
    }

    @Test
    public void aDownloadWhoseFileIsGoneIsStreamed() throws Exception {
        buyer("13400000003");
        // The download record points at a path under the files directory where no file was ever
        // written.
        downloaded("1111", new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.mp4").getPath());
        CurriculumVideoPlayingNew activity = fromMain("课程视频");
        waitFor(() -> text(activity, R.id.tv_VideoTitle).equals("1.1 会计的概念"));
        player(activity).findViewById(R.id.tv_player_play).performClick();
        // Playback still starts, so the missing file falls back to streaming.
        waitFor(() -> playing(activity));
    }

    /** The server's last-watched record of classroom 1 for the signed-in user. */
    private static String lastWatched() {
        Request request = new Request.Builder().url(server.origin() + "/mv1/class-room/last-record?classroom_id=1")
                .header("Authorization", AppUtils.getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            // An IO failure becomes an AssertionError, so the calling test fails without this
            // helper declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void onMobileDataWithWifiOnlyPlayTheLessonIsNotStreamed() throws Exception {
        buyer("13400000001");
        AppUtils.saveString("WIFIPlay", "1");
        CurriculumVideoPlayingNew activity = fromMain("课程视频");
        // The network type is set to 0 after the screen opens; the toast asks the user to allow
        // mobile-data play, and the empty title shows that no lesson was loaded.
        AppUtils.networkType = 0;
        waitForToast("请在设置中允许流量播放");
        assertTrue(text(activity, R.id.tv_VideoTitle).isEmpty());
    }
}
