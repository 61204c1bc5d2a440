/*
 * Plays single lessons opened through LessonPlayVideoActivity.createIntent with classroom, course,
 * chapter and item ids, and checks playback progress, a change of speed, the back button, and
 * refusal for a classroom that was not bought.
 */
package com.peldavia.yuanda.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.LessonPlayVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LessonPlayVideoTest extends VideoTest {

    /**
     * Builds the intent for classroom 1 and course 11, and only the chapter and item vary.
     */
    static LessonPlayVideoActivity open(String chapterId, String itemId) throws Exception {
        Intent intent = LessonPlayVideoActivity.createIntent(RuntimeEnvironment.getApplication(), 1, 11, chapterId, itemId);
        return open(intent);
    }

    @Test
    public void playsTheLessonAndItsSpeedCanBeChanged() throws Exception {
        signIn();
        LessonPlayVideoActivity activity = open("111", "1112");
        waitFor(() -> playing(activity));
        idleFor(3000);
        // After 3 s of idling, at least 2 s must have played.
        assertTrue(seconds(activity) >= 2);

        player(activity).findViewById(R.id.tv_player_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_speed_200).performClick();
        assertEquals(2f, player(activity).getCurrentSpeed(), 0);
        int before = seconds(activity);
        idleFor(4000);
        // At 2x speed, 4 s of idling would cover 8 s of video; the check asks for at least 6 s to
        // leave slack.
        assertTrue(seconds(activity) - before >= 6);

        click(activity, R.id.img_Back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPaidLessonOfAClassroomNotBoughtIsRefused() throws Exception {
        signIn();
        // Lesson 2112 belongs to classroom 2, course 21, which this user has not bought.
        LessonPlayVideoActivity activity = open(LessonPlayVideoActivity.createIntent(RuntimeEnvironment.getApplication(), 2, 21, "211", "2112"));
        waitForToast("请先购买课程");
        idleFor(1000);
        // One more second of idling confirms that playback never started after the toast.
        assertEquals(false, playing(activity));
    }
}
