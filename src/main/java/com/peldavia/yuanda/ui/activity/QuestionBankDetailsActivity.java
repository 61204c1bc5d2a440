/*
 * Renders one question bank's detail screen and turns its buttons into actions. initData reads
 * subject_id and classroom_id from the intent and asks the presenter for the subject tree, the
 * details and the type list, plus collect and pay status for non-guests. The view callbacks fill
 * the bound views and keep state in fields that the click handler reads later. collected decides
 * add or remove, payStatus decides ordering or sign-in, courseSubjects feeds the subject popup,
 * and questionBankDetails must be set before sharing does anything.
 */
package com.peldavia.yuanda.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.CourseSubjectBean;
import com.peldavia.yuanda.bean.GoodListBean;
import com.peldavia.yuanda.bean.QuestionBankDetailsBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.bean.TypeListBean;
import com.peldavia.yuanda.presenter.MvpPresenter;
import com.peldavia.yuanda.presenter.QuestionBankDetailsPresenter;
import com.peldavia.yuanda.ui.adapter.showSubjectListAdapter;
import com.peldavia.yuanda.ui.fragment.QuestionBankDetailsFragment;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.CustomerServiceUtils;
import com.peldavia.yuanda.utils.ShareUtils;
import com.peldavia.yuanda.utils.StringUtils;
import com.peldavia.yuanda.view.QuestionBankDetailsView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankDetailsActivity extends BaseActivity implements QuestionBankDetailsView {
    @BindView(R.id.img_Back) ImageView imgBack;
    @BindView(R.id.tv_Title) TextView tvTitle;
    @BindView(R.id.tv_Ploidy) TextView tvPloidy;
    @BindView(R.id.tv_Original_Price) TextView tvOriginalPrice;
    @BindView(R.id.tv_InDate) TextView tvInDate;
    @BindView(R.id.tv_Price) TextView tvPrice;
    @BindView(R.id.fl_layout) FrameLayout fl_layout;
    @BindView(R.id.tv_Customer_Service) TextView tvCustomerService;
    @BindView(R.id.tv_Collect) TextView tvCollect;
    @BindView(R.id.tv_Pay) TextView tvPay;
    @BindView(R.id.tv_Subject_Name) TextView tvSubjectName;
    @BindView(R.id.ll_Select_Subject) LinearLayout llSelectSubject;
    private MvpPresenter presenter;
    private String classroomId;
    QuestionBankDetailsFragment questionBankFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Last value passed to updateCollectIcon; false until a collect status arrives, and guests
     * never request one.
     */
    private boolean collected;
    private QuestionBankDetailsBean.DataBean questionBankDetails;
    /**
     * Last value from setPayStatus, 0 by default; guests never request it, so for them a pay tap
     * takes the ordering branch.
     */
    private int payStatus;
    /**
     * Children of the subject matching subjectId, appended by showSubjectList and never cleared in
     * this class, so a second callback would add the same entries again.
     */
    private List<CourseSubjectBean> courseSubjects = new ArrayList<>();
    /**
     * From the "subject_id" extra; showSubjectList calls equals on it, so it must be non-null by
     * then.
     */
    String subjectId;
    /**
     * Handed to the popup adapter as the highlighted id; this class only reads it.
     */
    String selectedSubjectId;

    @Override
    public int getLayoutId() {
        return R.layout.question_bank_details;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subject_id");
        classroomId = intent.getStringExtra("classroom_id");
        presenter = new QuestionBankDetailsPresenter(this);
        this.presenter.getSubjectList(this);
        this.presenter.getQuestionBankDetails(classroomId, this);
        this.presenter.getTypeList(classroomId, this);
        // Guests skip the collect and pay checks, leaving collected false and payStatus 0.
        if (!AppUtils.isGuest) {
            this.presenter.getCollectStatus(classroomId, "4", this);
            this.presenter.checkPayStatus(classroomId, 1, this);
        }
    }

    /**
     * Returns the last status stored by setPayStatus, or 0 before any has arrived.
     */
    public int getPayStatus() {
        return payStatus;
    }

    /**
     * Stores the state so the next tv_Collect tap asks for the opposite, then swaps the drawable
     * shown above the label.
     */
    @Override
    public void updateCollectIcon(boolean isAdd) {
        this.collected = isAdd;
        if (isAdd) {
            Drawable drawable =ContextCompat.getDrawable(this,R.mipmap.collect);
            // setCompoundDrawables draws nothing for a drawable without bounds, so its minimum
            // size is set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable =ContextCompat.getDrawable(this,R.mipmap.not_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Walks a two-level tree: in each group, every child whose id as text equals subjectId sets
     * the subject name and has its own children copied into courseSubjects. With subjectId "12"
     * and a group holding child 12 with children A and B, the title shows child 12's name and
     * courseSubjects gains A and B; with no match nothing changes.
     */
    @Override
    public void showSubjectList(List<SubjectBean.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                // String.valueOf turns the id into text so it can be compared with the string
                // extra from the intent.
                if (subjectId.equals(String.valueOf(data.get(i).getList().get(j).getId()))) {
                    tvSubjectName.setText(data.get(i).getList().get(j).getName());
                    for (int m = 0; m < data.get(i).getList().get(j).getList().size(); m++) {
                        // Each copy keeps only id, name and parent_id.
                        CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
                        courseSubjectBean.setId(data.get(i).getList().get(j).getList().get(m).getId());
                        courseSubjectBean.setName(data.get(i).getList().get(j).getList().get(m).getName());
                        courseSubjectBean.setParent_id(data.get(i).getList().get(j).getList().get(m).getParent_id());
                        courseSubjects.add(courseSubjectBean);
                    }
                }
            }
        }
    }

    /**
     * Shows a full-width drop-down under llSelectSubject listing the given subjects, with
     * selectedSubjectId marked in the adapter. Item taps go to
     * QuestionBankSubjectItemClickListener, which gets the list and the popup, and taps on the
     * background view go to QuestionBankDismissCallback with the popup.
     */
    private void showSubjectPopup(List<CourseSubjectBean> list) {
        @SuppressLint("InflateParams")
        View popupView = getLayoutInflater().inflate(R.layout.select_subject_layout, null);
        PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        // Focusable so the popup takes key input such as Back.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llSelectSubject, 0, 0);
        @SuppressLint({"NewApi", "LocalSuppress"}) RecyclerView subjectList = popupView.findViewById(R.id.rv_Subject_List);
        @SuppressLint({"NewApi", "LocalSuppress"}) View background = popupView.findViewById(R.id.v_Background);
        subjectList.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter subjectAdapter = new showSubjectListAdapter(R.layout.select_subject_item,list);
        subjectAdapter.setSelectedId(selectedSubjectId);
        subjectList.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(new QuestionBankSubjectItemClickListener(this, list, popupWindow));
        background.setOnClickListener(new  QuestionBankDismissCallback(this, popupWindow));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handlers; callbacks that write to
        // these views depend on this having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity's own teardown.
        presenter.onDestroy();
    }

    /**
     * Dispatches taps from the six bound views by id; they arrive through the debounced listeners
     * set by the view binding.
     */
    @OnClick({R.id.img_Back, R.id.tv_Collect, R.id.tv_Customer_Service,R.id.tv_Cut, R.id.tv_Pay,R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.iv_share:
                requestPermission();
                break;
            case R.id.tv_Collect:
                // Sends 0 when already collected and 1 when not, so each tap asks for the reverse;
                // the icon changes only when updateCollectIcon is called back.
                if (collected) {
                    this.presenter.collect(classroomId, "4", 0, this);
                } else {
                    this.presenter.collect(classroomId, "4", 1, this);
                }
                break;
            case R.id.tv_Customer_Service:
                CustomerServiceUtils.open(this);
                break;
            case R.id.tv_Cut:
                // Uses whatever showSubjectList has gathered so far; the list is empty if that
                // callback has not run.
                showSubjectPopup(courseSubjects);
                break;
            case R.id.tv_Pay:
                // When the pay button's text equals this fixed label, the tap opens customer
                // service and skips the payment logic.
                if (tvPay.getText().equals("联系客服")) {
                    CustomerServiceUtils.open(this);
                    return;
                }
                // Status 0 builds a one-item order: with classroomId "37" the goods_list extra is
                // the Gson JSON of a GoodListBean whose single goods entry has classroom_id 37.
                // classroomId must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException.
                if(payStatus==0){
                    GoodListBean orderBean = new GoodListBean();
                    List<GoodListBean.GoodsListBean> goodsList = new ArrayList<>();
                    GoodListBean.GoodsListBean goodsBean = new GoodListBean.GoodsListBean();
                    goodsBean.setClassroom_id(Integer.parseInt(classroomId));
                    goodsList.add(goodsBean);
                    orderBean.setGoods_list(goodsList);
                    Intent intent = new Intent(QuestionBankDetailsActivity.this,OrderPayActivity.class);
                    intent.putExtra("goods_list",new Gson().toJson(orderBean));
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, LoGoSignInActivity.class);
                    intent.putExtra("tokenExpire",true);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the storage write permission before sharing. The rationale callback resumes the
     * request at once without showing anything, a grant leads to the share, and a denial shows the
     * settings dialog only when the permission is marked as always denied.
     */
    private void requestPermission() {
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale((context, list, executor) -> executor.execute())
                .onGranted(permissions -> {
                    // Nothing to share until the details have arrived.
                    if (questionBankDetails == null) {
                        return;
                    }
                    // Shares the subject name, a title built from the prefix and tvTitle's text, a
                    // web link and a page path both keyed by the details id, and null as the last
                    // argument.
                    ShareUtils.share(QuestionBankDetailsActivity.this, tvSubjectName.getText().toString(),"题库："+
                                tvTitle.getText().toString(),
                        "https://m.questionbank.example/subject/subjectInfo?id=" + questionBankDetails.getId(),
                        "pages/subject/subjectInfo?id=" + questionBankDetails.getId(), null);
                })
                .onDenied(permissions -> {
                    // An ordinary denial does nothing; only a permanent one shows the dialog.
                    if (AndPermission.hasAlwaysDeniedPermission(QuestionBankDetailsActivity.this, permissions)) {
                        showPermissionDenied(QuestionBankDetailsActivity.this, permissions);
                    }
                })
                .start();
    }

    @Override
    public void showTypeList(List<TypeListBean.DataBean> data) {
        String[] tabs = new String[data.size() + 1];
        for (int i = 0; i < tabs.length; i++) {
            if (i == 0) {
                tabs[0] = "全部";
            } else {
                tabs[i] = data.get(i - 1).getName();
            }
        }
        // Each call creates and adds a new fragment carrying classroom_id, so a repeated callback
        // stacks another fragment in fl_layout.
        questionBankFragment = new QuestionBankDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classroom_id", classroomId);
        questionBankFragment.setArguments(bundle);
        addFragment(R.id.fl_layout, questionBankFragment);
    }

    @Override
    public void showDetails(QuestionBankDetailsBean.DataBean data) {
        questionBankDetails = data;
        tvTitle.setText(data.getName());
        tvPloidy.setText("共" + data.getExam_num() + "套试卷");
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //设置中划线
        tvOriginalPrice.setText("¥" + StringUtils.formatPrice(data.getPrice()));
        tvPrice.setText("¥" + StringUtils.formatPrice(data.getNow_price()));
        // A valid_type of exactly "0" shows the permanent label; any other value, null included,
        // shows the validity day text.
        if ("0".equals(data.getValid_type())) {
            tvInDate.setText("永久有效");
        } else {
            tvInDate.setText("有效期至：" + data.getValidity_day());
        }
    }

    /**
     * commit only schedules the transaction, so the fragment attaches on a later pass; committing
     * after the state has been saved throws IllegalStateException.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerViewId, fragment);
        transaction.commit();
    }

    /**
     * Opens the app's permission settings through AndPermission, passing request code 666 for the
     * result callback.
     */
    final void startPermissionRequest() {
        AndPermission.with(this).runtime().setting().start(666);
    }

    @Override
    public void setPayStatus(int status) {
        this.payStatus = status;
        if(payStatus==1){
            tvPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPermissionDenied(Context context, List<String> deniedPermission) {
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, deniedPermission)));
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new QuestionBankPermissionSettingListener(this))
                .setNegativeButton(R.string.cancel, new QuestionBankPermissionCancelListener(this))
                .create()
                .show();
    }
}
