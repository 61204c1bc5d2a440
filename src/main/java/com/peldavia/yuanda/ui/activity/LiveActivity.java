/*
 * initView sends the detail request at once, tagged with the class name so onDestroy can cancel
 * it, and show fills detail and rows from the reply. rows holds one LiveListFragment.describe line
 * per session in detail.getLive() order, so a list position is also an index into that list. A tap
 * acts on the session's status: a toast before it starts, a play-address request through
 * PlayUrlCallback while it runs, and LivePlayActivity with the replay address otherwise.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.LiveDetailBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.ui.adapter.DropDownListAdapter;
import com.peldavia.yuanda.ui.custom_view.TitleBar;
import com.peldavia.yuanda.ui.fragment.LiveListFragment;
import com.peldavia.yuanda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A live course (extras live_id, classroom_id): its intro and sessions, the given one highlighted.
 * A running session opens the live room, an ended one its replay.
 */
public class LiveActivity extends BaseActivity {
    private final List<String> rows = new ArrayList<>();
    private DropDownListAdapter adapter;
    private LiveDetailBean.DataBean detail;
    private String classroomId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void initView() {
        classroomId = getIntent().getStringExtra("classroom_id");
        RecyclerView rv = findViewById(R.id.rv_live_sessions);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DropDownListAdapter(R.layout.item_dropdown_list, rows);
        // Rows are added only in show, after detail is set, so a tapped row always finds detail
        // filled.
        adapter.setOnItemClickListener((a, v, position) -> open(detail.getLive().get(position)));
        rv.setAdapter(adapter);
        // onMessage does nothing, so only onData changes the screen.
        OkGo.<String>get(ApiUrls.classRoomLiveDetail).tag(getClass().getSimpleName()).params("id", classroomId).execute(new ApiCallback(this) {
            @Override
            public void onData(String data) {
                show(new Gson().fromJson(data, LiveDetailBean.class).getData());
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    private void show(LiveDetailBean.DataBean data) {
        detail = data;
        initTitleBar(findViewById(R.id.tb_live_title_bar), data.getName());
        ((TextView) findViewById(R.id.tv_live_intro)).setText(data.getIntro());
        for (LiveDetailBean.DataBean.LiveBean live : data.getLive()) {
            rows.add(LiveListFragment.describe(live));
            // The row just added becomes the selected one when its session's live_id equals the
            // live_id extra; with no extra, no row matches.
            if (live.getLive_id().equals(getIntent().getStringExtra("live_id"))) adapter.setSelectedItem(rows.get(rows.size() - 1));
        }
        adapter.notifyDataSetChanged();
    }

    private void open(LiveDetailBean.DataBean.LiveBean live) {
        // Status 0 has not started and 1 is running; any other value takes the replay path.
        if (live.getStatus() == 0) {
            ToastUtils.show("直播未开始");
        } else if (live.getStatus() == 1) {
            // Uses the screen's tag, so onDestroy cancels this request too; PlayUrlCallback is
            // also given the live id.
            OkGo.<String>get(ApiUrls.liveCoursePlayUrl).tag(getClass().getSimpleName())
                    .params("live_id", live.getLive_id()).params("classroom_id", classroomId)
                    .execute(new PlayUrlCallback(this, this, live.getLive_id()));
        } else {
            Intent intent = new Intent(this, LivePlayActivity.class);
            intent.putExtra("tag", "回放");
            intent.putExtra("play_url", live.getReplay_url());
            intent.putExtra("live_id", live.getLive_id());
            intent.putExtra("classroom_id", classroomId);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under this tag, so no reply reaches a destroyed
        // screen.
        OkGo.getInstance().cancelTag(getClass().getSimpleName());
    }
}
