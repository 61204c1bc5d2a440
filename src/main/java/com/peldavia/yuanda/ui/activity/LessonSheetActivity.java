/*
 * Lists the chapters of one course in a RecyclerView and lets the user share the course. initData
 * parses classroomId and courseId from the intent that createIntent builds, creates an empty
 * adapter with the paid status, and asks the presenter for the chapters. The presenter's
 * showChapters callback sets the title from the first chapter and fills the adapter. Chapter
 * clicks go to LessonSheetItemListener. The share icon runs a storage-permission check, and a
 * permanent denial leads to a dialog that can open the app's settings.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.CourseDetailsBean;
import com.peldavia.yuanda.bean.ShareBean;
import com.peldavia.yuanda.bean.VideoBean;
import com.peldavia.yuanda.mvp.LessonSheetPresenter;
import com.peldavia.yuanda.mvp.LessonSheetView;
import com.peldavia.yuanda.ui.adapter.LessonSheetAdater;
import com.peldavia.yuanda.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

public class LessonSheetActivity extends BaseActivity implements LessonSheetView {
	@BindView(R.id.rv_lesson_chapter)
	RecyclerView recyclerView;
	@BindView(R.id.tv_lesson_sheet_title)
	TextView tvLessonSheet;
	@BindView(R.id.img_Back)
	ImageView ivBack;
	/**
	 * Created in initData with no data; it fills only when showChapters runs.
	 */
	LessonSheetAdater sheetAdapter = null;
	int classroomId;
	int courseId;
	LessonSheetPresenter presenter;
	/**
	 * Passed unchanged to the adapter.
	 */
	private String paidStatus;
	private ShareBean shareData;
	@Override
	public int getLayoutId() {
		return R.layout.activity_lesson_sheet;
	}

	final void requestStorageSetting() {
		// Opens this app's system settings page with request code 666; the result comes back
		// through onActivityResult.
		AndPermission.with(this).runtime().setting().start(666);
	}
	private void requestPermission() {
		// The rationale step continues at once. When the permission is granted, the share reads
		// five fields of shareData, so shareData must be non-null. When it is denied, the dialog
		// appears only on a permanent denial.
		AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE")
				.rationale((context, data, executor) -> {
					executor.execute();
				})
				.onGranted(granted -> {
					ShareUtils.share(this, shareData.getShareTitle(), shareData.getShareContent(),shareData.getShareUrl(),shareData.getSharePath(),shareData
							.getShareImageUrl());
				})
				.onDenied((denied) -> {
					if(AndPermission.hasAlwaysDeniedPermission(this, denied)){
						showPermissionDenied(this, denied);
					}
				})
				.start();
	}
	@Override
	public void initData() {
		// The ids arrive as strings and must be decimal integers, or Integer.valueOf throws
		// NumberFormatException.
		classroomId =
				Integer.valueOf(getIntent().getStringExtra("classroomId"))
		;
		courseId =
				Integer.valueOf(getIntent().getStringExtra("courseId"));
		paidStatus =
				getIntent().getStringExtra("paidStatus")
		;
		shareData =
				(ShareBean)getIntent().getExtras().getSerializable("share_data");
		presenter = new LessonSheetPresenter(this);
		// Passing null data starts the list empty until showChapters supplies the chapters.
		sheetAdapter = new LessonSheetAdater(R.layout.item_lesson_sheet, null,paidStatus);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(sheetAdapter);
		presenter.getChapters(classroomId, courseId, this);
		ivBack.setOnClickListener(v -> finish());
		sheetAdapter.setClassroomId(classroomId);
		sheetAdapter.setOnChapterClickListener(new LessonSheetItemListener(this));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to UMShareAPI so a share started by ShareUtils can complete.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Left empty; this screen uses only the chapter list.
	 */
	@Override
	public void onVideoInfo(VideoBean bean) {

	}
	@OnClick({R.id.iv_share})
	public void onLessonSheetClick(View view) {
		switch (view.getId()) {
			case R.id.iv_share:
				requestPermission();
				break;
		}
	}

	/**
	 * The ids travel as strings and are parsed back to ints in initData; the keys must match those
	 * reads.
	 */
	public static Intent createIntent(Context context, String classRoomId, String courseId,String paidStatus,ShareBean shareBean) {
		Intent intent = new Intent(context, LessonSheetActivity.class);
		intent.putExtra("classroomId", classRoomId);
		intent.putExtra("courseId", courseId);
		intent.putExtra("paidStatus",paidStatus);
		intent.putExtra("share_data",shareBean);
		return intent;
	}

	@Override
	public void showChapters(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapters) {
		// A null or empty list leaves the title and the list unchanged.
		if(chapters == null || chapters.isEmpty())
			return;
		// The title comes from the first chapter's course name.
		tvLessonSheet.setText(chapters.get(0).getCourse_name());

		// setNewData replaces the whole list with these chapters.
		sheetAdapter.setNewData(chapters);
	}

	@Override
	public void showPermissionDenied(Context context, List<String> deniedPermissions) {
		// Lists the readable names of the denied permissions, one per line; the dialog cannot be
		// cancelled, so the user must choose settings or cancel.
		String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", Permission.transformText(context, deniedPermissions)));
		new AlertDialog.Builder(context, R.style.dialogTheme)
				.setCancelable(false)
				.setTitle("提示")
				.setMessage(message)
				.setPositiveButton(R.string.setting, (dialog, which) -> requestStorageSetting())
				.setNegativeButton(R.string.cancel, (dialog, which) -> {
				})
				.create()
				.show();
	}

}
