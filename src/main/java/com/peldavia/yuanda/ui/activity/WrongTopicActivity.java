/*
 * Shows the user's wrong questions as a paged, removable list, with links to the analysis list and
 * the favourites. initView wires the adapter and presenter and asks for page 1; the presenter
 * answers through showWrongTopics, onLoadMoreEnd and onWrongTopicRemoved. Each later page is
 * appended, and a removal is applied only when the presenter reports it back.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.WrongTopicBean;
import com.peldavia.yuanda.presenter.WrongTopicPresenter;
import com.peldavia.yuanda.ui.adapter.WrongQuestionAdapter;
import com.peldavia.yuanda.view.WrongTopicView;

import java.util.List;

/**
 * 错题本: the questions answered wrong in handed-in papers, each removable; links to the analysis
 * list and the favourite questions.
 */
public class WrongTopicActivity extends BaseActivity implements WrongTopicView {
    private final WrongQuestionAdapter adapter = new WrongQuestionAdapter(R.layout.item_errors_and_collect, null);
    /**
     * Created in initView and released in onDestroy, so it is only valid between those two calls.
     */
    private WrongTopicPresenter presenter;
    /**
     * Last page asked for; it starts at 1 and only grows.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_topic;
    }

    @Override
    public void initView() {
        initTitleBar(findViewById(R.id.tb_wrong_topic_title_bar), "错题本");
        presenter = new WrongTopicPresenter(this);
        RecyclerView recyclerView = findViewById(R.id.rv_wrong_topic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Removable rows show the delete view that the child-click listener below handles.
        adapter.setRemovable(true);
        adapter.setEmptyView(R.layout.default_layout, recyclerView);
        // The row's id and position go to the presenter, which reports the position back through
        // onWrongTopicRemoved before the row is dropped.
        adapter.setOnItemChildClickListener((a, view, position) -> presenter.remove(adapter.getData().get(position).getId(), position, this));
        // The pre-increment asks for the next page: after page 1, the first load-more requests
        // page 2.
        adapter.setOnLoadMoreListener(() -> presenter.loadWrongTopics(++page, this), recyclerView);
        // Both links open the same activity; the "type" extra picks the list, 1 for the analysis
        // list and 2 for the favourites.
        findViewById(R.id.tv_wrong_analysis).setOnClickListener(v -> startActivity(new Intent(this, MyQuestionItemActivity.class).putExtra("type", 1)));
        findViewById(R.id.tv_wrong_collect).setOnClickListener(v -> startActivity(new Intent(this, MyQuestionItemActivity.class).putExtra("type", 2)));
        presenter.loadWrongTopics(page, this);
    }

    @Override
    public void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> list) {
        // Only a load-more request leaves the adapter loading, so the first page skips this and
        // later pages end the spinner before their rows are added.
        if (adapter.isLoading()) adapter.loadMoreComplete();
        // Rows are appended, so each page extends the list; an empty list adds nothing.
        adapter.addData(list);
    }

    @Override
    public void onLoadMoreEnd() {
        // Tells the adapter that no further page exists, so it stops asking for more.
        adapter.loadMoreEnd();
    }

    @Override
    public void onWrongTopicRemoved(int position) {
        adapter.remove(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown.
        presenter.onDestroy();
    }
}
