/*
 * Shared helpers for player tests: they seed what the screens read (a signed-in token, purchases
 * in the server data, finished OkGo download records), then find the AliyunVodPlayerView in an
 * activity's view tree and read its play button and position text. resetPlayer runs after each
 * test to put back two static values that tests may change, the stub player's duration and the
 * guest flag, so they do not carry into the next test.
 */
package com.peldavia.yuanda.video;

import android.app.Activity;
import android.widget.TextView;

import com.aliyun.player.AliPlayerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.AccountTest;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.After;

/** Helpers for the players' tests. */
public abstract class VideoTest extends AccountTest {
    /**
     * Read once when the class loads, so resetPlayer can restore the stub's static duration after
     * any test that changes it.
     */
    static final long DURATION = AliPlayerFactory.duration;

    @After
    public void resetPlayer() {
        AliPlayerFactory.duration = DURATION;
        // Tests that act as a guest would otherwise leave this static flag set for the tests that
        // follow.
        AppUtils.isGuest = false;
    }

    /** The seed user (who bought classroom 1) signed in. */
    static void signIn() {
        AppUtils.saveToken(seedToken());
        AppUtils.isGuest = false;
    }

    /** A new user, signed in, who bought classroom 1. */
    static void buyer(String phone) {
        loggedIn(phone);
        JsonArray bought = new JsonArray();
        bought.add("1");
        server.data().getAsJsonObject("purchases").add(phone, bought);
    }

    /** A finished lesson download of classroom 1, as the download screens record it, with its file at path. */
    static void downloaded(String itemId, String path) {
        Progress progress = new Progress();
        // The tag joins the classroom id and the lesson id, so item "7" gives "1_7"; extra1
        // carries the same two ids as a lesson bean.
        progress.tag = "1_" + itemId;
        progress.status = Progress.FINISH;
        progress.filePath = path;
        progress.extra1 = new Gson().fromJson("{\"classroom_id\":\"1\",\"id\":\"" + itemId + "\"}",
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean.class);
        // replace writes the record into OkGo's download database, where the finished status and
        // filePath mark the lesson as available offline.
        DownloadManager.getInstance().replace(progress);
    }

    /** Taps the catalogue row (course, chapter or lesson) that shows this text. */
    static void tapRow(android.view.View list, String label) {
        idleFor(100);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        list.findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view under list shows label; when several do,
        // the first match is used.
        android.view.View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        idleFor(0);
    }

    static AliyunVodPlayerView player(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static AliyunVodPlayerView find(android.view.View view) {
        // Searches the tree depth-first and returns the first player found, or null when there is
        // none, in which case playing, position and seconds throw.
        if (view instanceof AliyunVodPlayerView) return (AliyunVodPlayerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                AliyunVodPlayerView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The player's play button reads 暂停 while a lesson plays. */
    static boolean playing(Activity activity) {
        return ((TextView) player(activity).findViewById(R.id.tv_player_play)).getText().toString().equals("暂停");
    }

    static String position(Activity activity) {
        return ((TextView) player(activity).findViewById(R.id.tv_player_position)).getText().toString();
    }

    static int seconds(Activity activity) {
        String[] parts = position(activity).split(":");
        // Reads the text as minutes and seconds, so "03:25" gives 3 * 60 + 25 = 205.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
