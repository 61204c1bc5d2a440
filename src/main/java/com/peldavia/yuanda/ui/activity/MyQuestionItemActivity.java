/*
 * Shows one of three paged, searchable lists: practice records, wrong-question analysis, or
 * favorites. The list is chosen by the "type" intent extra. initView builds the matching adapter
 * and asks the presenter for page pageIndex. The presenter replies through showRecords,
 * showWrongTopics or showCollectings, which append rows, and through onLoadMoreEnd when no pages
 * remain. Tapping an item can open openWebPage, which starts WebActivity with a question URL.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.CollectingBean;
import com.peldavia.yuanda.bean.TakeNotesBean;
import com.peldavia.yuanda.bean.WrongTopicBean;
import com.peldavia.yuanda.presenter.MyQuestionItemPresenter;
import com.peldavia.yuanda.presenter.MyQuestionItemPresenterImpl;
import com.peldavia.yuanda.ui.adapter.CollectingAdapter;
import com.peldavia.yuanda.ui.adapter.DoRecordItemAdapter;
import com.peldavia.yuanda.ui.adapter.WrongQuestionAdapter;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.view.MyQuestionItemView;

import java.util.List;

public class MyQuestionItemActivity extends BaseActivity implements MyQuestionItemView {

    @BindView(R.id.et_Search)
    EditText etSearch;

    /**
     * Pages start at 1. searchKeyword is null until a search sets it, and that null value is
     * passed on the first load.
     */
    int pageIndex = 1;
    String searchKeyword;
    /**
     * Only the adapter that matches type is created, and the other two stay null for the
     * activity's whole life.
     */
    DoRecordItemAdapter recordAdapter;
    WrongQuestionAdapter wrongQuestionAdapter;
    CollectingAdapter collectingAdapter;
    MyQuestionItemPresenter presenter;
    /**
     * The value 0 means records, 1 means wrong questions, and 2 means favorites. The same value
     * chooses the adapter in onLoadMoreEnd.
     */
    int type;

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.toolbar_view)
    View toolbarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myquestion_item;
    }

    /**
     * The adapter starts with no data, so the empty-view layout shows until the first page
     * arrives. Its load-more listener is tied to recycleView.
     */
    private void setupRecordList() {
        //试做题列表
        recordAdapter = new DoRecordItemAdapter(R.layout.item_do_record, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(recordAdapter);
        recordAdapter.setEmptyView(R.layout.default_layout, recycleView);
        recordAdapter.setOnItemChildClickListener(new RecordItemChildClickListener(this));
        recordAdapter.setOnLoadMoreListener(new RecordLoadMoreListener(this), recycleView);
    }

    private void setupWrongQuestionList() {
        //错题解析列表
        wrongQuestionAdapter = new WrongQuestionAdapter(R.layout.item_errors_and_collect, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(wrongQuestionAdapter);
        wrongQuestionAdapter.setEmptyView(R.layout.default_layout, recycleView);
        wrongQuestionAdapter.setOnItemClickListener(new WrongQuestionItemClickListener(this));
        wrongQuestionAdapter.setOnLoadMoreListener(new WrongQuestionLoadMoreListener(this), recycleView);
    }

    private void setupCollectingList() {
        //我的收藏列表
        collectingAdapter = new CollectingAdapter(R.layout.item_errors_and_collect, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(collectingAdapter);
        collectingAdapter.setEmptyView(R.layout.default_layout, recycleView);
        collectingAdapter.setOnItemClickListener(new CollectingItemClickListener(this));
        collectingAdapter.setOnLoadMoreListener(new CollectingLoadMoreListener(this), recycleView);
    }

    @Override
    public void initView() {
        presenter = new MyQuestionItemPresenterImpl(this);
        // A missing extra defaults to 0, so the record list is shown. Any value other than 0, 1 or
        // 2 gets the record title, but no adapter is created and nothing is loaded.
        type = getIntent().getIntExtra("type", 0);
        toolbarView.setVisibility(View.GONE);
        toolbarTitle.setText(type == 1 ? "错题解析" : type == 2 ? "我的收藏" : "试做题记录");
        // Back is wired here, not through ButterKnife, because no @OnClick handler exists in this
        // class.
        toolbarBack.setOnClickListener(v -> finish());

        //0试做题记录 1错题解析 2我的收藏
        switch (type) {
            case 0:
                setupRecordList();
                presenter.loadRecords(pageIndex, searchKeyword, this);
                break;
            case 1:
                setupWrongQuestionList();
                presenter.loadWrongTopics(pageIndex, searchKeyword, this);
                break;
            case 2:
                setupCollectingList();
                presenter.loadCollectings(pageIndex, searchKeyword, this);
                break;
        }

        // The divider is added once, after whichever adapter was set, and is drawn between the
        // rows of that list.
        recycleView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        //设置输入框搜索的EditActionListener
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void showRecords(List<TakeNotesBean.DataBean.ListBean> list) {
        // Marking the load-more as complete before adding rows resets the footer. Without this,
        // scrolling to the end would not ask for the next page.
        if (recordAdapter.isLoading()) {
            recordAdapter.loadMoreComplete();
        }
        recordAdapter.addData(list);
    }

    @Override
    public void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> list) {
        if (wrongQuestionAdapter.isLoading()) {
            wrongQuestionAdapter.loadMoreComplete();
        }
        wrongQuestionAdapter.addData(list);
    }

    @Override
    public void showCollectings(List<CollectingBean.DataBean.ListBean> list) {
        if (collectingAdapter.isLoading()) {
            collectingAdapter.loadMoreComplete();
        }
        collectingAdapter.addData(list);
    }

    @Override
    public void onLoadMoreEnd() {
        // Each case ends paging only on the adapter that type created, and only while load-more is
        // still enabled.
        switch (type) {
            case 0:
                if (recordAdapter.isLoadMoreEnable()) {
                    recordAdapter.loadMoreEnd();
                }
                break;
            case 1:
                if (wrongQuestionAdapter.isLoadMoreEnable()) {
                    wrongQuestionAdapter.loadMoreEnd();
                }
                break;
            case 2:
                if (collectingAdapter.isLoadMoreEnable()) {
                    collectingAdapter.loadMoreEnd();
                }
                break;
        }
    }

    @Override
    public void openWebPage(String type, String wrongId) {
        //组装Web页面的Url参数
        Intent intent = new Intent(this, WebActivity.class);
        String url = "https://m.study-portal.example/pages/children/question/children/Select" +
                "?q=" + wrongId +
                "&c=" + type +
                "&tk=" + AppUtils.getToken() +
                "&device=Android";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields from the window's views, so those views must already
        // exist when it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told to stop before the activity finishes its own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
