/*
 * One callback per search result kind: articles, exams, courses, teachers and goods, so a screen
 * implements all five but fills only the kind it shows. clearData asks the screen to empty what it
 * shows, and finishLoadMore tells it that no further page follows.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.GoodsBean;
import com.peldavia.yuanda.bean.SearchArticleListBean;
import com.peldavia.yuanda.bean.SearchCourseListBean;
import com.peldavia.yuanda.bean.SearchExamBean;
import com.peldavia.yuanda.bean.SearchTeacherBean;

import java.util.List;

public interface SingleSearchView {

    void showArticles(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data);

    void showExams(List<SearchExamBean.DataBean.ExamListBean.ListBean> data);

    void showCourses(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data);

    void showTeachers(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data);

    void showGoods(List<GoodsBean.DataBean.ListBean> data);

    /** The last page has arrived. */
    void finishLoadMore();

    void clearData();
}
