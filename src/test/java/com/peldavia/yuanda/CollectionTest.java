/*
 * Checks the favourites screen end to end: a question is added as a favourite by a direct post,
 * and a teacher is followed through the teacher screen. Each tab of the favourites screen is then
 * expected to list exactly that one entry. Opening the listed teacher again shows it still
 * followed, and tapping the follow text there undoes it.
 */
package com.peldavia.yuanda;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldavia.yuanda.ui.activity.MyCollectionActivity;
import com.peldavia.yuanda.ui.activity.TeacherActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CollectionTest extends RecordsTest {

    /** The list of tab `index` of my favourites. */
    private static RecyclerView tab(MyCollectionActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.vp_Collection)).setCurrentItem(index);
        idleFor(0);
        // The fragment is taken by its position in the fragment manager's list, so this relies on
        // the pages being added in tab order. Its root view is cast straight to the list.
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void collectionTabsShowCollectedQuestionsAndFollowedTeachers() throws Exception {
        loggedIn("13900001221");
        post("/mv1/user/favorite-exam", "question_id", "501", "status", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class).putExtra("teacher_id", "2");
        TeacherActivity teacher = open(intent);
        waitFor(() -> text(teacher, R.id.tv_Follow).equals("关注"));
        assertEquals("李老师", text(teacher, R.id.tv_Name));
        click(teacher, R.id.tv_Follow);
        // The follow text changing is the sign that the follow took effect, so the favourites
        // screen is opened only after it.
        waitFor(() -> text(teacher, R.id.tv_Follow).equals("已关注"));

        MyCollectionActivity collection = fromMain("我的收藏");
        RecyclerView questions = tab(collection, 0);
        waitFor(() -> rows(questions) == 1);
        assertEquals("建设工程法律关系的客体不包括（）。", rowText(questions, 0, R.id.tv_Name));
        RecyclerView teachers = tab(collection, 1);
        waitFor(() -> rows(teachers) == 1);
        assertEquals("李老师", rowText(teachers, 0, R.id.tv_Name));
        teachers.findViewHolderForAdapterPosition(0).itemView.performClick();
        TeacherActivity again = open(waitForStart(collection, TeacherActivity.class));
        waitFor(() -> text(again, R.id.tv_Follow).equals("已关注"));
        click(again, R.id.tv_Follow);
        waitFor(() -> text(again, R.id.tv_Follow).equals("关注"));
    }
}
