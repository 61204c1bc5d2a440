/*
 * Lists courses for one subject in two tabbed CourseListFragment pages, with a subject picker and
 * a year picker above them. The chosen subject's id and name persist through AppUtils under
 * "defaultSubjectId" and "defaultSubjectName", and initView restores them. When no id is stored,
 * it loads the subjects and onSubjectsLoaded picks the first one. Tapping the subject button
 * reloads the subjects into a drop-down popup, and a choice goes through onSubjectSelected, which
 * saves it, resets year to 0 and reloads both fragments. Tapping the year label requests that
 * subject's years and lists them in a smaller drop-down headed by "全部".
 */
package com.peldavia.yuanda.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.view.CourseListView;
import com.peldavia.yuanda.view.SubjectListView;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.PayMethBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.bean.UserBean;
import com.peldavia.yuanda.bean.VersionBean;
import com.peldavia.yuanda.presenter.CourseListPresenter;
import com.peldavia.yuanda.presenter.CourseListPresenterImpl;
import com.peldavia.yuanda.presenter.SubjectPresenter;
import com.peldavia.yuanda.presenter.SubjectPresenterImpl;
import com.peldavia.yuanda.ui.adapter.DropDownListAdapter;
import com.peldavia.yuanda.ui.adapter.SubjectAdapter;
import com.peldavia.yuanda.ui.fragment.CourseListFragment;
import com.peldavia.yuanda.utils.AppUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity implements CourseListView, SubjectListView,
        SubjectAdapter.OnSubjectSelectListener {
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    @BindView(R.id.tablayout_type)
    SlidingTabLayout tablayoutType;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index 0 and 1 follow tabTitles order; onSubjectSelected casts both entries to
     * CourseListFragment.
     */
    ArrayList<Fragment> mFragments;
    private CourseListPresenter presenter;
    private SubjectPresenter subjectPresenter;
    /**
     * Kept across openings so it can be reused; onSubjectSelected sets it to null.
     */
    private PopupWindow subjectPopup;
    private String[] tabTitles = {"套餐", "单科"};
    /**
     * 0 selects the leading "全部" entry; any other value is the selected year.
     */
    int year;
    /**
     * 0 means no subject is known yet, which makes initView load subjects and onSubjectsLoaded
     * pick a default.
     */
    int subjectId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        String subjectName = AppUtils.getString("defaultSubjectName");
        // The stored id is a String holding an int; onSubjectSelected writes it back. Nothing is
        // stored before the first open: onSubjectsLoaded then takes the server's first subject.
        String storedId = AppUtils.getString("defaultSubjectId");
        subjectId = storedId.isEmpty() ? 0 : Integer.parseInt(storedId);
        btnTitle.setText(subjectName);
        presenter = new CourseListPresenterImpl(this);
        subjectPresenter = new SubjectPresenterImpl(this);
        // The toolbar's plain title and share action are hidden in favour of the subject button.
        toolbarTitle.setVisibility(View.GONE);
        txtShare.setVisibility(View.GONE);
        btnTitle.setVisibility(View.VISIBLE);
        //年份
        tvYear.setText(buildYearTitle("全部"));
        initFragments();
        // Only with nothing stored does this load run, and it ends in the automatic first-subject
        // pick in onSubjectsLoaded.
        if (subjectId == 0) subjectPresenter.loadSubjects(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    //显示科目列表
    public void showSubjectPopup(List<SubjectBean.DataBean> list) {
        int screenWidth = AppUtils.getScreenWidth(this);
        // Fits three items per row after 60 dp of margins. On a 1080 px wide screen where
        // dp2px(60) returns 180, each item is (1080 - 180) / 3 = 300 px.
        int itemWidth = (screenWidth - AppUtils.dp2px(60.0F)) / 3;
        imgClose.setVisibility(View.VISIBLE);
        SubjectAdapter subjectAdapter = new SubjectAdapter(R.layout.subject_item, list);
        subjectAdapter.setItemWidth(itemWidth);
        subjectAdapter.setOnSubjectSelectListener(this);
        View headView = getLayoutInflater().inflate(R.layout.item_title_drop_head, null);
        View popupView = getLayoutInflater().inflate(R.layout.subject_list, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_Subject);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(subjectAdapter);
        // Added after setAdapter, the header sits above the subject rows.
        subjectAdapter.addHeaderView(headView);
        // The popup is built once and reused, with the new list, until onSubjectSelected nulls
        // it. Its height is fixed at creation to the screen height minus llTitle.
        if (subjectPopup == null) {
            subjectPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils
                    .getScreenHeight(this) - llTitle.getHeight());
        } else {
            subjectPopup.setContentView(popupView);
        }
        // Because the popup is not focusable, key events stay with the activity, and onBackPressed
        // closes the popup on back.
        subjectPopup.setOutsideTouchable(false);
        subjectPopup.setFocusable(false);
        subjectPopup.setTouchable(true);
        subjectPopup.showAsDropDown(llTitle);
        // The dismiss listener is set again on every show, whether or not the popup was reused.
        subjectPopup.setOnDismissListener(new SubjectDropDismissListener(this));
    }

    void initFragments() {
        mFragments = new ArrayList<>();
        // The fragments receive 2 and 1 in tab order, under the first and second tab titles
        // respectively.
        mFragments.add(CourseListFragment.newInstance(2));
        mFragments.add(CourseListFragment.newInstance(1));
        // Connects the tabs to the pager, with titles and fragments given in matching order.
        tablayoutType.setViewPager(viewpager, tabTitles, this, mFragments);
    }


    @Override
    public void onUserLoaded(UserBean.DataBean data) {
    }

    @Override
    public void onUserSubjectLoaded(UserBean.DataBean.SubjectBean subject) {
    }

    @Override
    public void onSubjectsLoaded(List<SubjectBean.DataBean> list) {
        // onViewClicked flips btnTitle's selected state before loading. A selected button
        // therefore marks a picker the user opened, and an unselected one with no subject marks
        // the startup load.
        if (subjectId == 0 && !btnTitle.isSelected()) {
            // Only the first item of the first group is taken; an empty list or an empty first
            // group leaves subjectId at 0 and shows nothing.
            if (!list.isEmpty() && !list.get(0).getList().isEmpty()) {
                onSubjectSelected(list.get(0).getList().get(0).getId(), list.get(0).getList().get(0).getName());
            }
            return;
        }
        // Marks only the rows whose id equals subjectId as selected and clears the rest, so the
        // popup highlights the current subject.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                if (subjectId == list.get(i).getList().get(j).getId()) {
                    list.get(i).getList().get(j).setSelect(true);
                } else {
                    list.get(i).getList().get(j).setSelect(false);
                }
            }

        }

        showSubjectPopup(list);
        // Disabled while the popup is up, so a second tap can't request another list.
        btnTitle.setEnabled(false);
    }

    @Override
    public void onPayMethodLoaded(PayMethBean.Data datas) {

    }

    @Override
    public void onYearsLoaded(List<String> years) {
        // Disabled while the year list is open.
        tvYear.setEnabled(false);
        // Inserted at index 0 so the first entry stands for year 0; the list the presenter passes
        // in must accept add.
        years.add(0, "全部");
        showYearPopup(years);
    }

    @Override
    public void onYearChanged(int year) {

    }

    @Override
    public void onVersionLoaded(VersionBean.DataBean data) {

    }


    SpannableString buildYearTitle(String year) {
        // The prefix "年份：  " is five characters long: a two-character label, a colon and two
        // spaces.
        String title = "年份：  " + year;
        SpannableString ss = new SpannableString(title);
        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.subjectColor));
        // Colours from index 3 to the end, which covers both spaces and the year. For "全部" the
        // title has 7 characters and the span is [3, 7). EXCLUSIVE_INCLUSIVE gives text appended
        // at the end the same colour.
        ss.setSpan(fcs, 3, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }


    private void showYearPopup(List<String> years) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is a third of tvYear's measured width, and the drop-down call shifts it right
        // by that same third. For a 900 px label it is 300 px wide and starts 300 px in.
        PopupWindow popupWindow = new PopupWindow(view, tvYear.getMeasuredWidth() / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Measures the content view without size limits before showing it.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec
                .UNSPECIFIED);
        // Unlike the subject popup, this one is focusable, so it takes key input while open.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(tvYear, tvYear.getMeasuredWidth() / 3, 0);
        RecyclerView rv_drop = view.findViewById(R.id.recycle_droplist);
        rv_drop.setLayoutManager(new LinearLayoutManager(this));
        DropDownListAdapter adapter = new DropDownListAdapter(R.layout.item_dropdown_list, years);
        rv_drop.setAdapter(adapter);
        // Year 0 maps to the "全部" entry; any other year is matched by its decimal text.
        if (year == 0) {
            adapter.setSelectedItem("全部");
        } else {
            adapter.setSelectedItem(year + "");
        }

        // Item clicks and dismissal go to listeners given this activity; the click listener also
        // gets the list and the popup.
        adapter.setOnItemClickListener(new DropDownItemClickListener(this, years, popupWindow));
        popupWindow.setOnDismissListener(new CourseListYearDropDismissListener(this));
    }

    @Override
    public void onBackPressed() {
        // The toolbar back button also comes here, so back first closes an open subject popup and
        // finishes only when none is showing.
        if (subjectPopup != null && subjectPopup.isShowing()) {
            subjectPopup.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onErrorMessage(String msg) {

    }

    @Override
    public void onLoadFailed() {
    }


    @OnClick({R.id.tv_year, R.id.toolbar_back, R.id.img_close, R.id.btn_title})
    public void onViewClicked(View view) {
        // Every handled view toggles its selected state first, back and close included;
        // onSubjectsLoaded reads this state for btnTitle.
        view.setSelected(!view.isSelected());
        switch (view.getId()) {
            case R.id.tv_year:
                // Years are requested for the current subjectId.
                presenter.loadYears(subjectId, this);
                break;
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.img_close:
                subjectPopup.dismiss();
                break;
            case R.id.btn_title:
                subjectPresenter.loadSubjects(this);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSubjectSelected(int subjectId, String subjectName) {
        // Setting the popup to null makes showSubjectPopup build a new one next time, with its
        // height worked out again.
        if (subjectPopup != null && subjectPopup.isShowing()) {
            subjectPopup.dismiss();
            subjectPopup = null;
        }
        btnTitle.setText(subjectName);
        this.subjectId = subjectId;
        // Year returns to 0 ("全部") on every subject change, and the label follows.
        year = 0;
        tvYear.setText(buildYearTitle("全部"));
        // The new subject is saved, then both fragments reload with it and year 0.
        AppUtils.saveString("defaultSubjectId", subjectId + "");
        AppUtils.saveString("defaultSubjectName", subjectName);
        ((CourseListFragment) mFragments.get(0)).loadCourses(this.subjectId, year);
        ((CourseListFragment) mFragments.get(1)).loadCourses(this.subjectId, year);
    }

}
