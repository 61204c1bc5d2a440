/*
 * Lists the user's live classes in pages, and opens either the current live stream or the last
 * session when "study" is tapped. initView reads the subject filter from the launching intent and
 * asks MyLivePresenter for page 1. Results come back through the LiveView callbacks. For a session
 * in progress, the tap handler remembers the row and requests a play URL over OkGo, and
 * startLivePlay later uses that remembered row to open the player.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.LiveUrlBean;
import com.peldavia.yuanda.bean.MyLiveBean;
import com.peldavia.yuanda.presenter.MyLivePresenter;
import com.peldavia.yuanda.presenter.MyLivePresenterImpl;
import com.peldavia.yuanda.ui.adapter.MyLiveActivityAdapter;
import com.peldavia.yuanda.ui.custom_view.LoadMoreFooterView;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.view.LiveView;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.net.ApiUrls;

import java.util.ArrayList;
import java.util.List;

public class MyLiveActivity extends BaseActivity implements LiveView {
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    MyLivePresenter presenter;
    int page = 1;
    MyLiveActivityAdapter adapter;

    /**
     * Subject filter taken from the "subject_id" intent extra. It may be null if the caller did
     * not supply one.
     */
    String subjectId;

    /**
     * Row tapped last. startLivePlay reads the classroom id from it, so the adapter data must not
     * change between the tap and the play-URL response.
     */
    int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.my_live;
    }

    @Override
    public void initView() {
        subjectId = getIntent().getStringExtra("subject_id");
        presenter = new MyLivePresenterImpl(this);
        adapter = new MyLiveActivityAdapter(R.layout.my_live_item, null);
        rvLive.setLayoutManager(new LinearLayoutManager(this));
        View emptyView = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView emptyImage = emptyView.findViewById(R.id.iv_default_img);
        TextView emptyTitle = emptyView.findViewById(R.id.tv_default_tips_1);
        TextView emptyHint = emptyView.findViewById(R.id.tv_default_tips_2);
        emptyImage.setImageResource(R.mipmap.live_default_icon);
        emptyTitle.setText("暂无直播信息");
        emptyHint.setText("您还没有添加直播，快去添加吧~");
        adapter.setEmptyView(emptyView);
        rvLive.setAdapter(adapter);
        // Replaces the adapter's default load-more footer. Page requests are driven by
        // LoadMoreListener.
        adapter.setLoadMoreView(new LoadMoreFooterView());
        adapter.setOnLoadMoreListener(new LoadMoreListener(this), rvLive);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_Study) {
                selectedPosition = position;
                List<MyLiveBean.DataBean.ListBean.LiveBean> live = ((MyLiveBean.DataBean.ListBean) adapter.getItem(position)).getLive();
                // A row with no live sessions ignores the tap.
                if (live != null && live.size() > 0) {
                    // 当前时间处于某场直播时段内则请求播放地址，否则打开最后一场直播
                    MyLiveBean.DataBean.ListBean.LiveBean item = null;
                    String current_date = ((MyLiveBean.DataBean.ListBean) (adapter.getItem(position))).getCurrent_date();
                    // The loop does not break, so if several sessions contain the current time,
                    // the last one in the list is chosen.
                    for (MyLiveBean.DataBean.ListBean.LiveBean live_item : live) {
                        if (AppUtils.isInTimeRange(current_date, live_item.getStart_time(), live_item.getEnd_time())) {
                            item = live_item;
                        }
                    }
                    // Each time comparison uses the server-supplied current_date of the row, not
                    // the device clock.
                    if (item != null) {
                        requestPlayUrl(item.getLive_id(), ((MyLiveBean.DataBean.ListBean) adapter.getItem(position)).getClassroom_id());
                    } else {
                        Intent intent = new Intent(mContext, LiveActivity.class);
                        intent.putExtra("live_id", live.get(live.size() - 1).getLive_id());
                        intent.putExtra("classroom_id", ((MyLiveBean.DataBean.ListBean) adapter.getItem(position)).getClassroom_id());
                        // SINGLE_TOP stops a second LiveActivity from being stacked if that
                        // activity is already on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }
            }
        });
        presenter.loadLiveList(page, subjectId, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Both ids are bound to this method, but only the back button has an effect. Subject label
     * clicks do nothing.
     */
    @OnClick({R.id.img_Back, R.id.tv_Subject_Name})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_Back) {
            finish();
        }
    }

    /**
     * Tags the request with the activity's simple class name, so all requests from this screen
     * share one OkGo tag. The response goes to PlayUrlCallback together with this activity, the
     * context and the live id.
     */
    private void requestPlayUrl(String live_id, String classroom_id) {
        OkGo.<String>get(ApiUrls.liveCoursePlayUrl)
                .tag(mContext.getClass().getSimpleName())
                .params("live_id", live_id)
                .params("classroom_id", classroom_id)
                .execute(new PlayUrlCallback(this, mContext, live_id));
    }

    @Override
    public void onLoadMoreEnd() {
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLiveListLoaded(List<MyLiveBean.DataBean.ListBean> data) {
        // loadMoreComplete runs only while a load-more is pending. The first page arrives without
        // one.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        // 过滤掉 id 为空的条目
        List<MyLiveBean.DataBean.ListBean> withId = new ArrayList<>();
        for (MyLiveBean.DataBean.ListBean data_item : data) {
            if (data_item.getId() != null) {
                withId.add(data_item);
            }
        }
        adapter.addData(withId);
    }

    @Override
    public void startLivePlay(LiveUrlBean.DataBean data) {
        AppUtils.liveConfig.setChannelId(data.getFrequency_no());
        Intent it = new Intent(this, LivePlayActivity.class);
        it.putExtra("play_url", data.getPlay_flv_url());
        it.putExtra("online_num", data.getOnline_num());
        it.putExtra("live_id", data.getLive_id());
        it.putExtra("classroom_id", adapter.getItem(selectedPosition).getClassroom_id());
        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
    }
}
