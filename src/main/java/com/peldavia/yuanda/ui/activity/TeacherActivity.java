/*
 * Reads the teacher id from the intent, asks the presenter for the teacher, and fills the name,
 * introduction and follow text when showTeacher is called back. follow holds the last reported
 * state and decides what a tap on the follow text requests. onDestroy releases the presenter.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.TextView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.TeacherBean;
import com.peldavia.yuanda.presenter.TeacherPresenter;
import com.peldavia.yuanda.view.TeacherView;

/** A teacher's page (extra "teacher_id"): name, introduction, follow. */
public class TeacherActivity extends BaseActivity implements TeacherView {

    private TeacherPresenter presenter;
    private String teacherId;
    private int follow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    public void initView() {
        teacherId = getIntent().getStringExtra("teacher_id");
        presenter = new TeacherPresenter(this);
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        // 1 - follow turns 0 into 1 and 1 into 0; follow stays as last shown until showTeacher
        // runs again.
        findViewById(R.id.tv_Follow).setOnClickListener(v -> presenter.follow(teacherId, 1 - follow, this));
        presenter.loadTeacher(teacherId, this);
    }

    @Override
    public void showTeacher(TeacherBean.DataBean teacher) {
        follow = teacher.getFollow();
        ((TextView) findViewById(R.id.tv_Name)).setText(teacher.getName());
        ((TextView) findViewById(R.id.tv_Intro)).setText(teacher.getIntro());
        ((TextView) findViewById(R.id.tv_Follow)).setText(follow == 1 ? "已关注" : "关注");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
