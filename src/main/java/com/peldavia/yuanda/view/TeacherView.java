/*
 * Receives one teacher's data to display.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.TeacherBean;

public interface TeacherView {

    void showTeacher(TeacherBean.DataBean teacher);
}
