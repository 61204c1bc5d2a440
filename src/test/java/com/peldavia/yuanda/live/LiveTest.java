/*
 * Drives the live-class screens against the test server. It covers the live list with its subject
 * and type filters, sign-in and purchase checks on the study button, and a running room's chat,
 * announcement tab and chat-socket reconnect. It also covers buying a combo from the room, the
 * user's own lives after a purchase, and a course page whose sessions are a replay and one not yet
 * started. The private helpers build on each other: liveList opens the list, study taps a row,
 * room opens the started play screen, and say and chatShows send a chat line and check for it.
 */
package com.peldavia.yuanda.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.RecordsTest;
import com.peldavia.yuanda.ui.activity.LiveActivity;
import com.peldavia.yuanda.ui.activity.LiveListActivity;
import com.peldavia.yuanda.ui.activity.LivePlayActivity;
import com.peldavia.yuanda.ui.activity.LoGoSignInActivity;
import com.peldavia.yuanda.ui.activity.MyLiveActivity;
import com.peldavia.yuanda.ui.activity.OrderPayActivity;
import com.peldavia.yuanda.ui.fragment.LiveAnncFragment;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.video.AliyunVodPlayerView;
import com.peldavia.yuanda.video.ScreenMode;

import org.java_websocket.WebSocket;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Live list rows: 0 paid classroom 4 (session 42 live now), 1 free 7 (71 live now), 2 free 8 (nothing live now). */
public class LiveTest extends RecordsTest {

    @After
    public void signOut() {
        // The guest test sets this static flag to true, and a static field outlives each test
        // instance, so it is reset after every test to keep later tests signed in as normal users.
        AppUtils.isGuest = false;
    }

    /**
     * Turns guest mode off before signing in and returns the server's user record, so callers can
     * read its nickname or phone.
     */
    private static Store.User signIn(String phone) {
        AppUtils.isGuest = false;
        return loggedIn(phone);
    }

    /**
     * Waits for all three rows described in the class comment, so tests can address rows by the
     * fixed positions 0 to 2.
     */
    private static LiveListActivity liveList() throws Exception {
        LiveListActivity list = fromMain("直播");
        waitFor(() -> rows(list.findViewById(R.id.rv_Live)) == 3);
        return list;
    }

    /**
     * Clicks the study button of the row at an adapter position; both the live list and the
     * my-lives screen use rv_Live, so it serves both.
     */
    private static void study(Activity activity, int position) {
        rowText(activity.findViewById(R.id.rv_Live), position, R.id.tv_Study);
        ((RecyclerView) activity.findViewById(R.id.rv_Live)).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_Study).performClick();
    }

    /**
     * Taps an item in the drop-down list of the popup shown most recently, which is how the
     * subject and type filters are chosen.
     */
    private static void pick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = popup.getContentView().findViewById(R.id.recycle_droplist);
        // The popup's list is measured and laid out by hand at 500 by 2000 pixels, because
        // RecyclerView only creates view holders during layout and the holder lookup would
        // otherwise return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 500, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Opens the play screen that the given activity started, then waits until its header is filled
     * before returning it.
     */
    private static LivePlayActivity room(Activity from) throws Exception {
        LivePlayActivity room = open(waitForStart(from, LivePlayActivity.class));
        // The shown count is the intent's online_num plus one: an online_num of 3 gives "4人在线",
        // and a missing extra defaults to 0 and gives "1人在线".
        String online = (room.getIntent().getIntExtra("online_num", 0) + 1) + "人在线";
        waitFor(() -> text(room, R.id.tv_Online_Number).equals(online) && !text(room, R.id.tv_Title).isEmpty());
        return room;
    }

    private static void say(LivePlayActivity room, String words) {
        type(room, R.id.et_chat, words);
        click(room, R.id.tv_send);
    }

    /**
     * An empty chat returns false before rowText runs, so the last-row index never becomes -1;
     * otherwise only the newest row is compared, exactly.
     */
    private static boolean chatShows(LivePlayActivity room, String line) {
        RecyclerView chat = room.findViewById(R.id.rv_chat);
        return rows(chat) > 0 && rowText(chat, rows(chat) - 1, R.id.tv_dropdown_item).equals(line);
    }

    @Test
    public void listBySubjectAndType() throws Exception {
        LiveListActivity list = liveList();
        RecyclerView rv = list.findViewById(R.id.rv_Live);
        assertEquals("全部", text(list, R.id.tv_Type));
        // Row 0 is the paid classroom and shows a price, while row 1 is free.
        assertEquals("¥199.00", rowText(rv, 0, R.id.tv_live_info));
        assertEquals("免费", rowText(rv, 1, R.id.tv_live_info));
        click(list, R.id.tv_Subject_Name);
        // Subject item 1 leaves one row, the classroom 8 course.
        pick(1);
        waitFor(() -> rows(rv) == 1);
        assertEquals("财会金融", text(list, R.id.tv_Subject_Name));
        assertEquals("初级会计 直播答疑", rowText(rv, 0, R.id.tv_live_name));
        click(list, R.id.tv_Subject_Name);
        // Subject item 0 brings back two rows, and type item 2 then narrows them to the single
        // paid row, classroom 4.
        pick(0);
        waitFor(() -> rows(rv) == 2);
        click(list, R.id.tv_Type);
        pick(2);
        waitFor(() -> rows(rv) == 1);
        assertEquals("付费", text(list, R.id.tv_Type));
        assertEquals("二级建造师 施工管理 直播班", rowText(rv, 0, R.id.tv_live_name));
    }

    @Test
    public void guestsSignInFirstAndPaidLivesNeedBuying() throws Exception {
        // An empty token plus the guest flag make the user a guest for this test only.
        AppUtils.saveToken("");
        AppUtils.isGuest = true;
        LiveListActivity list = liveList();
        // The free row sends a guest to the sign-in screen.
        study(list, 1);
        assertEquals(LoGoSignInActivity.class.getName(), next(list).getComponent().getClassName());
        study(list, 0);
        waitForToast("请先购买该直播课程");
        // The paid row only toasts, asking the user to buy the course first, and starts no further
        // activity.
        assertEquals(null, next(list));
    }

    @Test
    public void runningSessionWithChatAnnouncementsAndReconnect() throws Exception {
        Store.User user = signIn("13900001001");
        LiveListActivity list = liveList();
        study(list, 1);
        LivePlayActivity room = room(list);
        // Row 1's room carries classroom 7 and the stream of session 71, matching the class
        // comment.
        assertEquals("7", room.getIntent().getStringExtra("classroom_id"));
        assertTrue(room.getIntent().getStringExtra("play_url").endsWith("/live/room-71.flv"));
        assertEquals("一级建造师 工程经济 公开课", text(room, R.id.tv_Title));
        // The play button shows the pause label, so the stream is already playing when the room
        // opens.
        assertEquals("暂停", text(room, R.id.tv_player_play));
        String me = user.info.get("nickname").getAsString();
        say(room, "老师好");
        // Chat lines show the sender's nickname, a full-width colon, then the message.
        waitFor(() -> chatShows(room, me + "：老师好"));

        ((ViewPager) room.findViewById(R.id.vp_Chat)).setCurrentItem(2);
        String notice = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveAnncFragment) notice = ((TextView) f.getView()).getText().toString();
        }
        assertEquals("公开课免费观看，欢迎在讨论区提问。", notice);

        // Closing every server-side socket forces a disconnect, and the wait confirms that room-71
        // has no members before the next send.
        for (WebSocket socket : server.chat.getConnections()) socket.close();
        waitFor(() -> server.chat.online("room-71") == 0);
        say(room, "还在吗");
        // A message sent while disconnected only raises a toast and is not echoed into the chat.
        assertEquals("服务器已断开，请稍后再试", ShadowToast.getTextOfLatestToast());
        // The room reconnects with no test action, so the next message goes through and is echoed.
        waitFor(() -> server.chat.online("room-71") > 0);
        say(room, "又连上了");
        waitFor(() -> chatShows(room, me + "：又连上了"));
        room.finish();
    }

    @Test
    public void buyACombo() throws Exception {
        signIn("13900001002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        LiveListActivity list = liveList();
        study(list, 1);
        LivePlayActivity room = room(list);
        ViewGroup content = room.findViewById(android.R.id.content);
        // The recommend view is the last child added to the activity's content frame and has no id
        // of its own.
        View recommend = content.getChildAt(content.getChildCount() - 1);
        ViewGroup tags = room.findViewById(R.id.fl_flowlayout);
        // Both combo tags must be loaded before the panel is opened.
        waitFor(() -> tags.getChildCount() == 2);
        recommend.performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_select_live_combo).getVisibility());
        click(room, R.id.tv_pay_order);
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        tags.getChildAt(0).performClick();
        // Tag 0 alone totals 199.00; tapping tag 1 as well makes 398.00, against an original price
        // of 598.00.
        assertEquals("¥199.00", text(room, R.id.tv_count_price));
        tags.getChildAt(1).performClick();
        assertEquals("¥398.00", text(room, R.id.tv_count_price));
        assertEquals("¥598.00", text(room, R.id.tv_old_price));
        click(room, R.id.tv_pay_order);
        Intent checkout = waitForStart(room, OrderPayActivity.class);
        // The checkout intent carries a JSON goods list with classroom 4 and then classroom 1.
        assertEquals("{\"goods_list\":[{\"classroom_id\":4},{\"classroom_id\":1}]}", checkout.getStringExtra("goods_list"));
        OrderPayActivity pay = open(checkout);
        waitFor(() -> rows(pay.findViewById(R.id.rv_Goods)) == 2);
        room.finish();
    }

    @Test
    public void myLivesAndABoughtLive() throws Exception {
        Store.User user = signIn("13900001003");
        JsonArray bought = new JsonArray();
        bought.add("4");
        // The purchase is written straight into the server store under its lock, so the user owns
        // classroom 4 without going through checkout.
        synchronized (server.store) {
            server.data().getAsJsonObject("purchases").add(user.phone(), bought);
        }
        MyLiveActivity mine = fromMain("我的直播");
        RecyclerView rv = mine.findViewById(R.id.rv_Live);
        waitFor(() -> rows(rv) == 1);
        assertEquals("二级建造师 施工管理 直播班", rowText(rv, 0, R.id.tv_live_name));
        assertEquals("共3场直播", rowText(rv, 0, R.id.tv_live_info));
        study(mine, 0);
        Intent live = waitForStart(mine, LivePlayActivity.class);
        // Study on the bought classroom opens session 42, the session that is live now.
        assertEquals("42", live.getStringExtra("live_id"));
        assertEquals("4", live.getStringExtra("classroom_id"));

        // Once bought, paid row 0 of the main list opens the room instead of raising the buy
        // toast.
        LiveListActivity list = liveList();
        study(list, 0);
        assertEquals("42", waitForStart(list, LivePlayActivity.class).getStringExtra("live_id"));
    }

    @Test
    public void nothingLiveNowOpensTheCoursePageAndItsReplay() throws Exception {
        signIn("13900001004");
        LiveListActivity list = liveList();
        study(list, 2);
        // With nothing live, the study button opens the course page for live id 82 instead of the
        // room.
        Intent intent = waitForStart(list, LiveActivity.class);
        assertEquals("82", intent.getStringExtra("live_id"));
        LiveActivity course = open(intent);
        RecyclerView sessions = course.findViewById(R.id.rv_live_sessions);
        waitFor(() -> rows(sessions) == 2);
        assertEquals("初级会计 直播答疑", text(course, R.id.tv_Title));
        assertEquals("初级会计实务的考前答疑。", text(course, R.id.tv_live_intro));
        // The first session offers a replay and the second is marked not started.
        assertTrue(rowText(sessions, 0, R.id.tv_dropdown_item).endsWith("回放"));
        assertTrue(rowText(sessions, 1, R.id.tv_dropdown_item).endsWith("未开始"));
        sessions.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A session that has not started only toasts and opens nothing.
        assertEquals("直播未开始", ShadowToast.getTextOfLatestToast());
        sessions.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The replay starts the play screen with the replay tag and session 81's mp4 address.
        Intent replay = next(course);
        assertEquals("回放", replay.getStringExtra("tag"));
        assertTrue(replay.getStringExtra("play_url").endsWith("/replay/81.mp4"));

        // The socket count is taken before opening, so the test can show that a replay adds no
        // chat connection.
        int sockets = server.chat.getConnections().size();
        LivePlayActivity room = open(replay);
        waitFor(() -> text(room, R.id.tv_Title).equals("初级会计 直播答疑"));
        AliyunVodPlayerView player = room.findViewById(R.id.ali_PlayVideo);
        // A replay opens full screen with the tabs hidden, and its button reads play, so it does
        // not start playing by itself.
        assertEquals(ScreenMode.Full, player.getScreenMode());
        assertEquals(View.INVISIBLE, room.findViewById(R.id.tablayout).getVisibility());
        assertEquals("播放", text(room, R.id.tv_player_play));
        assertEquals(sockets, server.chat.getConnections().size());
        room.findViewById(R.id.iv_player_back).performClick();
        assertTrue(room.isFinishing());
    }
}
