/*
 * Covers the detail screen of classroom 1, once for a logged-in account that has not bought it and
 * once for the seeded account that has. The unbought path checks prices, the refused lesson tap,
 * the phone button, and the buy button leading through the cart to payment. The bought path checks
 * that the buy button becomes continue-learning and starts the player.
 */
package com.peldavia.yuanda.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.activity.CourseDetailsActivity;
import com.peldavia.yuanda.ui.activity.CurriculumVideoPlaying;
import com.peldavia.yuanda.ui.activity.EditOrderActivity;
import com.peldavia.yuanda.ui.activity.OrderPayActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CourseDetailsTest extends CourseTest {

    /** Classroom 1 as a row of the 单科 tab opens it. */
    static Activity course() throws Exception {
        Activity activity = open(new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("id", 1));
        // Waiting for the lesson count makes sure the detail reply is on screen before any caller
        // asserts on it.
        waitFor(() -> text(activity, R.id.txt_class).equals("课时：5"));
        return activity;
    }

    @Test
    public void buyLeadsThroughTheCartToCheckout() throws Exception {
        loggedIn("13900000901");
        Activity activity = course();
        assertEquals("会计精讲班", text(activity, R.id.toolbar_title));
        assertEquals("¥199.00", text(activity, R.id.txt_now_price));
        assertEquals("¥299.00", text(activity, R.id.txt_original_price));
        assertEquals("有效期：365天", text(activity, R.id.txt_deadline_time));
        RecyclerView courses = activity.findViewById(R.id.recycle_view);
        assertEquals("会计基础,财务报表", rows(courses, R.id.tv_name));
        row(courses, 0).findViewById(R.id.tv_state).performClick();
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.txt_button_a);
        // The phone button starts an Intent whose data is a tel: URI holding the service number.
        assertEquals("tel:4000000000", next(activity).getDataString());

        // The part details have loaded: buying still works.
        click(activity, R.id.txt_button_b);
        Activity cart = open(waitForStart(activity, EditOrderActivity.class));
        RecyclerView list = cart.findViewById(R.id.rv_Cart);
        // Rows only exist after layout, so each poll lays the cart out and checks for one item
        // with its name view bound.
        waitFor(() -> laid(list).getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Goods_Name) != null);
        // The total equals the single classroom's price, since the cart holds only classroom 1.
        assertEquals("合计：¥199.00", text(cart, R.id.tv_Total));
        click(cart, R.id.tv_Settle);
        assertEquals("{\"goods_list\":[{\"classroom_id\":1}]}", waitForStart(cart, OrderPayActivity.class).getStringExtra("goods_list"));
    }

    @Test
    public void boughtCourseContinuesInThePlayer() throws Exception {
        AppUtils.saveToken(seedToken());
        Activity activity = course();
        // The bought status arrives after the detail, so the button text is waited on rather than
        // asserted at once.
        waitFor(() -> text(activity, R.id.txt_button_b).equals("继续学习"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_price).getVisibility());
        assertEquals("会计精讲班", text(activity, R.id.txt_name));
        click(activity, R.id.txt_button_b);
        Intent player = waitForStart(activity, CurriculumVideoPlaying.class);
        assertEquals("1", player.getStringExtra("classroom_id"));
        // Continuing from the buy button opens the player without QuickPlay. The lesson row tap
        // below opens it for the same classroom.
        assertTrue(!player.getBooleanExtra("QuickPlay", false));
        row(activity.findViewById(R.id.recycle_view), 1).findViewById(R.id.tv_state).performClick();
        assertEquals("1", waitForStart(activity, CurriculumVideoPlaying.class).getStringExtra("classroom_id"));
        click(activity, R.id.toolbar_back);
        assertTrue(activity.isFinishing());
    }
}
