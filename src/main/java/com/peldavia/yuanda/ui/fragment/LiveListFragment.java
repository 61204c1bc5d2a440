/*
 * Lists a live classroom's sessions, read from the host LivePlayActivity's liveDetail. refresh
 * rebuilds one describe string per session whenever the view, the activity and the detail exist.
 * Row positions therefore match liveDetail's session list, which the click handler indexes
 * directly. A status 2 session plays its replay URL through playWithTag, and a status 0 session
 * shows a toast.
 */
package com.peldavia.yuanda.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.LiveDetailBean;
import com.peldavia.yuanda.ui.activity.LivePlayActivity;
import com.peldavia.yuanda.ui.adapter.DropDownListAdapter;
import com.peldavia.yuanda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/** 直播目录: the classroom's sessions; an ended one plays its replay. */
public class LiveListFragment extends Fragment {
    /**
     * describe indexes this array by session status, so the status must be 0, 1 or 2.
     */
    private static final String[] STATUS = {"未开始", "直播中", "回放"};
    private final List<String> rows = new ArrayList<>();
    private DropDownListAdapter adapter;

    /** "name  MM-dd HH:mm-HH:mm  status" */
    public static String describe(LiveDetailBean.DataBean.LiveBean live) {
        // For times shaped like yyyy-MM-dd HH:mm:ss, substring(5, 16) keeps the start's MM-dd
        // HH:mm and substring(11, 16) keeps the end's HH:mm.
        return live.getName() + "  " + live.getStart_time().substring(5, 16) + "-" + live.getEnd_time().substring(11, 16) + "  " + STATUS[live.getStatus()];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = new RecyclerView(inflater.getContext());
        rv.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new DropDownListAdapter(R.layout.item_dropdown_list, rows);
        adapter.setOnItemClickListener((a, v, position) -> {
            LivePlayActivity activity = (LivePlayActivity) getActivity();
            // The position indexes liveDetail's session list directly; this works because refresh
            // builds the rows in the same order.
            LiveDetailBean.DataBean.LiveBean live = activity.liveDetail.getLive().get(position);
            // A status 1 session gets no action from a tap here.
            if (live.getStatus() == 2) activity.playWithTag(live.getReplay_url(), position, "回放");
            else if (live.getStatus() == 0) ToastUtils.show("直播未开始");
        });
        rv.setAdapter(adapter);
        refresh();
        return rv;
    }

    public void refresh() {
        LivePlayActivity activity = (LivePlayActivity) getActivity();
        if (adapter == null || activity == null || activity.liveDetail == null) return;
        // Cleared and refilled in place, because the adapter holds this same list.
        rows.clear();
        for (LiveDetailBean.DataBean.LiveBean live : activity.liveDetail.getLive()) rows.add(describe(live));
        adapter.notifyDataSetChanged();
    }
}
