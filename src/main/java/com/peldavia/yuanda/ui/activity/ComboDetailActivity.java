/*
 * Shows one course combo. initData reads combo_id, builds the three-page tab pager and asks the
 * presenter for the combo, whose callback fills the header, tags, description, teachers and
 * banner. That callback then requests course details and purchase state for the combo's first
 * classroom. The course detail result fills the catalogue and is the tree that the watch-record,
 * last-watch and download handlers walk, while buyStatus gates ordering and downloading. The
 * bottom sheet from showComboInfo lets the user pick classrooms, totals their prices and sends the
 * chosen ids as JSON to OrderPayActivity. Sharing goes through a storage permission request, and
 * the current lesson ids are kept here so a finished download for that lesson can be played before
 * any network playback.
 */
package com.peldavia.yuanda.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.view.CourseVideoView;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.ComboDetailBean;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.GoodListBean;
import com.peldavia.yuanda.bean.LastWatchVideoBean;
import com.peldavia.yuanda.bean.PartCourseDetailsBean;
import com.peldavia.yuanda.bean.ShareBean;
import com.peldavia.yuanda.bean.VideoBean;
import com.peldavia.yuanda.bean.VideoRecordBean;
import com.peldavia.yuanda.presenter.BaseCoursePresenter;
import com.peldavia.yuanda.presenter.ComboDetailPresenter;
import com.peldavia.yuanda.ui.adapter.ComboDetailTagAdapter;
import com.peldavia.yuanda.ui.adapter.ComboLessonListAdapter;
import com.peldavia.yuanda.ui.adapter.ComboListAdapter;
import com.peldavia.yuanda.ui.adapter.MyVideoPlayAdapter;
import com.peldavia.yuanda.ui.custom_view.NoScrollViewPager;
import com.peldavia.yuanda.ui.fragment.CourseCatalogueFragment;
import com.peldavia.yuanda.ui.fragment.CourseDescriptionFragment;
import com.peldavia.yuanda.ui.fragment.CourseTeacherFragment;
import com.peldavia.yuanda.utils.ShareUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.utils.StringUtils;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.CustomerServiceUtils;
import com.peldavia.yuanda.video.ShowMoreDialog;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 套餐详情
 */
public class ComboDetailActivity extends BaseActivity implements CourseVideoView, MyVideoPlayAdapter.ItemSelectListener {
    /**
     * Parsed from the course detail's classroom_type in onCourseDetailLoaded; it stays 0 until
     * then.
     */
    public int classroomType;
    /**
     * Ids of the lesson to play. onVideoRecordsLoaded, onLastWatchLoaded, onChapterChanged and
     * playLocalVideo set them, getVideoInfo receives them, and getLocalVideoPath matches lessonId
     * against finished downloads.
     */
    private int courseId, chapterId, lessonId;
    /**
     * Set from the intent or from onChapterChanged. When true, onVideoRecordsLoaded does not
     * overwrite the current ids.
     */
    private boolean quickPlay;
    /**
     * Id of the classroom whose details are shown, parsed in onCourseDetailLoaded or
     * onPartCourseDetailLoaded. It goes into the download screen's extras, the teacher reload in
     * onNewIntent and the local video lookup, and it is 0 before any detail arrives.
     */
    public int classroomId;
    /**
     * 0 means not yet bought, as checked by submitOrder and the download button. It starts at 0
     * until setPurchaseState reports another non-1 value.
     */
    private int buyStatus;
    /**
     * Last result of onCourseDetailLoaded. onVideoRecordsLoaded and onLastWatchLoaded read it
     * without a null check, so the course detail must arrive first; the download button checks it
     * for null.
     */
    private CourseDetailsBean.DataBean courseDetail;
    /**
     * Last combo from onComboDetailLoaded. While it is null, showComboInfo returns, shareCombo
     * sends an empty share bean and the share callback in requestPermission returns.
     */
    private ComboDetailBean comboDetail;
    /**
     * Path last given to playLocalVideo or found by getLocalVideoPath; it becomes null when no
     * finished download matches the current lesson.
     */
    private String videoUrl;
    /**
     * Combo id from the combo_id extra, replaced in onNewIntent. shareCombo opens the catalogue
     * only while it is non-null.
     */
    public String comboId;
    /**
     * One tab per pager page. initTabs swaps the catalogue tab for one with a free badge.
     */
    private String[] tabTitles = {"课程详情", "课纲目录", "授课老师"};
    /**
     * Pages of vpCourseDetails in tab order: description, catalogue, teachers. Index 1 is the
     * catalogue, which onTabReselect, the reflective tab swap in initTabs and onLastWatchLoaded
     * rely on.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Course_Details)
    NoScrollViewPager vpCourseDetails;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_show_bottom)
    TextView tvShowBtn;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_Class_Hour)
    TextView tvClassHour;
    @BindView(R.id.tv_InDate)
    TextView tvInDate;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_old_price_detail)
    TextView tvOldPrice;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Download)
    TextView tvDownload;
    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    @BindView(R.id.layout_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;
    @BindView(R.id.tv_count_price_detail)
    TextView tvCountPrice;
    /**
     * Created in initTabs. onComboDetailLoaded and onCourseDetailLoaded call descriptionFragment,
     * teacherFragment and catalogueFragment without null checks, so initTabs has to run before any
     * detail arrives.
     */
    private CourseCatalogueFragment catalogueFragment;
    private CourseTeacherFragment teacherFragment;
    private CourseDescriptionFragment descriptionFragment;
    @BindView(R.id.rv_list_tag)
    RecyclerView rv_list_tag;
    /**
     * Declared as BaseCoursePresenter but built as ComboDetailPresenter in initData; each load
     * call receives this activity as its view argument, and onDestroy passes teardown on to it.
     */
    private BaseCoursePresenter presenter;
    /**
     * Horizontal list of combo tags under the title. It is created in initData before
     * loadComboDetail, because onComboDetailLoaded feeds it through setNewData.
     */
    private ComboDetailTagAdapter tagAdapter;
    private ShowMoreDialog videoPlayer;
    /**
     * Custom view of the catalogue tab, inflated in initTabs. onComboDetailLoaded shows its free
     * badge and changes its padding when any course of the combo is free.
     */
    View tabHeaderView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_combo_detail_activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        Intent intent = getIntent();
        // QuickPlay defaults to false, so an intent from createIntent lets onVideoRecordsLoaded
        // pick the first lesson of the first chapter.
        quickPlay = intent.getBooleanExtra("QuickPlay", false);
        comboId = intent.getStringExtra("combo_id");
        presenter = new ComboDetailPresenter(this);
        // The tabs and the tag adapter must exist before loadComboDetail, since the combo callback
        // writes into the fragments and tagAdapter directly.
        initTabs();
        tagAdapter = new ComboDetailTagAdapter(R.layout.item_combo_tag, null);
        rv_list_tag.setAdapter(tagAdapter);
        rv_list_tag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        presenter.loadComboDetail(comboId, this);
    }

    @Override
    public void initStatusBar() {
        // Black status bar with visible system UI; clearing FLAG_FULLSCREEN removes any
        // full-screen state the window had on entry.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Builds fresh fragments on each call, and mFragments is cleared first so the pager always has
     * exactly three pages in tabTitles order.
     */
    public void initTabs() {
        catalogueFragment = new CourseCatalogueFragment();
        teacherFragment = new CourseTeacherFragment();
        descriptionFragment = new CourseDescriptionFragment();
        mFragments.clear();
        mFragments.add(descriptionFragment);
        mFragments.add(catalogueFragment);
        mFragments.add(teacherFragment);
        // This overload of setViewPager builds the pager adapter from mFragments in this
        // activity's fragment manager and uses tabTitles as the tab labels.
        tablayout.setViewPager(vpCourseDetails, tabTitles, this, mFragments);
        vpCourseDetails.setScrollable(false);
        // A limit of tabTitles.length keeps every page alive while switching.
        vpCourseDetails.setOffscreenPageLimit(tabTitles.length);
        // Old listeners are removed first, so that a second initTabs would not add another
        // listener calling updateTabStyle once more per page change.
        vpCourseDetails.clearOnPageChangeListeners();
        tabHeaderView = getLayoutInflater().inflate(R.layout.layout_title_tab, null, false);
        try {
            // SlidingTabLayout has no public way to add a tab with a custom view, so its private
            // addTab is called through reflection. It inserts the catalogue tab at index 1, in
            // place of the plain one. If the call throws, the error is only printed.
            ((ViewGroup) tablayout.getChildAt(0)).removeViewAt(1);
            Method method = tablayout.getClass().getDeclaredMethod("addTab", int.class, String.class, View.class);
            method.setAccessible(true);
            method.invoke(tablayout, 1, "课纲目录", tabHeaderView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tablayout.setNestedScrollingEnabled(true);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 更新标题样式
                updateTabStyle(position);
            }

            @Override
            public void onTabReselect(int position) {
                // The catalogue tab tapped again opens the whole lesson catalogue of the combo.
                if (position == 1) shareCombo();
            }
        });
        vpCourseDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 更新标题样式
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 初始化默认样式
        updateTabStyle(0);
    }

    /**
     * Opens the bottom sheet for picking classrooms of the loaded combo. selectedTagList is local
     * and shared by the tag listener and the pay button, so each opening starts from a fresh
     * selection and a fresh lesson adapter.
     */
    public void showComboInfo() {
        if (comboDetail == null) {
            return;
        }
        ComboDetailBean.DataBean data = comboDetail.getData();
        List<ComboDetailBean.DataBean.ClassRoomBean> list = data.getClassRoom();
        TextView tvComboName = findViewById(R.id.tv_combo_name);
        tvComboName.setText(data.getName());
        ComboLessonListAdapter adapter = new ComboLessonListAdapter(R.layout.item_combo_lesson_list, null);
        TagFlowLayout fl_flowlayout = findViewById(R.id.fl_flowlayout);
        List<ComboDetailBean.DataBean.ClassRoomBean> selectedTagList = new ArrayList<>();
        // With a null or empty classroom list the flow layout gets no adapter, the lesson list
        // stays empty and the pay button only shows a toast, because selectedTagList stays empty.
        if (list != null && !list.isEmpty()) {
            TagAdapter<ComboDetailBean.DataBean.ClassRoomBean> tagAdapter = new TagAdapter<ComboDetailBean.DataBean.ClassRoomBean>(list) {
                public View getView(FlowLayout parent, int position, ComboDetailBean.DataBean.ClassRoomBean classRoomBean) {
                    View tagView = LayoutInflater.from(ComboDetailActivity.this).inflate(R.layout.combo_lesson_flow_tag1, fl_flowlayout, false);
                    TextView flowTv = tagView.findViewById(R.id.tv_combo_list);
                    flowTv.setText(classRoomBean.getName());
                    return tagView;
                }
            };
            fl_flowlayout.setAdapter(tagAdapter);
            fl_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The selection is rebuilt from the whole position set on each change. Each
                    // pass replaces the lesson list's data, so the list ends up showing the
                    // courses of the last position the set yields.
                    selectedTagList.clear();
                    for (int i : selectPosSet) {
                        selectedTagList.add(list.get(i));
                        adapter.setNewData(list.get(i).getCourse());
                        adapter.notifyDataSetChanged();
                    }
                    // first holds the summed original price and second the summed current price.
                    // For example, prices 100 and 50 with current prices 80 and 40 give ("150.00",
                    // "120.00"). Both are then re-formatted here with the default DecimalFormat of
                    // the current locale.
                    Pair<String, String> totalPrice = getTotalPrice(selectedTagList);
                    DecimalFormat dff = new DecimalFormat();
                    ((TextView) findViewById(R.id.tv_count_price)).setText("¥" + dff.format(new BigDecimal(totalPrice.second)));
                    ((TextView) findViewById(R.id.tv_old_price)).setText("¥" + dff.format(new BigDecimal(totalPrice.first)));
                }
            });
            // The preselected classroom comes from a ComboListAdapter built over the same list,
            // and the loop finds its position by id. If several classrooms share that id, the last
            // index is used and every match is added to the selection.
            ComboListAdapter listAdapter = new ComboListAdapter(R.layout.item_combo_list, list);
            ComboDetailBean.DataBean.ClassRoomBean selectedClassRoom = listAdapter.getSelectedItem();
            int index = 0;
            for (ComboDetailBean.DataBean.ClassRoomBean classRoom : list) {
                if (selectedClassRoom.getId().equals(classRoom.getId())) {
                    index = list.indexOf(classRoom);
                    selectedTagList.add(classRoom);
                }
            }
            // Marks the preselected tag in the flow layout. The prices below show that single
            // classroom, not a sum, until the user changes the selection.
            tagAdapter.setSelectedList(new int[]{index});
            adapter.setNewData(selectedClassRoom.getCourse());
            DecimalFormat dff = new DecimalFormat();
            TextView tvCount = findViewById(R.id.tv_count_price);
            tvCount.setText("¥" + dff.format(new BigDecimal(selectedClassRoom.getNow_price())));
            TextView tvOld = findViewById(R.id.tv_old_price);
            // An empty discount counts as 0, so the struck-through old price appears only for a
            // positive parsed discount: "8.5" shows it, while "" or "0" hides it.
            double discount = 0;
            if (!StringUtils.isEmpty(selectedClassRoom.getDiscount())) {
                discount = Double.valueOf(selectedClassRoom.getDiscount()).doubleValue();
            }
            if (discount > 0.0) {
                tvOld.setVisibility(View.VISIBLE);
                tvOld.setText("¥" + dff.format(new BigDecimal(selectedClassRoom.getPrice())));
                tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvOld.setVisibility(View.GONE);
            }

        }
        RecyclerView rvLessonList = findViewById(R.id.rv_lesson_list);
        rvLessonList.setLayoutManager(new LinearLayoutManager(this));
        rvLessonList.setAdapter(adapter);
        TextView tv_pay_order = findViewById(R.id.tv_pay_order);
        tv_pay_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder(selectedTagList);
            }
        });
        View v_mask = findViewById(R.id.v_mask);
        v_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v_mask.setVisibility(View.GONE);
                findViewById(R.id.layout_bottom_view).setVisibility(View.GONE);
            }
        });
        // The mask and the sheet become visible together, and the mask's click listener hides both
        // again.
        v_mask.setVisibility(View.VISIBLE);
        findViewById(R.id.layout_bottom_view).setVisibility(View.VISIBLE);
    }

    /**
     * 提交订单
     */
    void submitOrder(List<ComboDetailBean.DataBean.ClassRoomBean> selectedList) {
        if (selectedList == null || selectedList.isEmpty()) {
            Toast.makeText(this, "请选择套餐", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the unbought state (buyStatus 0) leads to payment; any other value makes the tap do
        // nothing. Each selected classroom becomes one goods entry with its id parsed as an
        // integer, so ids "12" and "15" give two entries, 12 and 15. A non-numeric id throws
        // NumberFormatException. The bean goes to OrderPayActivity as Gson JSON in the goods_list
        // extra.
        if (buyStatus == 0) {
            GoodListBean goodListBean = new GoodListBean();
            List<GoodListBean.GoodsListBean> goodsList = new ArrayList<>();
            for (ComboDetailBean.DataBean.ClassRoomBean bean : selectedList) {
                GoodListBean.GoodsListBean goods = new GoodListBean.GoodsListBean();
                goods.setClassroom_id(Integer.valueOf(bean.getId()));
                goodsList.add(goods);
                goodListBean.setGoods_list(goodsList);
            }
            Intent payOrder = new Intent(ComboDetailActivity.this, OrderPayActivity.class);
            payOrder.putExtra("goods_list", new Gson().toJson(goodListBean));
            startActivity(payOrder);
        }
    }

    /**
     * Builds the share text from the prefix plus the tag names, each followed by a comma. Tags "A"
     * and "B" give "课程特色：A,B," and the substring drops the final comma. The web URL and the share
     * path both end in combo_id.
     */
    void shareCombo() {
        ShareBean bean = new ShareBean();
        if (comboDetail != null && comboDetail.getData() != null && comboDetail.getData().getTag() != null) {
            List<ComboDetailBean.DataBean.TagBean> tags = comboDetail.getData().getTag();
            String content = "课程特色：";
            for (ComboDetailBean.DataBean.TagBean tagBean : tags) {
                String tag = tagBean.getTag_name();
                content += tag + ",";
            }
            content = content.substring(0, content.length() - 1);
            String url = "https://m.courses.example/course/" + comboDetail.getData().getCombo_id();
            String sharePath = "pages/course/courseInfo?id=" + comboDetail.getData().getCombo_id();
            String shareImage = comboDetail.getData().getImg();
            bean.setShareTitle(comboDetail.getData().getName());
            bean.setShareContent(content);
            bean.setShareUrl(url);
            bean.setSharePath(sharePath);
            bean.setShareImageUrl(shareImage);
        }
        // The catalogue screen opens whenever comboId is set. The share bean stays empty when the
        // combo, its data or its tags are null.
        if (comboId != null) {
            startActivity(LessonCatalogueActivity.createIntent(this, comboId, bean));
        }
    }

    /**
     * Called from tab selection, page selection and the end of initTabs. The position should be a
     * tab index; a value outside 0 to 2 leaves all three tabs in the normal style.
     */
    void updateTabStyle(int position) {
        // The loop covers the three tabs of tabTitles. The selected tab gets 18sp, examblue and
        // bold; every other tab is reset to 16sp, black and normal.
        for (int i = 0; i < 3; i++) {
            if (position == i) {
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.examblue));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onNetworkChanged(int netMobile) {
        super.onNetworkChanged(netMobile);
        // The same WIFIPlay key is also checked in onVideoInfoLoaded, which shows its toast for
        // the value "1" instead of "0".
        if (netMobile == 0) {
            if (AppUtils.getString("WIFIPlay").equals("0")) {
                // 提示用户正在使用移动网络流量
                ToastUtils.show("当前正在使用手机移动网络流量");
            }
        }
    }

    private void setupViews() {
    }

    @Override
    public void openEditOrder() {
        startActivity(new Intent(ComboDetailActivity.this, EditOrderActivity.class));
    }

    private void setupListeners() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the Umeng share SDK can finish shares that
        // return through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutOrientation();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes teardown on to the presenter that initData created.
        presenter.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new combo_id reloads the combo in this same instance. The teacher reload passes the
        // classroomId stored when this runs, which comes from the last course detail callback.
        // Guest users skip that reload.
        comboId = intent.getStringExtra("combo_id");
        presenter.loadComboDetail(comboId, this);
        if (!AppUtils.isGuest) {
            if (teacherFragment != null) {
                teacherFragment.loadTeachers(String.valueOf(classroomId));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLayoutOrientation();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.img_Back, R.id.tv_show_bottom, R.id.tv_Customer_Service, R.id.tv_Download, R.id.iv_share})
    public void onViewClicked(View view) {
        // The tv_show_bottom button opens customer service when its text reads "联系客服"; otherwise
        // it opens the combo sheet.
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.iv_share:
                requestPermission();
                break;
            case R.id.tv_show_bottom:
                if (tvShowBtn.getText().equals("联系客服")) {
                    CustomerServiceUtils.open(ComboDetailActivity.this);
                } else {
                    showComboInfo();
                }
                break;
            case R.id.tv_Customer_Service:
                CustomerServiceUtils.open(ComboDetailActivity.this);
                break;
            case R.id.tv_Download:
                // Downloading needs a bought state and a loaded courseDetail. The course list is
                // put in the intent through a Serializable cast, so that list object must
                // implement Serializable.
                if (buyStatus == 0) {
                    ToastUtils.show("请先购买课程套餐");
                } else {
                    if (courseDetail != null) {
                        Intent mIntent = new Intent(this, DownloadVideoActivity.class);
                        mIntent.putExtra("chapter", (Serializable) courseDetail.getCourse());
                        mIntent.putExtra("classroom_id", classroomId);
                        startActivity(mIntent);
                    }
                }
                break;
        }
    }


    @Override
    public void onVideoRecordsLoaded(List<VideoRecordBean.DataBean> dataBeans) {
        // Copies each watch record's chapter_time onto the lesson with the same id, walking
        // course, then chapter, then lesson. The inner break keeps only the first matching record
        // per lesson, and the work grows as lessons times records. courseDetail must already be
        // loaded.
        for (int i = 0; i < courseDetail.getCourse().size(); i++) {
            for (int k = 0; k < courseDetail.getCourse().get(i).getChapter().size(); k++) {
                for (int l = 0; l < courseDetail.getCourse().get(i).getChapter().get(k).getList().size(); l++) {
                    for (int j = 0; j < dataBeans.size(); j++) {
                        if (dataBeans.get(j).getItem_id().equals(courseDetail.getCourse().get(i).getChapter().get(k).getList().get(l).getId())) {
                            courseDetail.getCourse().get(i).getChapter().get(k).getList().get(l).setDuration(dataBeans.get(j).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }
        // Only when no lesson was chosen (quickPlay false) does playback start at the first lesson
        // of the first chapter of the first course. This needs all three lists to be non-empty.
        // When quickPlay is true, the ids from the intent or onChapterChanged are kept.
        if (!quickPlay) {
            courseId = Integer.parseInt(courseDetail.getCourse().get(0).getId());
            chapterId = Integer.parseInt(courseDetail.getCourse().get(0).getChapter().get(0).getId());
            lessonId = Integer.parseInt(courseDetail.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
            presenter.getVideoInfo(classroomId, courseId, chapterId, lessonId, this, false);
            if (catalogueFragment != null) {
                catalogueFragment.setCourseList(courseDetail.getCourse());
            }
        }
    }

    @Override
    public void onComboDetailLoaded(ComboDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }
        this.comboDetail = detailBean;
        ComboDetailBean.DataBean data = detailBean.getData();
        String title = data.getName();
        tvTitle.setText(title);
        // valid_time must be a numeric string; a non-numeric value throws NumberFormatException
        // before any later field is set.
        String stringTime = AppUtils.formatDate(Long.parseLong(data.getValid_time()));
        tvInDate.setText("有效期至：" + stringTime);
        tagAdapter.setNewData(data.getTag());
        List<ComboDetailBean.DataBean.ClassRoomBean> list = data.getClassRoom();
        if (list != null && !list.isEmpty()) {
            List<ComboDetailBean.DataBean.ClassRoomBean> selectedTagList = new ArrayList<>();
            selectedTagList.addAll(list);
            // Finds the lowest now_price over all classrooms; for example "99", "59.9" and "79"
            // give 59.9, shown through StringUtils.formatPrice. The class hours in the header come
            // from the first classroom alone.
            float minPrice = 0;
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : selectedTagList) {
                float price = Float.parseFloat(classRoomBean.getNow_price());
                if (minPrice == 0 || price < minPrice) {
                    minPrice = price;
                }
            }
            ComboDetailBean.DataBean.ClassRoomBean customizedClassroom = selectedTagList.get(0);
            DecimalFormat dff = new DecimalFormat();
            tvClassHour.setText("课时：" + customizedClassroom.getClass_hour() + "课时");
            tvCountPrice.setText("¥" + StringUtils.formatPrice(minPrice + ""));
            // The first classroom fills the catalogue and tells whether the combo is bought.
            presenter.getCourseDetails(Integer.parseInt(customizedClassroom.getId()), this);
            presenter.getPurchaseState(Integer.parseInt(customizedClassroom.getId()), this);
        }

        descriptionFragment.setDescription(data.getIntro());
        teacherFragment.setTeachers(data.getTeacher());
        String banner = detailBean.getData().getImg();
        if (!TextUtils.isEmpty(banner)) {
            Glide.with(this)
                    .load(banner)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivPlay);
        }
        // 是否包含免费课程
        boolean isFree = false;
        // The break leaves only the inner loop. Once isFree is true, the outer loop keeps running
        // but nothing resets it.
        if (list != null && !list.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean classRoomBean : list) {
                List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> courses = classRoomBean.getCourse();
                if (courses != null && !courses.isEmpty()) {
                    for (ComboDetailBean.DataBean.ClassRoomBean.CourseBean bean : courses) {
                        if (bean.getIs_free() == 1) {
                            isFree = true;
                            break;
                        }
                    }
                }
            }
        }

        if (tabHeaderView != null) {
            LinearLayout ll_free = tabHeaderView.findViewById(R.id.ll_free);
            LinearLayout ll_lesson_tab = tabHeaderView.findViewById(R.id.ll_lesson_tab);
            // With the badge shown, ll_lesson_tab gets a right padding of minus 15dp; without it,
            // the padding goes back to zero.
            if (isFree) {
                ll_free.setVisibility(View.VISIBLE);
                ll_lesson_tab.setPadding(0, 0, -AppUtils.dp2px(15), 0);
            } else {
                ll_free.setVisibility(View.GONE);
                ll_lesson_tab.setPadding(0, 0, 0, 0);
            }
        }

    }

    /**
     * Sums class_hour over the given classrooms: "12" and "8" give 20. A null or empty list gives
     * 0, and a non-numeric class_hour throws NumberFormatException. Only a copy is iterated, so
     * the argument is left untouched.
     */
    public int getTotalClassHour(List<ComboDetailBean.DataBean.ClassRoomBean> selectedTagList) {
        List<ComboDetailBean.DataBean.ClassRoomBean> list = new ArrayList<>();
        if (selectedTagList != null && !selectedTagList.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean bean : selectedTagList) {
                list.add(bean);
            }
        }
        int totalClassHour = 0;
        for (ComboDetailBean.DataBean.ClassRoomBean bean : list) {
            totalClassHour += Integer.valueOf(bean.getClass_hour());
        }
        return totalClassHour;
    }

    /**
     * Concatenates every classroom's course list in order, and a null or empty argument gives an
     * empty list. Each classroom's getCourse must be non-null, because addAll throws on null.
     */
    public List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> getAllCourses(List<ComboDetailBean.DataBean.ClassRoomBean> classRoom) {
        List<ComboDetailBean.DataBean.ClassRoomBean.CourseBean> allCourses = new ArrayList<>();
        if (classRoom != null && !classRoom.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean bean : classRoom) {
                allCourses.addAll(bean.getCourse());
            }
        }
        return allCourses;
    }

    /**
     * Sums price and now_price in double and formats each with "0.00", returning (original total,
     * current total). Prices "30" and "12.5" give "42.50", and a null or empty list gives ("0.00",
     * "0.00"). A non-numeric price throws NumberFormatException.
     */
    public Pair<String, String> getTotalPrice(List<ComboDetailBean.DataBean.ClassRoomBean> selectedTagList) {
        List<ComboDetailBean.DataBean.ClassRoomBean> list = new ArrayList<>();
        if (selectedTagList != null && !selectedTagList.isEmpty()) {
            for (ComboDetailBean.DataBean.ClassRoomBean bean : selectedTagList) {
                list.add(bean);
            }
        }
        double totalPrice = 0;
        double totalNowPrice = 0;
        for (ComboDetailBean.DataBean.ClassRoomBean bean : list) {
            totalPrice = totalPrice + Double.valueOf(bean.getPrice()).doubleValue();
            totalNowPrice = totalNowPrice + Double.valueOf(bean.getNow_price()).doubleValue();
        }
        DecimalFormat df = new DecimalFormat("0.00");
        String stringTotalPrice = df.format(new BigDecimal(totalPrice));
        String stringTotalNowPrice = df.format(new BigDecimal(totalNowPrice));
        return new Pair<>(stringTotalPrice, stringTotalNowPrice);
    }


    @Override
    public void onCourseDetailLoaded(CourseDetailsBean.DataBean data) {
        // Stores the classroom detail that onVideoRecordsLoaded, onLastWatchLoaded and the
        // download button need. It overwrites the title, class hours and validity text set by
        // onComboDetailLoaded. classroom_type and id must be numeric strings.
        courseDetail = data;
        String banner = data.getImg();
        loadCoverImage(banner);
        classroomType = Integer.parseInt(data.getClassroom_type());
        catalogueFragment.setCourseList(data.getCourse());
        classroomId = Integer.parseInt((data.getId()));
        String name = data.getName();
        tvTitle.setText(name);
        String intro = (data.getIntro());
        tvIntroduce.setText(intro);
        String classHour = data.getClass_hour();
        tvClassHour.setText("课时：" + classHour + "课时");
        String validDays = data.getValid_day();
        tvInDate.setText("有效期：" + validDays + "天");
        tvTag.setText(data.getNumber() + "人已学习");
        double discount = 0;
        if (!StringUtils.isEmpty(data.getDiscount())) {
            discount = Double.valueOf(data.getDiscount()).doubleValue();
        }
        // Same discount rule as in showComboInfo: the old price, struck through, shows only when
        // the parsed discount is positive.
        if (discount > 0.0) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setText("¥" + StringUtils.formatPrice(data.getPrice()));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOldPrice.setVisibility(View.GONE);
        }
        // Adds one styled TextView per tag, with 4dp by 2dp padding, 10sp text and a 9dp left
        // margin on every tag after the first, so the tags sit 9dp apart.
        for (int i = 0; i < data.getTag().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(AppUtils.dp2px(4), AppUtils.dp2px(2), AppUtils.dp2px(4), AppUtils.dp2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            if (i != 0) {
                layoutParams.setMargins(AppUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(data.getTag().get(i).getTag_name());
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }

    }


    private void loadCoverImage(String banner) {

    }

    private void updateLayoutOrientation() {

    }

    @Override
    public void onComboDetailRefreshed(ComboDetailBean updatedCombo) {

    }

    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onPartCourseDetailLoaded(PartCourseDetailsBean.DataBean data) {
        // Fills the same header as onCourseDetailLoaded but leaves courseDetail and classroomType
        // unchanged. Tags here use 15dp side padding, 12sp text and subjectColor, and the
        // description comes from desc rather than intro.
        String banner = data.getImg();
        loadCoverImage(banner);
        this.classroomId = Integer.parseInt(data.getId());
        String name = data.getName();
        tvTitle.setText(name);
        String intro = data.getIntro();
        tvIntroduce.setText(intro);
        String classHour = data.getClass_hour();
        tvClassHour.setText("课时：" + classHour + "课时");
        String validDays = data.getValid_day();
        tvInDate.setText("有效期：" + validDays + "天");
        tvTag.setText(data.getNumber() + "人已学习");
        for (int i = 0; i < data.getTag().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(AppUtils.dp2px(15), AppUtils.dp2px(2), AppUtils.dp2px(15), AppUtils.dp2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            if (i != 0) {
                layoutParams.setMargins(AppUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(data.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }
        if (descriptionFragment != null) {
            descriptionFragment.setDescription(data.getDesc());
        }
    }


    @Override
    public void onLastWatchLoaded(LastWatchVideoBean.DataBean data) {
        // Switches to the catalogue tab, takes the last watched ids and unfolds the matching
        // course and chapter. Ids are compared as strings, and the catalogue is refreshed only
        // when a chapter matches. With no match the ids still change but nothing unfolds.
        // courseDetail must already be loaded.
        tablayout.setCurrentTab(1);
        courseId = Integer.parseInt(data.getCourse_id());
        chapterId = Integer.parseInt(data.getChapter_id());
        lessonId = Integer.parseInt(data.getItem_id());
        for (int k = 0; k < courseDetail.getCourse().size(); k++) {
            if (data.getCourse_id().equals(courseDetail.getCourse().get(k).getId())) {
                courseDetail.getCourse().get(k).setUnfold(true);
                for (int j = 0; j < courseDetail.getCourse().get(k).getChapter().size(); j++) {
                    if (data.getChapter_id().equals(courseDetail.getCourse().get(k).getChapter().get(j).getId())) {
                        courseDetail.getCourse().get(k).getChapter().get(j).setUnfold(true);
                        if (catalogueFragment != null) {
                            catalogueFragment.setCourseList(courseDetail.getCourse());
                        }
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void setPurchaseState(int status) {
        // Status 1 is ignored, so buyStatus keeps its previous value; every other status is stored
        // and passed to the catalogue.
        if (status != 1) {
            buyStatus = status;
            if (catalogueFragment != null) {
                catalogueFragment.setPurchaseState(status);
            }
        }
    }

    void requestStoragePermission() {
        // Opens AndPermission's settings page so the permission can be granted by hand. It is
        // reached from the settings button of the denial dialog.
        AndPermission.with(ComboDetailActivity.this)
                .runtime()
                .setting()
                .start(666);
    }

    private void requestPermission() {
        // Requests WRITE_EXTERNAL_STORAGE before sharing. The rationale callback continues at
        // once, so no explanation is shown. A grant builds the same text, URL and path as
        // shareCombo and passes them to ShareUtils.share. A denial opens the settings dialog only
        // when the permission is denied for good.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale((context, permissions, executor) -> executor.execute())
                .onGranted(permissions -> {
                    // Nothing to share until the combo detail has arrived.
                    if (comboDetail == null) {
                        return;
                    }
                    List<ComboDetailBean.DataBean.TagBean> tags = comboDetail.getData().getTag();
                    String content = "课程特色：";
                    if (tags != null) {
                        for (ComboDetailBean.DataBean.TagBean bean : tags) {
                            String tag = bean.getTag_name();
                            content += tag + ",";
                        }
                    }
                    // Same trailing-comma trim as in shareCombo. An empty or missing tag list
                    // removes the colon.
                    content = content.substring(0, content.length() - 1);
                    String url = "https://m.courses.example/course/" + comboDetail.getData().getCombo_id();
                    String sharePath = "pages/course/courseInfo?id=" + comboDetail.getData().getCombo_id();
                    String shareImage = comboDetail.getData().getImg();
                    ShareUtils.share(this, comboDetail.getData().getName(), content, url, sharePath, shareImage);
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(ComboDetailActivity.this, permissions)) {
                        showPermissionDenied(ComboDetailActivity.this, permissions);
                    }
                })
                .start();
    }

    @Override
    public void showPermissionDenied(Context context, List<String> permissions) {
        // The dialog cannot be closed by back or by outside taps. Its message lists the permission
        // names one per line, the settings button calls requestStoragePermission, and cancel only
        // closes the dialog.
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestStoragePermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    /**
     * Only combo_id is set. Without a QuickPlay extra, initData reads false and playback starts at
     * the first lesson.
     */
    public static Intent createIntent(Context context, String comboId) {
        Intent intent = new Intent(context, ComboDetailActivity.class);
        intent.putExtra("combo_id", comboId);
        return intent;
    }

    private void setScreenBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Maps 0 to 255 onto the window's 0 to 1 brightness: 255 gives 1.0 and 128 about 0.502.
        attributes.screenBrightness = (float) brightness / 255.0F;
        window.setAttributes(attributes);
    }

    @Override
    public void onChapterChanged(int courseId, int chapterId, int lessonId) {
        // Marks the ids as user-chosen so onVideoRecordsLoaded does not reset them to the first
        // lesson.
        this.quickPlay = true;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.lessonId = lessonId;
    }

    @Override
    public void playLocalVideo(String name, String url, int courseId, int chapterId, int lessonId) {

        // Stores the path and ids of the chosen lesson. When no file exists at url, an empty one
        // is created before the path is given to a UrlSource.
        this.videoUrl = url;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.lessonId = lessonId;
        if (!AppUtils.fileExists(url)) {
            AppUtils.createFile(url);
            AppUtils.writeFile(url, "");
        }
        new UrlSource().setUri(url);
    }

    @Override
    public void onVideoInfoLoaded(VideoBean bean, boolean playType) {
        // A finished download for the current classroomId and lessonId is preferred. Without one,
        // when networkType is 0 and the WIFIPlay setting is "1", the user is told to allow
        // mobile-data playback in settings.
        videoUrl = getLocalVideoPath();
        if (videoUrl != null) {
            if (!AppUtils.fileExists(videoUrl)) {
                AppUtils.createFile(videoUrl);
                AppUtils.writeFile(videoUrl, "");
            }
            new UrlSource().setUri(videoUrl);
        } else if (AppUtils.networkType == 0) {
            if (AppUtils.getString("WIFIPlay").equals("1")) {
                // 显示提示信息，告诉用户请在设置中允许流量播放
                ToastUtils.show("请在设置中允许流量播放");
            }
        }
    }

    private String getLocalVideoPath() {
        // Restores the finished download tasks and returns the file path of the first one whose
        // extra1 lesson matches classroomId and lessonId, both compared as strings. extra1 is cast
        // to ListBean, so any other non-null type there throws ClassCastException.
        List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < list.size(); i++) {
            Progress progress = list.get(i).progress;
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean videoInfo = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
            if (videoInfo != null && videoInfo.getClassroom_id().equals(String.valueOf(classroomId)) && videoInfo.getId().equals(String.valueOf(lessonId))) {
                return progress.filePath;
            }
        }
        // null means no matching entry, and onVideoInfoLoaded then falls back to the network checks.
        return null;
    }
}
