/*
 * The catalogue tab renders courses, their chapters and their lessons through a subclass of
 * MyVideoPlayAdapter. The host activity must implement MyVideoPlayAdapter.ItemSelectListener,
 * since onCreateView casts it, and lesson selection is forwarded there. A child click flips a
 * course's unfold flag and redraws that row. setPurchaseState redraws every row so the lesson
 * labels follow the purchase state.
 */
package com.peldavia.yuanda.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean;
import com.peldavia.yuanda.bean.CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean;
import com.peldavia.yuanda.ui.adapter.MyVideoPlayAdapter;

import java.util.List;

/**
 * The catalogue tab of a course page. A lesson tap goes to the host activity, which implements
 * MyVideoPlayAdapter.ItemSelectListener; before the classroom is bought, free lessons read "试看".
 */
public class CourseCatalogueFragment extends Fragment {

    /**
     * Stays 0 until setPurchaseState changes it, so a fresh fragment labels lessons as if the
     * classroom were unbought.
     */
    private int purchaseState;
    private final MyVideoPlayAdapter adapter = new MyVideoPlayAdapter(R.layout.course_catalogue_item, null) {
        @Override
        protected void bindLesson(View row, TextView state, CourseBean course, ChapterBean chapter, ListBean item, int position) {
            super.bindLesson(row, state, course, chapter, item, position);
            // Replaces the base label only for a free lesson with no local video while unbought;
            // bought classrooms and downloaded lessons keep the base text.
            if (purchaseState == 0 && item.isFree() && item.getLocalVideo() == null) state.setText("试看");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        adapter.setItemSelectListener((MyVideoPlayAdapter.ItemSelectListener) getActivity());
        // Any child click in a course row flips its unfold flag; notifyItemChanged rebinds just
        // that row so its chapters show or hide.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            CourseBean course = adapter.getItem(position);
            course.setUnfold(!course.isUnfold());
            adapter.notifyItemChanged(position);
        });
        return list;
    }

    /**
     * Replaces the adapter's data; it works before the view exists because the adapter is created
     * with the fragment.
     */
    public void setCourseList(List<CourseBean> courses) {
        adapter.setNewData(courses);
    }

    /** 0 not bought. */
    public void setPurchaseState(int state) {
        purchaseState = state;
        // A full refresh is needed because every lesson row's label depends on this value.
        adapter.notifyDataSetChanged();
    }
}
