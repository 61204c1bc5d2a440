/*
 * Shows a paged, endless list of the user's saved items, fetched from the URL given in the "url"
 * argument. onCreateView builds the list, its empty view and its load-more footer, then requests
 * page 1. Each load-more first increments page and then requests it, and each response appends its
 * items. A page of fewer than 10 items ends load-more. Rows open TeacherActivity with the item id
 * only when the URL is the favourite-teacher endpoint.
 */
package com.peldavia.yuanda.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.CollectionBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.ui.activity.TeacherActivity;
import com.peldavia.yuanda.ui.adapter.CollectionAdapter;
import com.peldavia.yuanda.ui.custom_view.LoadMoreFooterView;

import java.util.List;

/** One tab of my favourites: the pages of the argument "url" (a followed teacher opens the teacher's page). */
public class CollectionListFragment extends Fragment {

    private CollectionAdapter adapter;
    private String url;
    /**
     * Last page requested, counted from 1; the load-more listener bumps it before sending its
     * request.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        url = getArguments().getString("url");
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new CollectionAdapter(R.layout.item_new_type, null);
        // Inflated without a parent, because the adapter attaches it as its empty view.
        View empty = inflater.inflate(R.layout.new_default_layout, null);
        ((ImageView) empty.findViewById(R.id.iv_default_img)).setImageResource(R.mipmap.not_collect);
        ((TextView) empty.findViewById(R.id.tv_default_tips_1)).setText("暂无收藏");
        empty.findViewById(R.id.tv_default_tips_2).setVisibility(View.GONE);
        list.setAdapter(adapter);
        adapter.setEmptyView(empty);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // ++page is a pre-increment, so the first load-more after page 1 asks for page 2.
        adapter.setOnLoadMoreListener(() -> load(++page), list);
        if (url.equals(ApiUrls.userFavoriteTeacher)) {
            adapter.setOnItemClickListener((a, v, position) -> startActivity(new Intent(getActivity(), TeacherActivity.class)
                    .putExtra("teacher_id", adapter.getItem(position).getId())));
        }
        load(page);
        return list;
    }

    private void load(int page) {
        // The request is tagged with the host activity's simple class name, so OkGo's cancelTag
        // with that name drops it.
        OkGo.<String>get(url).tag(getActivity().getClass().getSimpleName()).params("page", page).execute(new ApiCallback(getActivity()) {
            @Override
            public void onData(String data) {
                List<CollectionBean.DataBean.ListBean> items = new Gson().fromJson(data, CollectionBean.class).getData().getList();
                // Closes the footer's loading state only when a load-more is pending; the first
                // page arrives without one.
                if (adapter.isLoading()) adapter.loadMoreComplete();
                adapter.addData(items);
                // Fewer than 10 rows means there is no further page. A page of 7 ends the footer,
                // while a page of exactly 10 allows another request, which may return 0 rows and
                // end it then.
                if (items.size() < 10) adapter.loadMoreEnd();
            }

            // Server messages are not shown by this list.
            @Override
            public void onMessage(String msg) {
            }
        });
    }
}
