/*
 * Shows paged search results for one category within a subject: articles, courses, question banks,
 * teachers or textbooks. initData reads the category, keyword and subject id from the Intent,
 * builds only the adapter that category needs, attaches load-more and item-click listeners, and
 * asks SearchPresenter for page 1. The live category opens the subject's live list instead and
 * closes this screen. The presenter answers through the SingleSearchView callbacks: each showX
 * appends to its own adapter, finishLoadMore ends paging and clearData empties the results. Only
 * one adapter is non-null per screen, so a showX callback must match the category chosen in
 * initData.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.view.SingleSearchView;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.GoodsBean;
import com.peldavia.yuanda.bean.SearchArticleListBean;
import com.peldavia.yuanda.bean.SearchCourseListBean;
import com.peldavia.yuanda.bean.SearchExamBean;
import com.peldavia.yuanda.bean.SearchTeacherBean;
import com.peldavia.yuanda.presenter.SearchPresenter;
import com.peldavia.yuanda.presenter.SearchPresenterImpl;
import com.peldavia.yuanda.ui.adapter.SearchCurriculumAdapter;
import com.peldavia.yuanda.ui.adapter.SearchGoodsAdapter;
import com.peldavia.yuanda.ui.adapter.SearchInformationAdapter;
import com.peldavia.yuanda.ui.adapter.SearchNewAdapter;
import com.peldavia.yuanda.ui.adapter.SearchTeacherAdapter;
import com.peldavia.yuanda.ui.custom_view.LoadMoreFooterView;

import java.util.List;

/**
 * @description 单类搜索界面
 */
public class SingleSearchResultActivity extends BaseActivity implements SingleSearchView {
    @BindView(R.id.et_Search_Content)
    EditText etSearchContent;
    @BindView(R.id.rv_Search_Result)
    RecyclerView rvSearchResult;
    /**
     * One adapter per category; initData creates only the one matching the type extra, and the
     * rest stay null.
     */
    SearchNewAdapter articleAdapter;
    SearchInformationAdapter informationAdapter;
    SearchCurriculumAdapter courseAdapter;
    SearchTeacherAdapter teacherAdapter;
    SearchGoodsAdapter goodsAdapter;
    @BindView(R.id.tv_Cancel)
    TextView tvCancel;
    SearchPresenter presenter;
    /**
     * Page number sent with the first search, starting at 1.
     */
    int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.single_search_result;
    }

    @Override
    public void initData() {
        presenter = new SearchPresenterImpl(this);
        Intent intent = getIntent();
        String curType = intent.getStringExtra("type");
        String keyword = intent.getStringExtra("keyword");
        String subjectId = intent.getStringExtra("subject_id");
        etSearchContent.setText(keyword);
        // Moves the cursor after the keyword, so typing continues at the end: a two-character
        // keyword gives selection index 2.
        etSearchContent.setSelection(etSearchContent.getText().length());
        // 空布局
        View defaultView = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView defaultImg = defaultView.findViewById(R.id.iv_default_img);
        TextView defaultHint1 = defaultView.findViewById(R.id.tv_default_tips_1);
        View defaultHint2 = defaultView.findViewById(R.id.tv_default_tips_2);
        // Only the first hint line is used; the second is removed from the layout with GONE.
        defaultHint2.setVisibility(View.GONE);
        defaultImg.setImageResource(R.mipmap.topic_default_icon);
        defaultHint1.setText("暂无相关信息");
        // A type that matches no case builds no adapter and sends no search; only the editor
        // listener below is attached.
        switch (curType) {
            case "资讯":
                // 资讯的Item
                articleAdapter = new SearchNewAdapter(R.layout.item_new_type, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                rvSearchResult.setAdapter(articleAdapter);
                articleAdapter.setLoadMoreView(new LoadMoreFooterView());
                articleAdapter.setEmptyView(defaultView);
                // The load-more listener carries the subject id so later pages query the same
                // subject; the RecyclerView argument ties load-more to this list.
                articleAdapter.setOnLoadMoreListener(new ArticleLoadMoreListener(this, subjectId), rvSearchResult);
                articleAdapter.setOnItemClickListener(new ArticleItemClickListener(this));
                // The presenter gets the API category string ("article"), not the displayed label,
                // and the query text is read back from the search box, which holds the keyword
                // extra.
                presenter.search(subjectId, "article", page, etSearchContent.getText().toString(), this);
                break;
            case "课程":
                // 课程
                courseAdapter = new SearchCurriculumAdapter(R.layout.recommended_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                rvSearchResult.setAdapter(courseAdapter);
                courseAdapter.setLoadMoreView(new LoadMoreFooterView());
                courseAdapter.setEmptyView(defaultView);
                courseAdapter.setOnLoadMoreListener(new CourseLoadMoreListener(this, subjectId), rvSearchResult);
                courseAdapter.setOnItemClickListener(new CourseItemClickListener(this));
                presenter.search(subjectId, "course", page, etSearchContent.getText().toString(), this);
                break;
            case "题库":
                // 题库
                informationAdapter = new SearchInformationAdapter(R.layout.information_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                rvSearchResult.setAdapter(informationAdapter);
                informationAdapter.setLoadMoreView(new LoadMoreFooterView());
                informationAdapter.setEmptyView(defaultView);
                informationAdapter.setOnLoadMoreListener(new InformationLoadMoreListener(this, subjectId), rvSearchResult);
                informationAdapter.setOnItemClickListener(new InformationItemClickListener(this));
                // The question-bank label searches the "exam" category and shows results through
                // SearchInformationAdapter.
                presenter.search(subjectId, "exam", page, etSearchContent.getText().toString(), this);
                break;
            // Live has its own screen: the live list of the subject.
            case "直播":
                startActivity(new Intent(this, LiveListActivity.class).putExtra("subject_id", subjectId));
                // finish() right after starting the live list means this screen is never shown for
                // that type, although initData still attaches the editor listener afterwards.
                finish();
                break;
            case "老师":
                teacherAdapter = new SearchTeacherAdapter(R.layout.teacher_item, null);
                // Teachers appear two per row, unlike the single-column lists of the other
                // categories.
                rvSearchResult.setLayoutManager(new GridLayoutManager(this, 2));
                rvSearchResult.setAdapter(teacherAdapter);
                teacherAdapter.setLoadMoreView(new LoadMoreFooterView());
                teacherAdapter.setEmptyView(defaultView);
                teacherAdapter.setOnLoadMoreListener(new TeacherLoadMoreListener(this, subjectId), rvSearchResult);
                teacherAdapter.setOnItemClickListener(new TeacherItemClickListener(this));
                presenter.search(subjectId, "teacher", page, etSearchContent.getText().toString(), this);
                break;
            case "教材":
                goodsAdapter = new SearchGoodsAdapter(R.layout.book_store_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                rvSearchResult.setAdapter(goodsAdapter);
                goodsAdapter.setLoadMoreView(new LoadMoreFooterView());
                goodsAdapter.setEmptyView(defaultView);
                goodsAdapter.setOnLoadMoreListener(new GoodsLoadMoreListener(this, subjectId), rvSearchResult);
                goodsAdapter.setOnItemClickListener(new GoodsItemClickListener(this));
                presenter.search(subjectId, "goods", page, etSearchContent.getText().toString(), this);
                break;
        }
        // The listener receives the category and subject, so a query typed into the box repeats
        // the same kind of search.
        etSearchContent.setOnEditorActionListener(new SearchEditorActionListener(this, curType, subjectId));
    }

    @OnClick(R.id.tv_Cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showArticles(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data) {
        // loadMoreComplete runs only while a load-more is in progress, clearing the footer. For
        // the first page it is skipped, and the results are simply appended.
        if (articleAdapter.isLoading()) {
            articleAdapter.loadMoreComplete();
        }
        articleAdapter.addData(data);
    }

    @Override
    public void showExams(List<SearchExamBean.DataBean.ExamListBean.ListBean> data) {
        // Same pattern as showArticles, for question-bank results.
        if (informationAdapter.isLoading()) {
            informationAdapter.loadMoreComplete();
        }
        informationAdapter.addData(data);
    }

    @Override
    public void showCourses(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data) {
        if (courseAdapter.isLoading()) {
            courseAdapter.loadMoreComplete();
        }
        courseAdapter.addData(data);
    }

    @Override
    public void showTeachers(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data) {
        if (teacherAdapter.isLoading()) {
            teacherAdapter.loadMoreComplete();
        }
        teacherAdapter.addData(data);
    }

    @Override
    public void showGoods(List<GoodsBean.DataBean.ListBean> data) {
        if (goodsAdapter.isLoading()) {
            goodsAdapter.loadMoreComplete();
        }
        goodsAdapter.addData(data);
    }

    @Override
    public void finishLoadMore() {
        // Every adapter is null-checked because only one exists. isLoadMoreEnable skips adapters
        // without paging, and loadMoreEnd marks that no further pages remain.
        if (articleAdapter != null && articleAdapter.isLoadMoreEnable()) {
            articleAdapter.loadMoreEnd();
        }
        if (courseAdapter != null && courseAdapter.isLoadMoreEnable()) {
            courseAdapter.loadMoreEnd();
        }
        if (informationAdapter != null && informationAdapter.isLoadMoreEnable()) {
            informationAdapter.loadMoreEnd();
        }
        if (teacherAdapter != null && teacherAdapter.isLoadMoreEnable()) {
            teacherAdapter.loadMoreEnd();
        }
        if (goodsAdapter != null && goodsAdapter.isLoadMoreEnable()) {
            goodsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void clearData() {
        // setNewData(null) replaces the list with an empty one, so the empty view shows again.
        if (articleAdapter != null) {
            articleAdapter.setNewData(null);
        }
        if (courseAdapter != null) {
            courseAdapter.setNewData(null);
        }
        if (informationAdapter != null) {
            informationAdapter.setNewData(null);
        }
        if (teacherAdapter != null) {
            teacherAdapter.setNewData(null);
        }
        if (goodsAdapter != null) {
            goodsAdapter.setNewData(null);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

}
