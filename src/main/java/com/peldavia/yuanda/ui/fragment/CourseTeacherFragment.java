/*
 * The teachers tab fills a vertical LinearLayout with one inflated row per teacher, showing the
 * teacher's name and intro. Teachers arrive through setTeachers directly or through loadTeachers.
 * Either way the list is stored and drawn once the box exists, and onCreateView replays the stored
 * list. Requests are tagged with the fragment so that onDestroy can cancel them.
 */
package com.peldavia.yuanda.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.ComboDetailBean.DataBean.TeacherBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;

import java.util.List;

/** The teachers tab of a course page. */
public class CourseTeacherFragment extends Fragment {

    private List<TeacherBean> teachers;
    private LinearLayout box;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        box = new LinearLayout(inflater.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        setTeachers(teachers);
        return box;
    }

    /** Kept until the view exists. */
    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
        // Before onCreateView only the list is stored; a null list leaves the existing rows
        // untouched.
        if (box == null || teachers == null) return;
        // Clearing first stops repeated calls from stacking rows; each call redraws the whole
        // list.
        box.removeAllViews();
        for (TeacherBean teacher : teachers) {
            // Inflated against the box but not attached, so the row gets its layout params from
            // the box and addView attaches it.
            View row = LayoutInflater.from(box.getContext()).inflate(R.layout.item_course_teacher, box, false);
            ((TextView) row.findViewById(R.id.tv_teacher_name)).setText(teacher.getName());
            ((TextView) row.findViewById(R.id.tv_teacher_intro)).setText(teacher.getIntro());
            box.addView(row);
        }
    }

    public void loadTeachers(String classroomId) {
        OkGo.<String>get(ApiUrls.classRoomTeachers).tag(this).params("classroom_id", classroomId)
                .execute(new ApiCallback(getActivity()) {
                    @Override
                    public void onData(String data) {
                        Gson gson = new Gson();
                        // The response's "data" member is turned straight into a list of
                        // TeacherBean; the TypeToken carries the generic list type that Gson
                        // needs.
                        setTeachers(gson.fromJson(gson.fromJson(data, JsonObject.class).get("data"), new TypeToken<List<TeacherBean>>() {
                        }.getType()));
                    }

                    // Failure messages are ignored, and the tab keeps whatever teachers it already
                    // had.
                    @Override
                    public void onMessage(String msg) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels in-flight requests tagged with this fragment, so a late response does not reach
        // setTeachers after destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
