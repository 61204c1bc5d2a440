/*
 * Shows a paged list of live classrooms filtered by a subject group and a free, paid or all type,
 * with a drop-down picker for each filter. initView reads both filters from the intent, sets up
 * the adapter with an empty view and a load-more footer, then asks the presenter for subjects.
 * onSubjectsLoaded maps the incoming subject id to its parent group and requests page 1,
 * onLiveListLoaded appends each page, and onLoadMoreFinished ends paging. Tapping a row's study
 * button either checks purchase status over the network for paid rows, or for free rows opens the
 * live whose time window holds the server time, else the last live. The tapped row index is kept
 * in position so later callbacks such as jumpToLatestLive can find that row again.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.view.LiveListView;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.CourseSubjectBean;
import com.peldavia.yuanda.bean.LiveListBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.presenter.LiveListPresenter;
import com.peldavia.yuanda.presenter.LiveListPresenterImpl;
import com.peldavia.yuanda.ui.adapter.DropDownListAdapter;
import com.peldavia.yuanda.ui.adapter.LiveListActivityAdapter;
import com.peldavia.yuanda.ui.adapter.showSubjectListAdapter;
import com.peldavia.yuanda.ui.custom_view.LoadMoreFooterView;
import com.peldavia.yuanda.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseActivity implements LiveListView {
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Type)
    TextView tvType;
    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    /**
     * Page number passed with the first request from onSubjectsLoaded; it starts at 1.
     */
    int page = 1;
    /**
     * Index of the row whose study button was last tapped, stored before any network call so
     * jumpToLatestLive reads the same row after the response arrives.
     */
    int position;
    /**
     * 1 for free, 0 for paid; -1 when the intent has no "is_free" extra, which selects the third
     * label below.
     */
    int isFree;
    /**
     * Replaced in onSubjectsLoaded by the parent group's id when the incoming id matches a child
     * subject.
     */
    String subjectId;
    LiveListPresenter presenter;
    LiveListActivityAdapter adapter;
    /**
     * One entry per top-level group, holding only its id and name; stays empty until
     * onSubjectsLoaded runs, so the subject drop-down shows nothing before then.
     */
    private List<CourseSubjectBean> subjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        presenter = new LiveListPresenterImpl(this);
        Intent intent = getIntent();
        isFree = intent.getIntExtra("is_free", -1);
        subjectId = intent.getStringExtra("subject_id");
        if (isFree == 1)
            tvType.setText("免费");
        else if (isFree == 0)
            tvType.setText("付费");
        else
            tvType.setText("全部");
        // Starts with no data; each loaded page is appended by onLiveListLoaded.
        adapter = new LiveListActivityAdapter(R.layout.my_live_item, null);
        View emptyView = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView img = emptyView.findViewById(R.id.iv_default_img);
        TextView tips = emptyView.findViewById(R.id.tv_default_tips_1);
        TextView noContent = emptyView.findViewById(R.id.tv_default_tips_2);
        // The empty view shows an image and one tip line; the second tip line is hidden.
        noContent.setVisibility(View.GONE);
        img.setImageResource(R.mipmap.live_default_icon);
        tips.setText("暂无直播信息");
        adapter.setEmptyView(emptyView);
        rvLive.setLayoutManager(new LinearLayoutManager(this));
        rvLive.setAdapter(adapter);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // The lambda parameters shadow the fields adapter and position, which is why the body
        // reaches the fields through LiveListActivity.this.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_Study) {
                LiveListActivity.this.position = position;
                // A row with is_free "0" is paid, so purchase status is checked first; the id is
                // parsed to int, which throws NumberFormatException if it is not numeric.
                if (LiveListActivity.this.adapter.getItem(position).getIs_free().equals("0")) {
                    checkBuyStatus(Integer.parseInt(LiveListActivity.this.adapter.getItem(position).getId()));
                } else {
                    // Guests tapping a free row are sent to sign-in and nothing is played.
                    if (AppUtils.isGuest) {
                        Intent signInIntent = new Intent(context, LoGoSignInActivity.class);
                        startActivity(signInIntent);
                        return;
                    }
                    List<LiveListBean.DataBean.ListBean.LiveBean> lives = LiveListActivity.this.adapter.getItem(position).getLive();
                    // A row with a null or empty live list ignores the tap.
                    if (lives != null && lives.size() > 0) {
                        LiveListBean.DataBean.ListBean.LiveBean runningLive = null;
                        String currentTime = LiveListActivity.this.adapter.getItem(position).getCurrent_time();
                        // Keeps the last live whose start and end times contain the server's
                        // current_time, so when windows overlap the later entry wins.
                        for (LiveListBean.DataBean.ListBean.LiveBean liveBean : lives) {
                            if (AppUtils.isInTimeRange(currentTime, liveBean.getStart_time(), liveBean.getEnd_time()))
                                runningLive = liveBean;
                        }
                        if (runningLive != null) {
                            requestPlayUrl(runningLive.getLive_id(), LiveListActivity.this.adapter.getItem(position).getId());
                        } else {
                            // No live is running: opens the last live in the list, the same target
                            // jumpToLatestLive uses. SINGLE_TOP reuses a LiveActivity already at
                            // the top of the stack.
                            Intent liveIntent = new Intent(context, LiveActivity.class);
                            liveIntent.putExtra("live_id", lives.get(lives.size() - 1).getLive_id());
                            liveIntent.putExtra("classroom_id", LiveListActivity.this.adapter.getItem(position).getId());
                            liveIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(liveIntent);
                        }
                    }
                }
            }
        });
        adapter.setOnLoadMoreListener(new LoadMoreListener(this), rvLive);
        // onSubjectsLoaded resolves subject_id to its group and requests the first page.
        presenter.loadSubjects(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_list;
    }

    @OnClick({R.id.tv_Subject_Name, R.id.tv_Type, R.id.img_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectDropDown(subjects);
                break;
            case R.id.tv_Type:
                List<String> types = new ArrayList<>();
                types.add("全部");
                types.add("免费");
                types.add("付费");
                showTypeDropDown(types);
                break;
        }
    }

    //显示科目列表
    private void showSubjectDropDown(List<CourseSubjectBean> data) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // Popup is one third of the screen width, e.g. 360 px on a 1080 px screen.
        PopupWindow popupWindow = new PopupWindow(view, AppUtils.getScreenWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with unspecified specs lets the content compute its size before it is shown.
        popupWindow.getContentView().measure(0, 0);
        // Focusable so the popup receives key input such as back.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SubjectItemClickListener(this, data, popupWindow));
    }

    //显示直播类型列表
    private void showTypeDropDown(List<String> data) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // Popup is twice the type label's measured width, e.g. 240 px for a 120 px label.
        PopupWindow popupWindow = new PopupWindow(view, tvType.getMeasuredWidth() * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvType, 0, 0);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new DropDownListAdapter(R.layout.item_dropdown_list, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TypeItemClickListener(this, data, popupWindow));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work after the activity is destroyed.
        presenter.onDestroy();
    }

    @Override
    public void onSubjectsLoaded(List<SubjectBean.DataBean> subjectBeans) {
        for (int i = 0; i < subjectBeans.size(); i++) {
            CourseSubjectBean bean = new CourseSubjectBean();
            bean.setId(subjectBeans.get(i).getId());
            bean.setName(subjectBeans.get(i).getName());
            subjects.add(bean);
            // Searches this group's children for the id passed in the intent.
            for (int j = 0; j < subjectBeans.get(i).getList().size(); j++) {
                // Example: subjectId "12" matches child 12 with parent_id 3, so the label shows
                // group 3's name and subjectId becomes "3". Both breaks stop at the first match
                // within this group.
                if (String.valueOf(subjectBeans.get(i).getList().get(j).getId()).equals(subjectId)) {
                    for (int k = 0; k < subjectBeans.size(); k++) {
                        if (subjectBeans.get(i).getList().get(j).getParent_id() == subjectBeans.get(k).getId()) {
                            tvSubjectName.setText(subjectBeans.get(k).getName());
                            subjectId = String.valueOf(subjectBeans.get(k).getId());
                            break;
                        }
                    }
                    break;
                }
            }
        }
        // If no child matched, the intent's original subject id is sent unchanged.
        presenter.getLiveList(page, isFree, subjectId, this);
    }

    @Override
    public void onLoadMoreFinished() {
        // Ends paging only when load-more is enabled, so the footer state is left alone otherwise.
        if (adapter.isLoadMoreEnable())
            adapter.loadMoreEnd();
    }

    @Override
    public void onLiveListLoaded(List<LiveListBean.DataBean.ListBean> data) {
        // Completes the footer only if a load-more is in progress; the first page arrives without
        // one.
        if (adapter.isLoading())
            adapter.loadMoreComplete();
        adapter.addData(data);
    }

    /**
     * Package-private and final, so it can be called from other classes in this package but not
     * overridden.
     */
    final void requestPlayUrl(String liveId, String classId) {
        // The request is tagged with the activity's simple class name, so OkGo can cancel it by
        // that tag.
        OkGo.<String>get(ApiUrls.liveCoursePlayUrl)
                .tag(context.getClass().getSimpleName())
                .params("live_id", liveId)
                .params("classroom_id", classId)
                .execute(new PlayUrlCallback(this, context, liveId));
    }

    private void checkBuyStatus(int classRoomId) {
        // Sends the classroom id with package_type "3"; BuyStatusCallback handles the reply.
        OkGo.<String>get(ApiUrls.classRoomBuyStatus)
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classRoomId)
                .params("package_type", "3")
                .execute(new BuyStatusCallback(this, context));
    }

    /**
     * Relies on position set by the last study tap; the row's live list must not be empty, or the
     * last-element lookup throws.
     */
    final void jumpToLatestLive() {
        List<LiveListBean.DataBean.ListBean.LiveBean> lives = adapter.getItem(position).getLive();
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("live_id", lives.get(lives.size() - 1).getLive_id());
        intent.putExtra("classroom_id", adapter.getItem(position).getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
