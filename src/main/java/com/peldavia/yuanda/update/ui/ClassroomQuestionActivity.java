/*
 * Shows a classroom's questions as a paged list that loads further pages as the user scrolls. Each
 * request sends the classroom id from the launching Intent and the next page number, then appends
 * the returned questions. Paging ends once a page comes back with fewer than 10 items. The page
 * counter moves forward when a request is sent and back when the callback reports a message, so a
 * retry asks for the same page.
 */
package com.peldavia.yuanda.update.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.update.entity.QuestionEntity;
import com.peldavia.yuanda.update.entity.QuestionEntity.DataBean.ListBean;

import java.util.List;

/**
 * 答疑: the questions of one classroom ("classroom_id"), 10 a page; a question opens its comments.
 */
public class ClassroomQuestionActivity extends BaseActivity {
    /**
     * Starts with no data, and rows arrive only through addData.
     */
    private final BaseQuickAdapter<ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_comment, null) {
        @Override
        protected void convert(BaseViewHolder helper, ListBean item) {
            helper.setText(R.id.tv_name, item.getUserName())
                    .setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_date, item.getCreated_at());
        }
    };
    /**
     * Number of the next page to request.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initView() {
        initTitleBar(findViewById(R.id.tb_my_course), "答疑");
        RecyclerView list = findViewById(R.id.rv_my_course);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> CommentDetailsActivity.start(this, adapter.getItem(position)));
        // Load-more calls loadPage again when the list end is reached; the direct call below
        // fetches page 1.
        adapter.setOnLoadMoreListener(this::loadPage, list);
        loadPage();
    }

    private void loadPage() {
        OkGo.<String>get(ApiUrls.userClassRoomQuestionList)
                .params("classroom_id", getIntent().getStringExtra("classroom_id"))
                .params("page", page++)
                .execute(new ApiCallback(this) {
                    @Override
                    public void onData(String data) {
                        List<ListBean> list = new Gson().fromJson(data, QuestionEntity.class).getData().getList();
                        adapter.addData(list);
                        // Fewer than 10 items marks the last page. For example, 7 items ends
                        // loading and, with true, hides the end footer. A full page of 10 asks for
                        // more, so a final full page costs one extra request.
                        if (list.size() < 10) adapter.loadMoreEnd(true);
                        else adapter.loadMoreComplete();
                    }

                    @Override
                    public void onMessage(String msg) {
                        // Undoes the increment made when the request was sent, so the retry asks
                        // for the same page.
                        page--;
                        adapter.loadMoreFail();
                    }
                });
    }
}
