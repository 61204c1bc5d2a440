/*
 * Shows one question with its comments in a paged list and lets the user post a new comment.
 * initData reads the question from the intent, requests the first page of ten comments and sets up
 * the list with the question shown in a header. Load-more requests the next page, and
 * onCommentsLoaded appends each result. After a comment is sent, onCommentSent clears the input
 * and reloads from page 1.
 */
package com.peldavia.yuanda.update.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.mvp.contract.CommentView;
import com.peldavia.yuanda.mvp.presenter.CommentPresenter;
import com.peldavia.yuanda.update.adapter.CommentDetailsAdapter;
import com.peldavia.yuanda.update.entity.CommentEntity;
import com.peldavia.yuanda.update.entity.QuestionEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailsActivity extends BaseActivity implements CommentView.CommentViewCallback {
    /**
     * Shared by start and initData so the question is written and read under the same key.
     */
    private static final String EXTRA_LIST_BEAN = "list_bean";

    private QuestionEntity.DataBean.ListBean question;
    private CommentDetailsAdapter adapter;
    /**
     * Handed to the adapter in initList; onCommentsLoaded appends to it and onCommentSent clears
     * it.
     */
    private List<CommentEntity.DataBean.ListBean> comments;

    @BindView(R.id.rv_course_question)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_question)
    EditText editText;

    @BindView(R.id.tv_send)
    TextView tvSend;

    CommentPresenter presenter;

    String questionId;
    /**
     * Number of the last page requested, starting at 1; each load-more adds one, so the second
     * load-more asks for page 3.
     */
    int page = 1;

    private void initList() {
        comments = new ArrayList<>();
        adapter = new CommentDetailsAdapter(comments);
        // The header shows the question itself above the comments.
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_header_comment, null);
        adapter.addHeaderView(view);

        // The avatar is center-cropped, then cropped to a circle, and fades in.
        Glide.with(context)
                .load(question.getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(((ImageView) view.findViewById(R.id.iv_header)));

        ((TextView) view.findViewById(R.id.tv_name)).setText(question.getUserName());
        ((TextView) view.findViewById(R.id.tv_answer_content)).setText(question.getContent());
        ((TextView) view.findViewById(R.id.tv_date)).setText(question.getCreated_at());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter = new CommentPresenter(this);
        question = (QuestionEntity.DataBean.ListBean) getIntent().getSerializableExtra(EXTRA_LIST_BEAN);
        // The question extra must be present, since getId is called on it directly.
        questionId = question.getId();
        // This request goes out before initList creates comments and the adapter, and
        // onCommentsLoaded uses both, so the result has to arrive after initData has finished.
        presenter.getCommentList(questionId, String.valueOf(page), "10", this);
        initList();

        // Pull-to-refresh is off; new pages come only through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            presenter.getCommentList(questionId, String.valueOf(page), "10", CommentDetailsActivity.this);
        });

        tvSend.setOnClickListener(v -> {
            // Empty input is ignored; text made only of spaces is still sent.
            if (TextUtils.isEmpty(editText.getText())) {
                return;
            }
            presenter.sendComment(questionId, String.valueOf(editText.getText()), CommentDetailsActivity.this);


        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_details;
    }


    //隐藏软键盘
    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view yet, and then the keyboard
        // is left alone.
        View decorView = getWindow().peekDecorView();
        if (decorView != null) {
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }


    @Override
    public void onCommentSent(String content) {
        editText.setText(new String());
        hideKeyboard();
        // Resets to page 1 and empties the list so the reload starts from the first page;
        // load-more is turned on again because an earlier empty page may have turned it off.
        page = 1;
        comments.clear();
        refreshLayout.setEnableLoadMore(true);
        presenter.getCommentList(questionId, String.valueOf(page), "10", CommentDetailsActivity.this);
    }

    @OnClick({R.id.img_Back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }

    public static void start(Context context, QuestionEntity.DataBean.ListBean listBean) {
        Intent intent = new Intent(context, CommentDetailsActivity.class);
        intent.putExtra(EXTRA_LIST_BEAN, listBean);
        context.startActivity(intent);
    }

    @Override
    public void onCommentsLoaded(CommentEntity result) {
        // The load-more spinner is stopped whatever the result; a missing or empty list turns
        // load-more off, as that page is taken as the end.
        refreshLayout.finishLoadMore();
        if (result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
            comments.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }


}
