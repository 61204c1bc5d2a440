/*
 * Tests the my-course player, started with a classroom id string. It covers progress carried
 * across sessions, moving on to the next lesson, picking a lesson in the episode panel, refusing
 * paid lessons of a classroom that was not bought, wifi-only play on mobile data, and back leaving
 * full screen first. Where a session must end before the next begins, the test drives the activity
 * through an ActivityController, so pause, stop and destroy run in that order.
 */
package com.peldavia.yuanda.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.aliyun.player.AliPlayerFactory;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.MyVideoPlayActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MyVideoPlayTest extends VideoTest {

    /** As my courses starts it: the classroom id as a string. */
    static Intent intent(String classroomId) {
        return new Intent(RuntimeEnvironment.getApplication(), MyVideoPlayActivity.class).putExtra("classroom_id", classroomId);
    }

    @Test
    public void progressSavedInOneSessionComesBackInTheNext() {
        buyer("13700000001");
        ActivityController<MyVideoPlayActivity> first = Robolectric.buildActivity(MyVideoPlayActivity.class, intent("1")).setup();
        waitFor(() -> playing(first.get()));
        assertEquals("1.1 会计的概念", text(first.get(), R.id.tv_VideoTitle));
        // Plays for 40 s before the first session is torn down.
        idleFor(40000);
        first.pause().stop().destroy();

        // A fresh token for the same user is saved before the second session opens.
        AppUtils.saveToken(server.store.newToken(server.store.byPhone("13700000001")));
        ActivityController<MyVideoPlayActivity> second = Robolectric.buildActivity(MyVideoPlayActivity.class, intent("1")).setup();
        // The second session resumes the same lesson at 39 s or later.
        waitFor(() -> playing(second.get()) && seconds(second.get()) >= 39);
        assertEquals("1.1 会计的概念", text(second.get(), R.id.tv_VideoTitle));
    }

    @Test
    public void theNextLessonPlaysWhenOneEnds() throws Exception {
        buyer("13700000002");
        // The player factory's duration is set to 20 s, so 21 s of idling runs past the end of
        // lesson 1.1.
        AliPlayerFactory.duration = 20000;
        MyVideoPlayActivity activity = open(intent("1"));
        waitFor(() -> playing(activity));
        idleFor(21000);
        waitFor(() -> text(activity, R.id.tv_VideoTitle).equals("1.2 会计要素") && playing(activity));
    }

    @Test
    public void aLessonPickedInTheEpisodePanelPlays() throws Exception {
        buyer("13700000003");
        MyVideoPlayActivity activity = open(intent("1"));
        waitFor(() -> playing(activity));
        player(activity).findViewById(R.id.tv_player_episode).performClick();
        android.view.View panel = ShadowDialog.getLatestDialog().findViewById(R.id.rv_video_list);
        // Course, chapter and lesson rows are tapped in turn to drill down to lesson 1.2.
        tapRow(panel, "财务报表");
        tapRow(panel, "第一章 资产负债表");
        tapRow(panel, "1.2 编制方法");
        waitFor(() -> text(activity, R.id.tv_VideoTitle).equals("1.2 编制方法") && playing(activity));
    }

    @Test
    public void paidLessonsOfAClassroomNotBoughtAreRefused() throws Exception {
        loggedIn("13700000004");
        MyVideoPlayActivity activity = open(intent("2"));
        // Lesson 1.1 of classroom 2 plays without a purchase.
        waitFor(() -> playing(activity));
        assertEquals("1.1 税收的特征", text(activity, R.id.tv_VideoTitle));
        tapRow(activity.findViewById(R.id.rv_Video_List), "税法总论");
        tapRow(activity.findViewById(R.id.rv_Video_List), "第一章 税收概述");
        tapRow(activity.findViewById(R.id.rv_Video_List), "1.2 税法要素");
        // Lesson 1.2 is refused with a toast and the title stays on 1.1.
        waitForToast("请先购买课程");
        assertEquals("1.1 税收的特征", text(activity, R.id.tv_VideoTitle));
    }

    @Test
    public void onMobileDataWithWifiOnlyPlayTheLessonIsNotStreamed() throws Exception {
        buyer("13700000005");
        AppUtils.saveString("WIFIPlay", "1");
        // Only create() is run, not setup(), so the network type can be set while the activity is
        // not yet started.
        MyVideoPlayActivity activity = Robolectric.buildActivity(MyVideoPlayActivity.class, intent("1")).create().get();
        AppUtils.networkType = 0;
        waitForToast("请在设置中允许流量播放");
        idleFor(2000);
        assertFalse(playing(activity));
    }

    @Test
    public void backLeavesFullScreenFirst() throws Exception {
        buyer("13700000006");
        MyVideoPlayActivity activity = open(intent("1"));
        player(activity).findViewById(R.id.tv_player_full).performClick();
        assertEquals(ScreenMode.Full, player(activity).getScreenMode());
        // The first back only returns the player to small mode and leaves the activity open; the
        // second back finishes it.
        click(activity, R.id.img_Back);
        assertEquals(ScreenMode.Small, player(activity).getScreenMode());
        assertFalse(activity.isFinishing());
        click(activity, R.id.img_Back);
        assertTrue(activity.isFinishing());
    }
}
