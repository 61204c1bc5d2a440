/*
 * Shows a question bank list for one subject and topic type, switching one RecyclerView between
 * section, test paper and package adapters. initData reads subject_id and topic_id from the intent
 * and asks the presenter for subjects, topic types and years. onSubjectsLoaded picks the first
 * child subject and calls showList, which resets paging and requests page 1 for the current topic.
 * Presenter callbacks append pages to the attached adapter, and pop-up drop-downs let the user
 * change subject, year or topic. topicId drives every branch: "4" means sections, "666" means
 * packages, and any other value means papers.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.CourseSubjectBean;
import com.peldavia.yuanda.bean.ExaminationPaperListBean;
import com.peldavia.yuanda.bean.InformationBean;
import com.peldavia.yuanda.bean.SectionBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.bean.TypeListBean;
import com.peldavia.yuanda.presenter.QuestionListPresenter;
import com.peldavia.yuanda.presenter.QuestionListPresenterImpl;
import com.peldavia.yuanda.ui.adapter.DropDownListAdapter;
import com.peldavia.yuanda.ui.adapter.PackageListAdapter;
import com.peldavia.yuanda.ui.adapter.SectionTitleAdapter;
import com.peldavia.yuanda.ui.adapter.ShowTopicListAdapter;
import com.peldavia.yuanda.ui.adapter.TestPaperAdapter;
import com.peldavia.yuanda.ui.adapter.showSubjectListAdapter;
import com.peldavia.yuanda.ui.custom_view.LoadMoreFooterView;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.view.QuestionListView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionListActivity extends BaseActivity implements QuestionListView, SectionTitleAdapter.SectionListener {
    /**
     * All three adapters share rvQuestionList. showList decides which one is attached, and each
     * adapter registers load-more on that same view.
     */
    PackageListAdapter packageListAdapter;
    SectionTitleAdapter sectionTitleAdapter;
    TestPaperAdapter testPaperAdapter;
    QuestionListPresenter presenter;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_My_Package)
    TextView tvMyPackage;
    @BindView(R.id.rv_Question_List)
    RecyclerView rvQuestionList;
    //科目名称
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    //年份
    @BindView(R.id.tv_Year)
    TextView tvYear;
    //题型名称
    @BindView(R.id.tv_Topic_Type)
    TextView tvTopicType;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    //当前页数
    int page = 1;
    //科目id
    String subjectId;
    //题型id
    String topicId;
    //年份，0 为全部
    int year;
    /**
     * Year labels from the presenter, with "全部" inserted at index 0 by onYearsLoaded. The field is
     * null until that callback runs.
     */
    private List<String> years;
    /**
     * Topic types, in which any id "2" has been rewritten to "666". The field is null until
     * loaded, so opening the topic drop-down earlier passes null.
     */
    private List<TypeListBean.DataBean> topicTypes;

    /**
     * onSectionDataLoaded writes detail entries into the section row at this index.
     */
    int selectedPosition;
    /**
     * Name of the topic type whose id equals topicId. It is passed to ExamTopicsActivity as the
     * extra "title".
     */
    String title;
    /**
     * Child subjects of the intent's subject, appended to by onSubjectsLoaded and offered in the
     * subject drop-down.
     */
    private List<CourseSubjectBean> subjects = new ArrayList<>();
    /**
     * Keeps the intent's subject id, because onSubjectsLoaded overwrites subjectId with the first
     * child subject. Package loads use this original id.
     */
    String packageSubjectId;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // subject_id must be an integer string. It is parsed for loadYears below, where a missing
        // extra throws NumberFormatException.
        subjectId = intent.getStringExtra("subject_id");
        topicId = intent.getStringExtra("topic_id");
        packageSubjectId = subjectId;
        presenter = new QuestionListPresenterImpl(this);
        ((SimpleItemAnimator) rvQuestionList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Adapters are built before any presenter request, so the load callbacks find them already
        // created.
        initPackageList();
        initSectionList();
        initPaperList();
        rvQuestionList.setLayoutManager(new LinearLayoutManager(this));
        // Subjects, topic types and years are requested independently. Only the subjects callback
        // starts the first list load, through showList.
        presenter.loadSubjects(this);
        presenter.loadTopicTypes(0, this);
        presenter.loadYears(Integer.parseInt(subjectId), this);
    }

    /**
     * Builds the package adapter with its placeholder and load-more footer. The empty view is
     * inflated separately for each adapter because a view can have only one parent.
     */
    private void initPackageList() {
        View emptyView = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView emptyImage = emptyView.findViewById(R.id.iv_default_img);
        TextView emptyTips1 = emptyView.findViewById(R.id.tv_default_tips_1);
        TextView emptyTips2 = emptyView.findViewById(R.id.tv_default_tips_2);
        emptyTips2.setVisibility(View.GONE);
        emptyImage.setImageResource(R.mipmap.topic_default_icon);
        emptyTips1.setText("暂无题库信息");
        packageListAdapter = new PackageListAdapter(R.layout.information_item, null);
        packageListAdapter.setEmptyView(emptyView);
        packageListAdapter.setLoadMoreView(new LoadMoreFooterView());
        packageListAdapter.setOnItemClickListener(new PackageItemClickListener(this));
        // Load-more is tied to the shared rvQuestionList.
        packageListAdapter.setOnLoadMoreListener(new PackageLoadMoreListener(this), rvQuestionList);

    }

    private void initSectionList() {
        View emptyView = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView emptyImage = emptyView.findViewById(R.id.iv_default_img);
        TextView emptyTips1 = emptyView.findViewById(R.id.tv_default_tips_1);
        TextView emptyTips2 = emptyView.findViewById(R.id.tv_default_tips_2);
        emptyTips2.setVisibility(View.GONE);
        emptyImage.setImageResource(R.mipmap.topic_default_icon);
        emptyTips1.setText("暂无题库信息");
        sectionTitleAdapter = new SectionTitleAdapter(R.layout.section_item, null);
        sectionTitleAdapter.setEmptyView(emptyView);
        sectionTitleAdapter.setLoadMoreView(new LoadMoreFooterView());
        // This activity receives section events as the SectionListener. onItemClick below casts
        // items to section entries.
        sectionTitleAdapter.setSectionListener(this);
        sectionTitleAdapter.setOnItemClickListener(new SectionItemClickListener(this));
        sectionTitleAdapter.setOnLoadMoreListener(new SectionLoadMoreListener(this), rvQuestionList);
    }

    /**
     * Builds the paper adapter, used for topic "3" and for every topic other than "4" and "666".
     */
    private void initPaperList() {
        testPaperAdapter = new TestPaperAdapter(R.layout.questionlist_item, null);
        View emptyView = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView emptyImage = emptyView.findViewById(R.id.iv_default_img);
        TextView emptyTips1 = emptyView.findViewById(R.id.tv_default_tips_1);
        TextView emptyTips2 = emptyView.findViewById(R.id.tv_default_tips_2);
        emptyTips2.setVisibility(View.GONE);
        emptyImage.setImageResource(R.mipmap.topic_default_icon);
        emptyTips1.setText("暂无题库信息");
        testPaperAdapter.setEmptyView(emptyView);
        testPaperAdapter.setLoadMoreView(new LoadMoreFooterView());
        testPaperAdapter.setOnItemClickListener(new PaperItemClickListener(this));
        testPaperAdapter.setOnLoadMoreListener(new PaperLoadMoreListener(this), rvQuestionList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_list;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Opens ExamTopicsActivity for a tapped section entry. The adapter's items must be SectionBean
     * ListDataBean rows. Each row's id is sent as the string extra exam_id, together with the
     * current topic title.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ExamTopicsActivity.class);
        intent.putExtra("exam_id", String.valueOf(((SectionBean.DataBean.ListBean.ListDataBean) adapter.getData().get(position)).getId()));
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * The view binding wires this method to five views. The drop-downs show whatever lists have
     * loaded so far, and years and topicTypes may still be null.
     */
    @OnClick({R.id.img_Back, R.id.tv_My_Package, R.id.tv_Subject_Name, R.id.tv_Year, R.id.tv_Topic_Type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_My_Package:
                startActivity(new Intent(this, MyQuestionActivity.class));
                break;
            case R.id.tv_Subject_Name:
                showSubjectDropDown(subjects);
                break;
            case R.id.tv_Year:
                showYearDropDown(years);
                break;
            case R.id.tv_Topic_Type:
                showTopicDropDown(topicTypes);
                break;
        }
    }

    /**
     * Renames the server's topic id "2" to "666", the key that showList and onLoadMoreEnd use for
     * packages, and shows the name of the type matching topicId. The rewrite runs before the
     * match. So an intent topic_id of "666" matches a type that came in as "2", while "2" itself
     * then matches nothing.
     */
    @Override
    public void onTopicTypesLoaded(List<TypeListBean.DataBean> topicTypes) {
        for (int i = 0; i < topicTypes.size(); i++) {
            if ("2".equals(topicTypes.get(i).getId())) {
                topicTypes.get(i).setId("666");
            }
            if (topicId.equals(topicTypes.get(i).getId())) {
                title = topicTypes.get(i).getName();
                tvTopicType.setText(topicTypes.get(i).getName());
            }
        }
        this.topicTypes = topicTypes;

    }

    /**
     * Appends one page. loadMoreComplete runs only when a load-more is pending, so a first-page
     * result just adds its data.
     */
    @Override
    public void onSectionsLoaded(List<SectionBean.DataBean.ListBean> data) {
        if (sectionTitleAdapter.isLoading()) {
            sectionTitleAdapter.loadMoreComplete();
        }
        sectionTitleAdapter.addData(data);
    }

    /**
     * Prepends "全部" and shows it as the current label. The year field stays 0, which its field
     * comment marks as all years. A null list is stored as it is.
     */
    @Override
    public void onYearsLoaded(List<String> years) {
        if (years != null) {
            years.add(0, "全部");
            tvYear.setText(years.get(0));
        }
        this.years = years;
    }

    /**
     * Same paging pattern as onSectionsLoaded, applied to test papers.
     */
    @Override
    public void onPapersLoaded(List<ExaminationPaperListBean> papers) {
        if (testPaperAdapter.isLoading()) {
            testPaperAdapter.loadMoreComplete();
        }
        testPaperAdapter.addData(papers);

    }

    /**
     * Same paging pattern, applied to packages.
     */
    @Override
    public void onPackagesLoaded(List<InformationBean.DataBean.ListBean> packages) {
        if (packageListAdapter.isLoading()) {
            packageListAdapter.loadMoreComplete();
        }

        packageListAdapter.addData(packages);
    }

    /**
     * Walks a three-level subject tree. For each second-level entry whose id equals subjectId, it
     * copies that entry's third-level children into subjects. The first child then becomes the
     * current subject, and showList loads page 1.
     */
    @Override
    public void onSubjectsLoaded(List<SubjectBean.DataBean> list) {
        //求出科目名所有子名称 并展示名称
        for (int i = 0; i < list.size(); i++) {
            for (int i1 = 0; i1 < list.get(i).getList().size(); i1++) {
                // Example: subjectId "12" matches entry 12, whose children are 31 and 32. subjects
                // becomes [31, 32] and subjectId becomes "31". If nothing matches, subjects.get(0)
                // below throws.
                if (subjectId.equals(String.valueOf(list.get(i).getList().get(i1).getId()))) {
                    for (int i2 = 0; i2 < list.get(i).getList().get(i1).getList().size(); i2++) {
                        CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
                        courseSubjectBean.setId(list.get(i).getList().get(i1).getList().get(i2).getId());
                        courseSubjectBean.setName(list.get(i).getList().get(i1).getList().get(i2).getName());
                        courseSubjectBean.setParent_id(list.get(i).getList().get(i1).getList().get(i2).getParent_id());
                        subjects.add(courseSubjectBean);
                    }
                }
            }
        }
        tvSubjectName.setText(subjects.get(0).getName());
        subjectId = String.valueOf(subjects.get(0).getId());
        showList();
    }

    /**
     * Attaches the adapter for topicId and loads its first page.
     */
    void showList() {
        // Each call restarts at page 1 and empties all three adapters before the new topic's first
        // page is requested.
        page = 1;
        sectionTitleAdapter.setNewData(null);
        testPaperAdapter.setNewData(null);
        packageListAdapter.setNewData(null);
        // Topic "4" shows sections and "666" shows packages. "3" and every other id show papers,
        // and only that last branch shows the year filter.
        if (topicId.equals("4")) {
            tvYear.setVisibility(View.GONE);
            rvQuestionList.setAdapter(sectionTitleAdapter);
            presenter.loadSections(subjectId, page, this);
        } else if (topicId.equals("3")) {
            tvYear.setVisibility(View.GONE);
            rvQuestionList.setAdapter(testPaperAdapter);
            presenter.loadPapers(page, year, topicId, subjectId, this);
        } else if (topicId.equals("666")) {
            tvYear.setVisibility(View.GONE);
            rvQuestionList.setAdapter(packageListAdapter);
            // Packages are queried by packageSubjectId, the intent's subject, not by the child
            // subject chosen in onSubjectsLoaded.
            presenter.loadPackages(packageSubjectId, page, 0, this);
        } else {
            tvYear.setVisibility(View.VISIBLE);
            rvQuestionList.setAdapter(testPaperAdapter);
            presenter.loadPapers(page, year, topicId, subjectId, this);
        }
    }

    /**
     * Stores detail entries into the section row at selectedPosition and redraws only that row.
     * selectedPosition must still index the adapter's current data.
     */
    @Override
    public void onSectionDataLoaded(List<SectionBean.DataBean.ListBean.ListDataBean> list) {
        sectionTitleAdapter.getData().get(selectedPosition).setData(list);
        sectionTitleAdapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Pop-up one third of the screen wide, shown under the subject label. Being focusable lets an
     * outside tap or the back key dismiss it.
     */
    private void showSubjectDropDown(List<CourseSubjectBean> list) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null, false);
        PopupWindow popupWindow = new PopupWindow(view, (AppUtils.getScreenWidth(this) / 3), WindowManager.LayoutParams.WRAP_CONTENT);
        // Measuring with zero (unspecified) specs gives the content its natural size before the
        // window is shown.
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SubjectDropDownClickListener(this, list, popupWindow));
    }

    /**
     * Same pop-up pattern, as wide as the topic label's measured width, and with a dismiss
     * listener that the subject pop-up lacks.
     */
    private void showTopicDropDown(List<TypeListBean.DataBean> list) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null, false);
        PopupWindow popupWindow = new PopupWindow(view, tvTopicType.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvTopicType, 0, 0);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ShowTopicListAdapter adapter = new ShowTopicListAdapter(R.layout.item_dropdown_list, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TopicDropDownClickListener(this, adapter, popupWindow));
        popupWindow.setOnDismissListener(new TopicDropDismissListener(this));
    }

    /**
     * Year pop-up, as wide as the year label, with its own click and dismiss listeners.
     */
    private void showYearDropDown(List<String> list) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null, false);
        PopupWindow popupWindow = new PopupWindow(view, tvYear.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvYear, 0, 0);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new DropDownListAdapter(R.layout.item_dropdown_list, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new YearDropDownClickListener(this, list, popupWindow));
        popupWindow.setOnDismissListener(new YearDropDismissListener(this));
    }

    /**
     * Ends paging on the adapter that showList attached for the current topicId. "3" and all other
     * ids fall through to the paper adapter.
     */
    @Override
    public void onLoadMoreEnd() {
        if (topicId.equals("4")) {
            sectionTitleAdapter.loadMoreEnd();
        } else if (topicId.equals("666")) {
            packageListAdapter.loadMoreEnd();
        } else {
            testPaperAdapter.loadMoreEnd();
        }
    }
}
