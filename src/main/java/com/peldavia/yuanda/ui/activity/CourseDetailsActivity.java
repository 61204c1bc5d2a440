/*
 * Shows one course's detail page, with each presenter callback moving the screen one step further.
 * initView reads the course id from the launching intent and asks the presenter for the course.
 * onCourseDetailsLoaded stores the course and requests its part-course record. showCourseInfo then
 * draws the price or study views, using the part course if it has already arrived and the course
 * otherwise. Button B buys the course while buyStatus is 0 and otherwise asks for the last watched
 * video, whose callback opens the player at that lesson. courseDetails, partCourse and buyStatus
 * are the state these callbacks share.
 */
package com.peldavia.yuanda.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.view.CourseDetailsView;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.LastWatchVideoBean;
import com.peldavia.yuanda.bean.PartCourseDetailsBean;
import com.peldavia.yuanda.presenter.CourseDetailsPresenter;
import com.peldavia.yuanda.presenter.CourseDetailsPresenterImpl;
import com.peldavia.yuanda.ui.adapter.CourseSetmealAdapter;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class CourseDetailsActivity extends BaseActivity implements CourseDetailsView {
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
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.txt_button_a)
    TextView txtButtonA;
    @BindView(R.id.txt_button_b)
    TextView txtButtonB;
    @BindView(R.id.txt_now_price)
    TextView txtNowPrice;
    @BindView(R.id.txt_original_price)
    TextView txtOriginalPrice;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_deadline_time)
    TextView txtDeadlineTime;
    @BindView(R.id.txt_class)
    TextView txtClass;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.toolbar_exit)
    TextView toolbarExit;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.video_Icon)
    ImageView videoIcon;
    private CourseDetailsPresenter presenter;
    private CourseSetmealAdapter setmealAdapter;
    /**
     * Written only by showCourseInfo; before that call it keeps Java's default 0, so button B
     * takes the buy path.
     */
    int buyStatus;
    /**
     * Set in onCourseDetailsLoaded; the click handler, the fallbacks in showCourseInfo and
     * onLastWatchVideo all read it.
     */
    CourseDetailsBean.DataBean courseDetails;
    /**
     * Stays null until onPartCourseDetailsLoaded runs, and while it is null showCourseInfo falls
     * back to courseDetails.
     */
    PartCourseDetailsBean.DataBean partCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds the generated CourseDetailsActivity_ViewBinding and fills the
        // @BindView fields from the window's decor view, so the content view must already be set
        // here.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    public void initView() {
        presenter = new CourseDetailsPresenterImpl(this);
        int courseId;
        Intent intent = getIntent();
        // A missing "id" extra yields -1, which goes to the presenter unchanged.
        courseId = intent.getIntExtra("id", -1);
        presenter.loadCourseDetails(courseId, this);
        txtOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The adapter starts with no data; showCourseInfo later supplies courseDetails.getCourse()
        // through setNewData.
        setmealAdapter = new CourseSetmealAdapter(R.layout.item_rlv_course_setmeal, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recycleView.addItemDecoration(itemDecoration);
        recycleView.setAdapter(setmealAdapter);
        // Clicks on child views inside set-meal rows go to CourseSetmealClickListener, which is
        // given this activity.
        setmealAdapter.setOnItemChildClickListener(new CourseSetmealClickListener(this));


    }

    @OnClick({R.id.toolbar_back, R.id.txt_share, R.id.txt_button_a, R.id.txt_button_b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.txt_share:
                //分享
                break;
            case R.id.txt_button_a:
                //联系我们
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with AppUtils.dialNumber filled in and leaves
                // placing the call to the user.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(AppUtils.dialNumber));
                startActivity(intent);

                break;
            case R.id.txt_button_b:
                // The String id must parse as an int.
                if (buyStatus == 0) {//未购买
                    presenter.buyCourse(Integer.parseInt(courseDetails.getId()), this);
                } else {//已购买
                    // Any non-zero buyStatus takes this branch.
                    presenter.loadLastWatchVideo(Integer.parseInt(courseDetails.getId()), this);
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onCourseDetailsLoaded(CourseDetailsBean.DataBean datas) {
        // Stored before the next request because showCourseInfo and later clicks read it.
        courseDetails = datas;
        toolbarTitle.setText(datas.getName());
        // Chains the part-course request off the loaded id; the title set just above is replaced
        // once onPartCourseDetailsLoaded runs.
        presenter.loadPartCourseDetails(Integer.parseInt(courseDetails.getId()), this);
    }

    @Override
    public void onPartCourseDetailsLoaded(PartCourseDetailsBean.DataBean partCourse) {
        this.partCourse = partCourse;
        // Replaces the title taken from the course with the part course's name.
        toolbarTitle.setText(partCourse.getName());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCourseInfo(int buyStatus) {
        // Saved so that later button-B clicks and the player intent know whether the course is
        // bought.
        this.buyStatus = buyStatus;
        //buyStatus 为 0 时，未购买，显示价格
        if (buyStatus == 0) {
            // The part course wins if it has loaded by now. onPartCourseDetailsLoaded does not
            // redraw these views itself, so the order of the callbacks fixes which source is
            // shown.
            if (partCourse != null) {
                txtNowPrice.setText("¥" + StringUtils.formatPrice(partCourse.getNow_price()));
                txtOriginalPrice.setText("¥" + StringUtils.formatPrice(partCourse.getPrice()));
                txtRemark.setText(partCourse.getIntro());
                // For a valid_day of 365 the text reads "有效期：365天".
                txtDeadlineTime.setText("有效期：" + partCourse.getValid_day() + "天");
                txtClass.setText("课时：" + partCourse.getClass_hour());
                Glide.with(this).load(partCourse.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            } else {
                txtNowPrice.setText("¥" + StringUtils.formatPrice(courseDetails.getNow_price()));
                txtOriginalPrice.setText("¥" + StringUtils.formatPrice(courseDetails.getPrice()));
                txtRemark.setText(courseDetails.getIntro());
                txtDeadlineTime.setText("有效期：" + courseDetails.getValid_day() + "天");
                txtClass.setText("课时：" + courseDetails.getClass_hour());
                Glide.with(this).load(courseDetails.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            }
        } else {
            // Bought: the name line replaces the price row, and button B gets a new label.
            txtName.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
            txtButtonB.setText("继续学习");
            if (partCourse != null) {
                txtName.setText(partCourse.getName());
                txtRemark.setText(partCourse.getIntro());
                txtDeadlineTime.setText("有效期：" + partCourse.getValid_day() + "天");
                txtClass.setText("课时：" + partCourse.getClass_hour());
                Glide.with(this).load(partCourse.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            } else {
                txtName.setText(courseDetails.getName());
                txtRemark.setText(courseDetails.getIntro());
                txtDeadlineTime.setText("有效期：" + courseDetails.getValid_day() + "天");
                txtClass.setText("课时：" + courseDetails.getClass_hour());
                Glide.with(this).load(courseDetails.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            }
        }
        // Refreshes the set-meal list from the course on every call, whatever buyStatus is.
        if (courseDetails != null) {
            setmealAdapter.setNewData(courseDetails.getCourse());
        }


    }

    @Override
    public void goToEditOrder() {
        // Opens the order screen with no extras.
        startActivity(new Intent(CourseDetailsActivity.this, EditOrderActivity.class));
    }

    @Override
    public void onLastWatchVideo(LastWatchVideoBean.DataBean data) {
        Intent mIntent = new Intent(CourseDetailsActivity.this, CurriculumVideoPlaying.class);
        // With CLEAR_TOP and SINGLE_TOP together, an existing player in the task closes the
        // activities above it. It then receives this intent through onNewIntent rather than being
        // recreated.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The player reads classroom_id as a String.
        mIntent.putExtra("classroom_id", courseDetails.getId());
        // Nothing watched yet: the player starts at the first lesson.
        if (data.getItem_id() == null) {
            // Only classroom_id travels on this path; none of the lesson extras below are added.
            startActivity(mIntent);
            return;
        }
        // Looks for the set-meal row whose id equals the watched course_id and copies that row's
        // chapter and name. If no row matches, those two extras are absent.
        for (int i = 0; i < setmealAdapter.getData().size(); i++) {
            if (data.getCourse_id().equals(setmealAdapter.getData().get(i).getId())) {
                mIntent.putExtra("chapter", setmealAdapter.getData().get(i).getChapter());
                mIntent.putExtra("name", setmealAdapter.getData().get(i).getName());
                break;
            }
        }
        mIntent.putExtra("buyStatus", buyStatus);
        mIntent.putExtra("QuickPlay", true);
        // The watched ids arrive as strings and are sent as ints, so a course_id of "12" becomes
        // the int extra 12.
        mIntent.putExtra("course_id", Integer.parseInt(data.getCourse_id()));
        mIntent.putExtra("chapter_id", Integer.parseInt(data.getChapter_id()));
        mIntent.putExtra("item_id", Integer.parseInt(data.getItem_id()));
        startActivity(mIntent);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the presenter is shut down while the activity is still
        // intact.
        presenter.onDestroy();
        super.onDestroy();
    }
}
