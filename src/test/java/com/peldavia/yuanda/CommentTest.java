/*
 * Drives the question detail screen reached from my courses. The first test checks paging and
 * posting: a header row plus pages of ten comments, one more page loaded by scrolling to the
 * bottom, and a posted comment appearing at the top after the list reloads. The second test checks
 * three cases: an empty box sends nothing, a blank one is refused with the server's message, and
 * sending without a token leads to the login screen with the expired-token flag. A seeded token is
 * saved before each flow so that the authorised calls succeed.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.ui.activity.LoGoSignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CommentTest extends AccountTest {

    /** The question at this row of the first classroom's 答疑, from my courses on the main screen. */
    private static Activity openQuestion(int index) throws Exception {
        Activity courses = fromMain("我的课程下载");
        RecyclerView rooms = courses.findViewById(R.id.rv_my_course);
        waitFor(() -> rooms.getAdapter().getItemCount() == 3);
        // The first row's action button opens the classroom's question list, whose rows are then
        // picked by index.
        item(rooms, 0).findViewById(R.id.tv_record_action).performClick();
        Activity questions = open(next(courses));
        RecyclerView rv = questions.findViewById(R.id.rv_my_course);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        item(rv, index).performClick();
        return open(next(questions));
    }

    private static View item(RecyclerView rv, int position) {
        // Idling lets the list lay out so a view holder exists at that position; without it the
        // lookup can return null and the click would throw.
        idleFor(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_course_question)).getAdapter().getItemCount();
    }

    private static String comment(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_course_question);
        // Scrolling first makes the row bound, because a position off screen has no view holder to
        // read.
        rv.scrollToPosition(position);
        idleFor(100);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void commentsPagedAndPostingOne() throws Exception {
        com.peldavia.yuanda.utils.AppUtils.saveToken(seedToken());
        Activity activity = openQuestion(0);
        assertEquals("复利终值怎么计算？", text(activity, R.id.tv_answer_content));
        assertEquals("学员小王", text(activity, R.id.tv_name));
        // The header row, then the first page of 10.
        waitFor(() -> count(activity) == 11);
        assertEquals("F=P(1+i)^n，n为计息期数。", comment(activity, 1));
        RecyclerView rv = activity.findViewById(R.id.rv_course_question);
        rv.scrollBy(0, 100000);
        // Scrolling far past the end loads the next page; a count of 12 means that page held one
        // more comment.
        waitFor(() -> count(activity) == 12);

        type(activity, R.id.et_question, "讲得很清楚");
        click(activity, R.id.tv_send);
        // Sending clears the box and reloads from the first page, back to the header plus ten
        // rows, with the new comment first at row 1.
        waitFor(() -> text(activity, R.id.et_question).isEmpty() && count(activity) == 11);
        assertEquals("讲得很清楚", comment(activity, 1));
        assertEquals("学员小安", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
        click(activity, R.id.img_Back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCommentAndNotLoggedIn() throws Exception {
        com.peldavia.yuanda.utils.AppUtils.saveToken(seedToken());
        Activity activity = openQuestion(1);
        idleFor(500);
        // Only the header row: this question has no comments.
        assertEquals(1, count(activity));
        // Nothing typed: nothing is sent.
        click(activity, R.id.tv_send);
        idleFor(500);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Only spaces: the server refuses it.
        type(activity, R.id.et_question, "   ");
        click(activity, R.id.tv_send);
        waitForToast("评论内容不能为空");
        assertEquals(1, count(activity));

        // With an empty token, the send goes to login and the question screen is expected to
        // finish.
        com.peldavia.yuanda.utils.AppUtils.saveToken("");
        type(activity, R.id.et_question, "请问老师");
        click(activity, R.id.tv_send);
        Intent login = waitForStart(activity, LoGoSignInActivity.class);
        assertTrue(login.getBooleanExtra("tokenExpire", false));
        assertTrue(activity.isFinishing());
    }
}
