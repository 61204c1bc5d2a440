/*
 * Lists the courses of one classroom, passed as a serializable argument, with one text row per
 * course. Tapping a row opens LessonSheetActivity with the classroom id, the course id, the pay
 * status and the share data. The host must be a LessonCatalogueActivity, because the click handler
 * casts it to fetch the share data.
 */
package com.peldavia.yuanda.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.NewComboDetailBean.DataBean.ClassRoomBean;
import com.peldavia.yuanda.ui.activity.LessonCatalogueActivity;
import com.peldavia.yuanda.ui.activity.LessonSheetActivity;

/** One classroom of a combo's lesson catalogue: its courses, each opening its lesson sheet. */
public class LessonCatalogueFragment extends Fragment {

    /**
     * The classroom travels as a Serializable argument so that it is restored with the fragment.
     */
    public static Fragment newInstance(ClassRoomBean classRoom) {
        LessonCatalogueFragment fragment = new LessonCatalogueFragment();
        Bundle args = new Bundle();
        args.putSerializable("classRoom", classRoom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ClassRoomBean room = (ClassRoomBean) getArguments().getSerializable("classRoom");
        LinearLayout box = new LinearLayout(inflater.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        for (ClassRoomBean.CourseBean course : room.getCourse()) {
            // The inflated root is cast to TextView, so item_dropdown_list must have a TextView as
            // its root.
            TextView row = (TextView) inflater.inflate(R.layout.item_dropdown_list, box, false);
            row.setText(course.getName());
            // Share data is read from the activity when the row is clicked, not when the row is
            // built.
            row.setOnClickListener(v -> startActivity(LessonSheetActivity.createIntent(getActivity(), room.getId(), course.getId(),
                    room.getPay_status(), ((LessonCatalogueActivity) getActivity()).getShareData())));
            box.addView(row);
        }
        return box;
    }
}
