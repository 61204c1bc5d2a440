/*
 * Covers the combo detail screen and the lesson screens reached from it: the header, three tabs,
 * the bottom purchase sheet and the share button, and, for a bought combo, download, the lesson
 * catalogue, the lesson sheet and the extras for the player. combo() opens combo 2 and waits for
 * its validity line, tab switches tabs by clicking the title's container, and page reads the view
 * of the pager's current page. With loggedIn the download is refused until purchase, while the
 * seed token's account sees the combo as bought. A last case opens the lesson sheet directly
 * without buying.
 */
package com.peldavia.yuanda.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.ShareBean;
import com.peldavia.yuanda.ui.activity.ComboDetailActivity;
import com.peldavia.yuanda.ui.activity.DownloadVideoActivity;
import com.peldavia.yuanda.ui.activity.LessonCatalogueActivity;
import com.peldavia.yuanda.ui.activity.LessonPlayVideoActivity;
import com.peldavia.yuanda.ui.activity.LessonSheetActivity;
import com.peldavia.yuanda.ui.activity.OrderPayActivity;
import com.peldavia.yuanda.ui.activity.WebActivity;
import com.peldavia.yuanda.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ComboTest extends CourseTest {

    /** Combo 2 as a row of the 套餐 tab opens it, once its first classroom has loaded. */
    static Activity combo() throws Exception {
        // The validity text only appears once the first classroom's detail is shown, so waiting on
        // it puts every later assert after that reply.
        Activity activity = open(ComboDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "2"));
        waitFor(() -> text(activity, R.id.tv_InDate).equals("有效期：365天"));
        return activity;
    }

    static void tab(Activity activity, int index) {
        ((View) activity.<SlidingTabLayout>findViewById(R.id.tablayout).getTitleView(index).getParent()).performClick();
        idleFor(0);
    }

    static View page(Activity activity, int id) {
        ViewPager pager = activity.findViewById(id);
        // Returns the root view of the fragment that the adapter gives for the pager's current
        // position.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void comboTabsSheetAndCheckout() throws Exception {
        loggedIn("13900000902");
        Activity activity = combo();
        assertEquals("¥99.00", text(activity, R.id.tv_count_price_detail));
        // The first two children of the tag row are read and compared joined, so both tags and
        // their order are checked at once.
        assertEquals("精讲真题", ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_Tag)).getChildAt(0)).getText() + "" + ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_Tag)).getChildAt(1)).getText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_free).getVisibility());
        SlidingTabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals("课程详情课纲目录授课老师", tabs.getTitleView(0).getText() + "" + tabs.getTitleView(1).getText() + tabs.getTitleView(2).getText());
        ViewPager pager = activity.findViewById(R.id.vp_Course_Details);
        assertTrue(((TextView) page(activity, R.id.vp_Course_Details)).getText().toString().contains("会计与税法一站式备考"));
        tab(activity, 1);
        assertEquals(1, pager.getCurrentItem());
        // The catalogue tab lists the courses of the combo's first classroom, in order.
        assertEquals("会计基础,财务报表", rows((RecyclerView) page(activity, R.id.vp_Course_Details), R.id.tv_course_name));
        tab(activity, 2);
        assertEquals("王老师", ((TextView) page(activity, R.id.vp_Course_Details).findViewById(R.id.tv_teacher_name)).getText().toString());

        click(activity, R.id.tv_Download);
        // Without a purchase, the download button only shows the buy-first toast and starts no
        // screen.
        assertEquals("请先购买课程套餐", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_Customer_Service);
        assertEquals(WebActivity.class.getName(), next(activity).getComponent().getClassName());

        // The sheet opens with the first classroom selected, so the prices shown are that
        // classroom's own ¥199 and ¥299.
        click(activity, R.id.tv_show_bottom);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom_view).getVisibility());
        assertEquals("初级会计全科套餐", text(activity, R.id.tv_combo_name));
        assertEquals("¥199", text(activity, R.id.tv_count_price));
        assertEquals("¥299", text(activity, R.id.tv_old_price));
        assertEquals("会计基础,财务报表", rows(activity.findViewById(R.id.rv_lesson_list), R.id.tv_name));
        // rows joins cells with commas and keeps empty ones, so "免费," means the second lesson's
        // state text is empty.
        assertEquals("免费,", rows(activity.findViewById(R.id.rv_lesson_list), R.id.tv_state));
        activity.findViewById(R.id.tv_pay_order).performClick();
        // Paying with one classroom selected sends a goods_list JSON that names only classroom 1.
        assertEquals("{\"goods_list\":[{\"classroom_id\":1}]}", next(activity).getStringExtra("goods_list"));
        // Both classrooms selected: the sheet totals them.
        ((ViewGroup) activity.findViewById(R.id.fl_flowlayout)).getChildAt(1).performClick();
        // The second classroom thus adds ¥99 to both prices: 199+99=298 now and 299+99=398 before.
        assertEquals("¥298 ¥398", text(activity, R.id.tv_count_price) + " " + text(activity, R.id.tv_old_price));
        // Tapping the dimmed mask behind the sheet hides the sheet again.
        activity.findViewById(R.id.v_mask).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom_view).getVisibility());

        // The storage permission is granted first so the share can run through to its success
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.iv_share);
        waitForToast("分享成功");
    }

    @Test
    public void shareBeforeTheComboHasLoadedDoesNothing() throws Exception {
        // The server knows no combo 99, so its detail never arrives.
        Activity activity = open(ComboDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "99"));
        // Half a second of idling gives the detail request for the unknown combo its chance to
        // come back empty before share is tapped.
        idleFor(500);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.iv_share);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void boughtComboDownloadsAndOpensTheLessonCatalogue() throws Exception {
        AppUtils.saveToken(seedToken());
        Activity activity = combo();
        // Download works once the buy status has arrived.
        Intent[] started = new Intent[1];
        // The tap is repeated on every poll because, until the buy status arrives, it only shows a
        // toast. The one-slot array lets the lambda hand the started Intent out.
        waitFor(() -> {
            click(activity, R.id.tv_Download);
            return (started[0] = next(activity)) != null;
        });
        Intent download = started[0];
        assertEquals(DownloadVideoActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(1, download.getIntExtra("classroom_id", 0));
        // The chapter extra carries the whole chapter list, two chapters for classroom 1.
        assertEquals(2, ((List<?>) download.getSerializableExtra("chapter")).size());

        // The catalogue tab tapped again opens the whole lesson catalogue.
        tab(activity, 1);
        // The first tap selects the catalogue tab; only the second, on the tab already selected,
        // starts the catalogue screen.
        tab(activity, 1);
        Intent intent = next(activity);
        // The share data passed on carries the combo's name as its title.
        assertEquals("初级会计全科套餐", ((ShareBean) intent.getSerializableExtra("share_data")).getShareTitle());
        Activity catalogue = open(intent);
        SlidingTabLayout tabs = catalogue.findViewById(R.id.tablayout);
        // The catalogue builds one tab per classroom only after its data loads, hence the wait for
        // two tabs.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("会计精讲班税法入门班", tabs.getTitleView(0).getText() + "" + tabs.getTitleView(1).getText());
        click(catalogue, R.id.ll_lesson_statisitc);
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.ll_statistic).getVisibility());
        click(catalogue, R.id.iv_close_statistic);
        assertEquals(View.GONE, catalogue.findViewById(R.id.ll_statistic).getVisibility());
        ((View) tabs.getTitleView(1).getParent()).performClick();
        idleFor(0);
        // The second classroom's page starts with its own first chapter.
        assertEquals("税法总论", ((TextView) ((ViewGroup) page(catalogue, R.id.vp_lesson_catague)).getChildAt(0)).getText().toString());
        ((View) tabs.getTitleView(0).getParent()).performClick();
        idleFor(0);
        ((ViewGroup) page(catalogue, R.id.vp_lesson_catague)).getChildAt(0).performClick();
        // Tapping the first classroom's first entry starts the lesson sheet, and paidStatus "1"
        // passes on that the combo is bought.
        Intent sheetIntent = next(catalogue);
        assertEquals("1", sheetIntent.getStringExtra("paidStatus"));

        Activity sheet = open(sheetIntent);
        waitFor(() -> text(sheet, R.id.tv_lesson_sheet_title).equals("会计基础"));
        RecyclerView chapters = sheet.findViewById(R.id.rv_lesson_chapter);
        assertEquals("第一章 总论,第二章 会计科目", rows(chapters, R.id.tv_course_name));
        ((ViewGroup) row(chapters, 0).findViewById(R.id.ll_chapters)).getChildAt(1).performClick();
        Intent lesson = next(sheet);
        assertEquals(LessonPlayVideoActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(1, lesson.getIntExtra("classroomId", 0));
        assertEquals(11, lesson.getIntExtra("courseId", 0));
        assertEquals("111", lesson.getStringExtra("chapterId"));
        assertEquals("1112", lesson.getStringExtra("itemId"));
        click(sheet, R.id.img_Back);
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void lessonSheetBeforeBuying() throws Exception {
        ShareBean share = new ShareBean();
        // Opened directly with an empty ShareBean rather than through the catalogue, so no
        // purchase lies behind it.
        Activity sheet = open(LessonSheetActivity.createIntent(RuntimeEnvironment.getApplication(), "1", "11", "0", share));
        waitFor(() -> text(sheet, R.id.tv_lesson_sheet_title).equals("会计基础"));
        ViewGroup lessons = row(sheet.findViewById(R.id.rv_lesson_chapter), 0).findViewById(R.id.ll_chapters);
        // Only the first lesson is marked as a preview. The second is refused with a buy-first
        // toast, while the preview starts a lesson with item 1111.
        assertEquals("试看", ((TextView) lessons.getChildAt(0).findViewById(R.id.tv_lesson_state)).getText().toString());
        lessons.getChildAt(1).performClick();
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        lessons.getChildAt(0).performClick();
        assertEquals("1111", next(sheet).getStringExtra("itemId"));
        assertFalse(sheet.isFinishing());
    }
}
