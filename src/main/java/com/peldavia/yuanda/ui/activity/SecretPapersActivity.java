/*
 * Lists secret-paper questions for one subject in a list that supports pull-to-refresh and paging.
 * initView reads the subject id from the intent, connects QuestionBankAdapter to the list through
 * RecyclerRefreshBuilder, and requests the first page. Pull-to-refresh and load-more both go
 * through loadPage, which passes the isRefresh flag to SecretPapersCallback. Tapping a row opens
 * QuestionBankDetailsActivity with that row's id and subject id. start supplies the subject id
 * through the intent.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.InformationBean;
import com.peldavia.yuanda.ui.adapter.QuestionBankAdapter;
import com.peldavia.yuanda.ui.custom_view.TitleBar;
import com.peldavia.yuanda.utils.RecyclerRefreshBuilder;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 密卷试题界面
 */
public class SecretPapersActivity extends BaseActivity {

    private View emptyView;
    /**
     * This key is shared by start, which writes the extra, and initView, which reads it.
     */
    private static final String SUBJECT_ID_KEY = "subject_id";
    private String subjectTitle;
    private String subjectId;
    /**
     * Pages start at 1. Refresh reloads page 1 and load-more asks for pageIndex + 1;
     * SecretPapersCallback advances it.
     */
    int pageIndex = 1;
    /**
     * Built in initView from the list, the adapter and the refresh layout. Its empty text is shown
     * when there is no data.
     */
    RecyclerRefreshBuilder listHelper;
    QuestionBankAdapter questionBankAdapter;
    /**
     *  标题栏
     */
    @BindView(R.id.tb_secret_papers_title_bar)
    TitleBar mTitleBar;
    /**
     *  列表
     */
    @BindView(R.id.rv_secret_papers_list)
    RecyclerView rvQuestionBank;
    /**
     *  SmartRefreshLayout刷新布局
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_secret_papers;
    }

    /**
     *  初始化界面
     */
    @Override
    public void initView() {
        initTitleBar(mTitleBar, "密卷试题");
        // If the activity is launched without this extra, subjectId is null and requests are sent
        // with that value.
        subjectId = getIntent().getStringExtra(SUBJECT_ID_KEY);
        //初始化适配器
        questionBankAdapter = new QuestionBankAdapter(R.layout.question_bank_item);
        //初始化刷新
        listHelper = new RecyclerRefreshBuilder().bind(rvQuestionBank, questionBankAdapter, mSmartRefreshLayout)
                .setLayoutManager(new LinearLayoutManager(context))
                .setEmptyText("-暂无数据-")
                .build();
        //设置item点击事件
        questionBankAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转详情
            Intent intent = new Intent(context, QuestionBankDetailsActivity.class);
            // Each row is cast to InformationBean.DataBean.ListBean. position indexes the
            // adapter's current data, and the row's id is sent as classroom_id.
            intent.putExtra("classroom_id", ((InformationBean.DataBean.ListBean) questionBankAdapter.getData().get(position)).getId());
            intent.putExtra("subject_id", ((InformationBean.DataBean.ListBean) questionBankAdapter.getData().get(position)).getSubject_id());
            startActivity(intent);
        });
        //下拉刷新和加载更多监听
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // A refresh always asks for page 1, whatever pageIndex is.
            loadPage(1, true);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // This requests the page after pageIndex without changing pageIndex; for example, with
            // pageIndex 3 it asks for page 4.
            loadPage(pageIndex + 1, false);
        });
        //请求数据
        loadPage(pageIndex, true);
    }

    /**
     *  启动方法
     */
    public static void start(Context context,String subjectId) {
        // This is how callers supply the subject id that initView reads back with the same key.
        Intent intent = new Intent(context, SecretPapersActivity.class);
        intent.putExtra(SUBJECT_ID_KEY, subjectId);
        context.startActivity(intent);
    }

    /**
     * 请求数据
     */
    public void loadPage(int page, boolean isRefresh) {
        // Each request is tagged with the activity's simple class name, so OkGo can cancel all of
        // these requests together by that tag. subject_id and page are sent as query parameters.
        OkGo.<String>get("https://api.edu-app.example/mv1/class-room/exam")
                .tag(context.getClass().getSimpleName()).params("subject_id", subjectId).params("page", page)
                .execute(new SecretPapersCallback(this, context, isRefresh));
    }
}
