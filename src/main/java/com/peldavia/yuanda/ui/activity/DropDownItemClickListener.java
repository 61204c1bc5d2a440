/*
 * Handles a pick in a popup drop-down for one of two screens, fixed by the constructor used. On
 * the course list screen the list holds year labels, and on the my-courses screen it holds
 * subjects. The popup is dismissed first either way. A year pick stores the year, retitles the
 * screen and reloads both course list fragments with the current subject. A subject pick shows the
 * subject name, resets paging to page one, clears the list and requests that page.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.CourseSubjectBean;
import com.peldavia.yuanda.ui.fragment.CourseListFragment;

import java.util.List;

/** A pick in a drop-down: a year of the course list, or a subject of my courses; both lists reload. */
class DropDownItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private CourseListActivity courseList;
    private List<String> years;
    private MyCurriculumActivity curriculum;
    private List<CourseSubjectBean> subjects;
    private final PopupWindow popup;

    DropDownItemClickListener(CourseListActivity activity, List<String> years, PopupWindow popup) {
        this.courseList = activity;
        this.years = years;
        this.popup = popup;
    }

    DropDownItemClickListener(MyCurriculumActivity activity, List<CourseSubjectBean> subjects, PopupWindow popup) {
        this.curriculum = activity;
        this.subjects = subjects;
        this.popup = popup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        popup.dismiss();
        // courseList is set only by the year constructor, so a null value means a subject pick.
        if (courseList != null) {
            String year = years.get(position);
            // Position 0 is the no-year entry and is stored as 0. Every other label must be a
            // plain integer, or parseInt throws NumberFormatException.
            courseList.year = position == 0 ? 0 : Integer.parseInt(year);
            courseList.tvYear.setText(courseList.buildYearTitle(year));
            ((CourseListFragment) courseList.mFragments.get(0)).loadCourses(courseList.subjectId, courseList.year);
            ((CourseListFragment) courseList.mFragments.get(1)).loadCourses(courseList.subjectId, courseList.year);
        } else {
            CourseSubjectBean subject = subjects.get(position);
            curriculum.tvSubjectName.setText(subject.getName());
            // Paging restarts and the old rows are cleared, so the new subject's results replace
            // the list instead of being appended to it.
            curriculum.page = 1;
            curriculum.subjectId = String.valueOf(subject.getId());
            curriculum.adapter.setNewData(null);
            curriculum.presenter.loadCurriculum(1, curriculum.subjectId, "all", curriculum);
        }
    }
}
