/*
 * Shows the user's classrooms and their courses in one flat list. initView sets up the
 * RecyclerView with an adapter over the still-empty rows, registers the click handlers and
 * requests the classroom data. onData flattens the response: each classroom becomes a row,
 * followed by the course of every classroom course under each of its course types; the adapter is
 * then refreshed. Tapping a course row opens the download screen for that course. The 答疑 action
 * opens the questions screen with the classroom's id.
 */
package com.peldavia.yuanda.update.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.update.entity.CourseEntity;
import com.peldavia.yuanda.update.entity.CourseEntity.DataBean.ListBeanX;
import com.peldavia.yuanda.update.entity.CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean;
import com.peldavia.yuanda.update.entity.CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean;
import com.peldavia.yuanda.update.entity.CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程: my classrooms, each followed by its courses. A course opens its lesson download; a
 * classroom's 答疑 opens its questions.
 */
public class MyCourseActivity extends BaseActivity {
    /**
     * Mixes ListBeanX rows for classrooms and CourseBean rows for courses, in display order;
     * convert and both click handlers decide what a row is by its runtime type.
     */
    private final List<Object> rows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initView() {
        initTitleBar(findViewById(R.id.tb_my_course), "我的课程");
        RecyclerView list = findViewById(R.id.rv_my_course);
        list.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<Object, BaseViewHolder> adapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_do_record, rows) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // A classroom row shows its name and the 答疑 action; a course row is indented by
                // four spaces with the action gone. tv_record_info is gone on every row.
                boolean classroom = item instanceof ListBeanX;
                helper.setText(R.id.tv_record_name, classroom ? ((ListBeanX) item).getName() : "    " + ((CourseBean) item).getName())
                        .setText(R.id.tv_record_action, "答疑")
                        .setGone(R.id.tv_record_action, classroom)
                        .setGone(R.id.tv_record_info, false)
                        .addOnClickListener(R.id.tv_record_action);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Clicks on classroom rows fall through and do nothing.
            if (rows.get(position) instanceof CourseBean) CheckDownloadActivity.start(this, (CourseBean) rows.get(position));
        });
        // The child listener fires only for tv_record_action, which is visible only on classroom
        // rows, so the cast to ListBeanX holds for any click that reaches it.
        adapter.setOnItemChildClickListener((a, view, position) -> startActivity(new Intent(this, ClassroomQuestionActivity.class)
                .putExtra("classroom_id", ((ListBeanX) rows.get(position)).getId())));
        list.setAdapter(adapter);
        OkGo.<String>get(ApiUrls.userClassroomNew).execute(new ApiCallback(this) {
            @Override
            public void onData(String data) {
                // Appends without clearing rows. Example: classroom A whose types hold courses c1
                // and c2, then classroom B with none, gives the rows A, c1, c2, B.
                for (ListBeanX classroom : new Gson().fromJson(data, CourseEntity.class).getData().getList()) {
                    rows.add(classroom);
                    for (ClassroomCourseTypeBean type : classroom.getClassroom_course_type()) {
                        for (ClassroomCourseBean course : type.getClassroom_course()) rows.add(course.getCourse());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // Server messages are not shown here; the list keeps whatever it held.
            @Override
            public void onMessage(String msg) {
            }
        });
    }
}
