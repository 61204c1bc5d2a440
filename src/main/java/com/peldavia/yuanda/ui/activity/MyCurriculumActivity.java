/*
 * Shows the user's own courses as a paged list, with a drop-down that filters them by subject.
 * initView builds the adapter and asks the presenter for page 1. The presenter answers through the
 * CurriculumView callbacks. After the first page arrives, the subject tree is fetched once.
 * onSubjectsLoaded then matches that tree against the courses already in the adapter and fills the
 * drop-down list. The load-more callback requests later pages until the presenter reports the end.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.CourseSubjectBean;
import com.peldavia.yuanda.bean.MyCurriculumBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.presenter.CurriculumPresenter;
import com.peldavia.yuanda.presenter.CurriculumPresenterImpl;
import com.peldavia.yuanda.ui.adapter.MyCurriculumAdapter;
import com.peldavia.yuanda.ui.adapter.showSubjectListAdapter;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.CurriculumView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCurriculumActivity extends BaseActivity implements CurriculumView {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.rv_Curriculum)
    RecyclerView rvCurriculum;
    MyCurriculumAdapter adapter;
    CurriculumPresenter presenter;
    /**
     * Page number for the next request. It starts at 1 and is pre-incremented by the load-more
     * listener, so the first load-more asks for page 2.
     */
    int page = 1;
    /** The subject picked in the drop-down; null = every subject. */
    String subjectId;

    /**
     * Drop-down entries. Only onSubjectsLoaded fills this list, and it is built from the courses
     * loaded by that time.
     */
    private List<CourseSubjectBean> subjects = new ArrayList<>();
    private List<CourseSubjectBean> allSubjects = new ArrayList<>();

    /**
     * Makes sure the subject tree is requested only once, after the first page of courses, not
     * after every later page.
     */
    private boolean firstLoad = true;


    @Override
    public int getLayoutId() {
        return R.layout.my_curriculum;
    }

    @Override
    public void initView() {
        presenter = new CurriculumPresenterImpl(this);
        adapter = new MyCurriculumAdapter(R.layout.my_curriculum_item, null);
        rvCurriculum.setLayoutManager(new LinearLayoutManager(this));
        View emptyView = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView emptyImage = emptyView.findViewById(R.id.iv_default_img);
        TextView emptyTitle = emptyView.findViewById(R.id.tv_default_tips_1);
        TextView emptyHint = emptyView.findViewById(R.id.tv_default_tips_2);
        emptyImage.setImageResource(R.mipmap.curriculum_default_icon);
        emptyTitle.setText("暂无课程信息");
        emptyHint.setText("您还没有添加课程，快去添加吧~");
        adapter.setEmptyView(emptyView);
        rvCurriculum.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        // Each load-more pass sends the current subjectId, which is null until something assigns
        // it, and always uses the "all" filter.
        adapter.setOnLoadMoreListener(() -> presenter.loadCurriculum(++page, subjectId, "all", this), rvCurriculum);
        // The initial request passes a null subject, which the field comment treats as every
        // subject.
        presenter.loadCurriculum(page, null, "all", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The subject label opens the drop-down with whatever subjects are loaded so far. If the
        // subject tree has not arrived yet, the list is empty.
        if (id != R.id.img_Back) {
            if (id == R.id.tv_Subject_Name) {
                showSubjectDropdown(subjects);
            }
        } else {
            finish();
        }
    }

    /**
     * Builds a focusable popup anchored under the subject label. Its list shows the given
     * subjects, and each item click goes to DropDownItemClickListener, which receives the
     * activity, the same list and the popup.
     */
    private void showSubjectDropdown(List<CourseSubjectBean> subjects) {
        View popupView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is a third of the screen wide, e.g. 1080 px gives 360 px.
        int popupWidth = AppUtils.getScreenWidth(this) / 3;
        PopupWindow popWindow = new PopupWindow(popupView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.getContentView().measure(0, 0);  //需要动态设置popupRootView的测量参数
        popWindow.setFocusable(true);
        popWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView subjectList = popupView.findViewById(R.id.recycle_droplist);
        subjectList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> subjectAdapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjects);
        subjectList.setAdapter(subjectAdapter);
        // The same list instance that is shown is passed to the click handler, so positions in the
        // click handler match the rows on screen.
        subjectAdapter.setOnItemClickListener(new DropDownItemClickListener(this, subjects, popWindow));

    }

    @Override
    public void onCurriculumLoaded(List<MyCurriculumBean.DataBean.ListBean> data) {
        // The subject picker is shown once a page brings more than three courses. Nothing here
        // hides it again.
        if (data.size() > 3) {
            tvSubjectName.setVisibility(View.VISIBLE);
        }
        adapter.addData(data);
        // Ends the load-more spinner after each page is appended.
        adapter.loadMoreComplete();
        if (firstLoad) {
            presenter.loadSubjects(this);
            firstLoad = false;
        }
    }

    @Override
    public void onSubjectsLoaded(List<SubjectBean.DataBean> data) {
        // Walks the subject tree in three levels. A second-level subject whose id equals a
        // course's subject_id adds one entry with its own id, name and parent id. A third-level
        // match adds an entry with the third-level item's parent id and the second-level name, so
        // it is listed under its second-level parent. One entry is added for each matching course,
        // so repeats occur, and they are removed afterwards.
        try {
            // 处理一级科目
            for (int i = 0; i < data.size(); i++) {
                // 处理二级科目
                for (int j = 0; j < data.get(i).getList().size(); j++) {
                    // 二级科目与已有课程匹配
                    for (int k = 0; k < adapter.getData().size(); k++) {
                        if (adapter.getData().get(k).getSubject_id().equals(String.valueOf(data.get(i).getList().get(j).getId()))) {
                            CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
                            courseSubjectBean.setId(data.get(i).getList().get(j).getId());
                            courseSubjectBean.setName(data.get(i).getList().get(j).getName());
                            courseSubjectBean.setParent_id(data.get(i).getList().get(j).getParent_id());
                            subjects.add(courseSubjectBean);
                        }
                    }
                    // 处理三级课程
                    for (int k = 0; k < data.get(i).getList().get(j).getList().size(); k++) {
                        for (int m = 0; m < adapter.getData().size(); m++) {
                            if (adapter.getData().get(m).getSubject_id().equals(String.valueOf(data.get(i).getList().get(j).getList().get(k).getId()))) {
                                CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
                                courseSubjectBean.setId(data.get(i).getList().get(j).getList().get(k).getParent_id());
                                courseSubjectBean.setName(data.get(i).getList().get(j).getName());
                                subjects.add(courseSubjectBean);
                            }
                        }
                    }
                }
            }

            // 按 id 去重
            for (int i = 0; i < subjects.size() - 1; i++) {
                for (int j = subjects.size() - 1; j > i; j--) {
                    if (subjects.get(i).getId() == subjects.get(j).getId()) {
                        subjects.remove(j);
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.show("数据错误");
        }


    }

    @Override
    public void onLoadMoreEnd() {
        // loadMoreEnd is called only while load-more is enabled on the adapter.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }
}
