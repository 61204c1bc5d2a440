/*
 * A paged list of combos or of single classrooms for one subject and year, chosen by the "type"
 * argument. The subject comes from loadCourses, or else from the stored defaultSubjectId value.
 * onCreateView starts page 1 only when a subject is known and nothing has loaded yet. load records
 * the page, sends the request through Calls.get, and drops any response whose subject or year no
 * longer match. Rows open ComboDetailActivity for combos or CourseDetailsActivity for classrooms.
 */
package com.peldavia.yuanda.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.CourseListBean.DataBean.ListBean;
import com.peldavia.yuanda.bean.CourseListBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.presenter.Calls;
import com.peldavia.yuanda.ui.activity.ComboDetailActivity;
import com.peldavia.yuanda.ui.activity.CourseDetailsActivity;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.StringUtils;

import java.util.List;

/** One tab of the course list: combos (type 2) or single classrooms (type 1) of a subject and year, 10 a page. */
public class CourseListFragment extends Fragment {
    /**
     * page is the last page requested, with 0 meaning none yet; subjectId 0 means no subject is
     * chosen; year 0 means every year.
     */
    private int subjectId, year, page;
    private final BaseQuickAdapter<ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_course_list, null) {
        @Override
        protected void convert(BaseViewHolder helper, ListBean item) {
            helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_state, "¥" + StringUtils.formatPrice(item.getNow_price()));
        }
    };

    public static CourseListFragment newInstance(int type) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Type 2 lists combos; any other value is treated as classrooms, both for the endpoint and for
     * the screen a row opens.
     */
    private boolean combos() {
        return getArguments().getInt("type") == 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> load(page + 1), list);
        adapter.setOnItemClickListener((a, view, position) -> {
            ListBean item = adapter.getItem(position);
            // Combo rows pass their combo id; classroom rows pass their string id parsed to an int
            // with Integer.parseInt.
            startActivity(combos() ? ComboDetailActivity.createIntent(getActivity(), item.getCombo_id())
                    : new Intent(getActivity(), CourseDetailsActivity.class).putExtra("id", Integer.parseInt(item.getId())));
        });
        // The subject kept by the course list, until the screen asks for another.
        String stored = AppUtils.getString("defaultSubjectId");
        // An empty stored value leaves subjectId at 0, and a subject already set by loadCourses
        // takes precedence over the stored one.
        if (subjectId == 0 && !stored.isEmpty()) subjectId = Integer.parseInt(stored);
        // The adapter is a field and keeps its rows when the view is recreated, so page 0 is what
        // allows the first fetch and a recreated view does not fetch again.
        if (subjectId != 0 && page == 0) load(1);
        return list;
    }

    /** year 0 = every year. */
    public void loadCourses(int subjectId, int year) {
        this.subjectId = subjectId;
        this.year = year;
        // Resets paging and clears the rows. If the fragment is not yet added, onCreateView later
        // sees page 0 and loads the first page itself.
        page = 0;
        adapter.setNewData(null);
        if (isAdded()) load(1);
    }

    private void load(int page) {
        // The query is copied when the request is made; the callback compares the copies with the
        // fields and discards a response from an earlier loadCourses, such as subject 3 answering
        // after a switch to subject 5.
        int askedSubject = subjectId, askedYear = year;
        // Set before the response arrives, so the load-more listener's page + 1 counts from this
        // request.
        this.page = page;
        Calls.get(combos() ? ApiUrls.combo : ApiUrls.classRoom, requireActivity(), data -> {
            if (askedSubject != subjectId || askedYear != year) return;
            List<ListBean> rows = new Gson().fromJson(data, CourseListBean.class).getData().getList();
            adapter.addData(rows);
            // Under 10 rows ends paging; otherwise the footer is reset so that scrolling to the
            // end asks for page + 1.
            if (rows.size() < 10) adapter.loadMoreEnd();
            else adapter.loadMoreComplete();
        }, "subject_id", subjectId, "year", year, "page", page);
    }
}
