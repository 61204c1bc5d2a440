/*
 * Runs one paged keyword search through OkGo and sends the reply to the view method for its type.
 * apiType turns a category label into the type string that search sends. The switch in search
 * reads those same strings to choose the bean and the list inside it. After the list is shown, a
 * page shorter than LearningRecordPresenterImpl.PAGE_SIZE calls finishLoadMore. Requests are
 * tagged with the context's simple class name, which onDestroy cancels; the view is never cleared.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.peldavia.yuanda.bean.GoodsBean;
import com.peldavia.yuanda.bean.SearchArticleListBean;
import com.peldavia.yuanda.bean.SearchCourseListBean;
import com.peldavia.yuanda.bean.SearchExamBean;
import com.peldavia.yuanda.bean.SearchTeacherBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.SingleSearchView;

import java.util.List;
import java.util.function.Consumer;

public class SearchPresenterImpl implements SearchPresenter {

    private final SingleSearchView view;
    private String tag;

    public SearchPresenterImpl(SingleSearchView view) {
        this.view = view;
    }

    /** The search type of a category label ("资讯", "课程", "题库", "老师", "教材"). */
    public static String apiType(String label) {
        switch (label) {
            case "资讯":
                return "article";
            case "课程":
                return "course";
            case "题库":
                return "exam";
            case "老师":
                return "teacher";
            // Any label not matched above, including an unknown one, maps to goods.
            default:
                return "goods";
        }
    }

    @Override
    public void search(String subjectId, String type, int page, String keyword, Context context) {
        tag = context.getClass().getSimpleName();
        GetRequest<String> request = OkGo.<String>get(ApiUrls.defaultSearch).tag(tag)
                .params("type", type).params("page", page).params("keyword", keyword);
        // subject_id is added only when given; type, page and keyword are always sent.
        if (subjectId != null) request.params("subject_id", subjectId);
        request.execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                Gson gson = new Gson();
                int size;
                // Each type keeps its list under a different path in the reply, so each needs its
                // own bean. The default branch covers goods and any type not matched above.
                switch (type) {
                    case "article":
                        size = show(view::showArticles, gson.fromJson(data, SearchArticleListBean.class).getData().getArticle_list().getList());
                        break;
                    case "course":
                        size = show(view::showCourses, gson.fromJson(data, SearchCourseListBean.class).getData().getCourse_list().getList());
                        break;
                    case "exam":
                        size = show(view::showExams, gson.fromJson(data, SearchExamBean.class).getData().getExam_list().getList());
                        break;
                    case "teacher":
                        size = show(view::showTeachers, gson.fromJson(data, SearchTeacherBean.class).getData().getTeacher_list().getList());
                        break;
                    default:
                        size = show(view::showGoods, gson.fromJson(data, GoodsBean.class).getData().getList());
                }
                if (size < LearningRecordPresenterImpl.PAGE_SIZE) view.finishLoadMore();
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    /**
     * Passes the list to the view and returns its size, so one paging check after the switch works
     * for every type.
     */
    private static <T> int show(Consumer<List<T>> show, List<T> list) {
        show.accept(list);
        return list.size();
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(tag);
    }
}
