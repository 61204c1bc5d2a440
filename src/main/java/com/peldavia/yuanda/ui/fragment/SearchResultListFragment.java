/*
 * One tab of search results, with its category label taken from the "type" argument. onCreateView
 * reads the arguments and maps the label to an API type. It then picks an adapter, row layout and
 * click listener for the category, putting teachers in a two-column grid, and runs the first
 * search. SearchPresenterImpl calls back one show method per kind of result, and all of them
 * append to the single adapter; finishLoadMore ends paging and clearData empties the list. search
 * restarts from page 1 with a new keyword, and onDestroy tells the presenter the fragment is going
 * away.
 */
package com.peldavia.yuanda.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.GoodsBean;
import com.peldavia.yuanda.bean.SearchArticleListBean;
import com.peldavia.yuanda.bean.SearchCourseListBean;
import com.peldavia.yuanda.bean.SearchExamBean;
import com.peldavia.yuanda.bean.SearchTeacherBean;
import com.peldavia.yuanda.presenter.SearchPresenter;
import com.peldavia.yuanda.presenter.SearchPresenterImpl;
import com.peldavia.yuanda.ui.activity.ArticleItemClickListener;
import com.peldavia.yuanda.ui.activity.CourseItemClickListener;
import com.peldavia.yuanda.ui.activity.InformationItemClickListener;
import com.peldavia.yuanda.ui.activity.TeacherItemClickListener;
import com.peldavia.yuanda.ui.adapter.SearchCurriculumAdapter;
import com.peldavia.yuanda.ui.adapter.SearchInformationAdapter;
import com.peldavia.yuanda.ui.adapter.SearchNewAdapter;
import com.peldavia.yuanda.ui.adapter.SearchTeacherAdapter;
import com.peldavia.yuanda.ui.custom_view.LoadMoreFooterView;
import com.peldavia.yuanda.view.SingleSearchView;

import java.util.List;

/** One tab of the all-categories results: the arguments' category ("type" label), subject and keyword. */
public class SearchResultListFragment extends Fragment implements SingleSearchView {

    /**
     * Raw type, because each category uses a different adapter and item type; show feeds it
     * whatever list arrives.
     */
    private BaseQuickAdapter adapter;
    private SearchPresenter presenter;
    private String subjectId, apiType, keyword;
    /**
     * Page of the current keyword, counted from 1; load-more increments it before asking.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String type = getArguments().getString("type");
        subjectId = getArguments().getString("subject_id");
        keyword = getArguments().getString("keyword");
        // Resolved once from the label and reused for every page and every new keyword.
        apiType = SearchPresenterImpl.apiType(type);
        presenter = new SearchPresenterImpl(this);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Any label other than the three listed falls through to teachers.
        switch (type) {
            case "资讯":
                adapter = new SearchNewAdapter(R.layout.item_new_type, null);
                adapter.setOnItemClickListener(new ArticleItemClickListener(getActivity()));
                break;
            case "课程":
                adapter = new SearchCurriculumAdapter(R.layout.recommended_item, null);
                adapter.setOnItemClickListener(new CourseItemClickListener(getActivity()));
                break;
            case "题库":
                adapter = new SearchInformationAdapter(R.layout.information_item, null);
                adapter.setOnItemClickListener(new InformationItemClickListener(getActivity()));
                break;
            default:
                adapter = new SearchTeacherAdapter(R.layout.teacher_item, null);
                adapter.setOnItemClickListener(new TeacherItemClickListener(getActivity()));
                // Teachers are shown two per row.
                list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        }
        View empty = inflater.inflate(R.layout.new_default_layout, null);
        ((ImageView) empty.findViewById(R.id.iv_default_img)).setImageResource(R.mipmap.topic_default_icon);
        ((TextView) empty.findViewById(R.id.tv_default_tips_1)).setText("暂无相关信息");
        empty.findViewById(R.id.tv_default_tips_2).setVisibility(View.GONE);
        list.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setEmptyView(empty);
        // ++page advances the field before the request, so after page 1 the first scroll to the
        // end asks for page 2.
        adapter.setOnLoadMoreListener(() -> presenter.search(subjectId, apiType, ++page, keyword, getActivity()), list);
        presenter.search(subjectId, apiType, page, keyword, getActivity());
        return list;
    }

    /** A new search of this tab's category for the keyword, from the first page. */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 1;
        // Emptied before the new request, so rows from the old keyword do not mix with the new
        // ones.
        clearData();
        presenter.search(subjectId, apiType, page, keyword, getActivity());
    }

    private void show(List<?> data) {
        // Closes only a pending load-more; a first page or a fresh search arrives with no footer
        // loading.
        if (adapter.isLoading()) adapter.loadMoreComplete();
        // Rows are appended, so a new search relies on clearData having emptied the list first.
        adapter.addData(data);
    }

    @Override
    public void showArticles(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data) {
        show(data);
    }

    @Override
    public void showExams(List<SearchExamBean.DataBean.ExamListBean.ListBean> data) {
        show(data);
    }

    @Override
    public void showCourses(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data) {
        show(data);
    }

    @Override
    public void showTeachers(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data) {
        show(data);
    }

    @Override
    public void showGoods(List<GoodsBean.DataBean.ListBean> data) {
        show(data);
    }

    @Override
    public void finishLoadMore() {
        // Ending is skipped while load-more is disabled.
        if (adapter.isLoadMoreEnable()) adapter.loadMoreEnd();
    }

    @Override
    public void clearData() {
        // setNewData with null empties the rows, leaving the empty view shown.
        adapter.setNewData(null);
    }

    @Override
    public void onDestroy() {
        // Tells the presenter the view is going away before the fragment is destroyed.
        presenter.onDestroy();
        super.onDestroy();
    }
}
