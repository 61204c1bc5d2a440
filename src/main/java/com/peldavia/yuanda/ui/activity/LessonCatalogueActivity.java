/*
 * Shows one combo's class rooms as tabs, pager pages and a tag strip, and lets the user open a
 * statistics panel or share the combo. initData reads combo_id and share_data from the intent that
 * createIntent builds, then asks the presenter for the combo detail. The presenter's
 * showComboDetail callback passes the class-room list to setupTabs. setupTabs builds one fragment
 * per class room, links tab, page and tag selection to the same pager, and fills titles.
 * highlightTab reads titles, so it works only after setupTabs has run with a non-empty list.
 * Sharing first asks for the storage permission; on permanent denial it offers the app's settings
 * screen.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.CurriculumBean;
import com.peldavia.yuanda.bean.NewComboDetailBean;
import com.peldavia.yuanda.bean.ShareBean;
import com.peldavia.yuanda.module.combo.LessonCataloguePresenter;
import com.peldavia.yuanda.mvp.LessonCatalogueView;
import com.peldavia.yuanda.ui.custom_view.NoScrollViewPager;
import com.peldavia.yuanda.ui.fragment.LessonCatalogueFragment;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.ColorUtils;
import com.peldavia.yuanda.utils.ShareUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LessonCatalogueActivity extends BaseActivity implements LessonCatalogueView {
	/**
	 * Holds one tab title per class room in list order; it stays null until setupTabs receives a
	 * non-empty list.
	 */
	String[] titles = null;
	@BindView(R.id.vp_lesson_catague)
	NoScrollViewPager viewPager;
	@BindView(R.id.tablayout)
	SlidingTabLayout tablayout;
	@BindView(R.id.fl_flowlayout)
	TagFlowLayout flowLayout;
	@BindView(R.id.ll_statistic)
	LinearLayout llStatistic;
	LessonCataloguePresenter presenter;
	TagAdapter<NewComboDetailBean.DataBean.ClassRoomBean> tagAdapter;
	/**
	 * Comes from the launching intent and supplies every field of the share, so sharing needs it
	 * to be non-null.
	 */
	private ShareBean shareData;
	String comboId;
	@Override
	public int getLayoutId() {
		return R.layout.activity_lesson_catalogue;
	}

	/**
	 * Returns at once on a null or empty list, which leaves titles null and no tabs. Titles and
	 * fragments are filled in the same order, so tab i, page i and tag i all refer to
	 * classRoom.get(i).
	 */
	private void setupTabs(List<NewComboDetailBean.DataBean.ClassRoomBean> classRoom) {
		if (classRoom == null || classRoom.isEmpty())
			return;
		final ArrayList<Fragment> fragments = new ArrayList<>();
		titles = new String[classRoom.size()];
		for (int i = 0; i < classRoom.size(); i++) {
			NewComboDetailBean.DataBean.ClassRoomBean bean = classRoom.get(i);
			titles[i] = bean.getSub_name();
			fragments.add(LessonCatalogueFragment.newInstance(bean));
		}
		tablayout.setViewPager(viewPager, titles, this, fragments);
		tablayout.setDividerWidth(1);
		tablayout.setDividerColor(ColorUtils.getColor(R.color.color_009844));
		tablayout.setDividerPadding(AppUtils.dp2px(8));
		// Keeps every page alive; with 3 class rooms the limit is 3, so switching tabs never
		// rebuilds a fragment.
		viewPager.setOffscreenPageLimit(titles.length);
		// Clears listeners left from an earlier call before the one below is added, so a repeated
		// setupTabs does not stack page listeners.
		viewPager.clearOnPageChangeListeners();
		// Swiping is off, so pages change only through tab or tag selection.
		viewPager.setScrollable(false);
		tablayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				highlightTab(position);
				viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});

		// Keeps the tab highlight in step when the page changes through setCurrentItem, as it does
		// on tag clicks.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				highlightTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		if (classRoom == null || classRoom.isEmpty())
			return;
		tagAdapter = new TagAdapter<NewComboDetailBean.DataBean
				.ClassRoomBean>(classRoom) {
			@Override
			public View getView(FlowLayout parent, int position, NewComboDetailBean.DataBean
					.ClassRoomBean bean) {
				TextView tv = new TextView(LessonCatalogueActivity.this);
				tv.setText(bean.getSub_name());
				return tv;
			}
		};
		flowLayout.setAdapter(tagAdapter);
		flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// Negative positions are skipped; any other position moves the pager, and the page
				// listener then updates the highlight.
				if (position >= 0)
					viewPager.setCurrentItem(position);
				return false;
			}
		});
		// Selects the first tag and highlights the first tab to match the pager's starting page 0.
		tagAdapter.setSelectedList(new int[]{0});
		highlightTab(0);
	}

	/**
	 * Paints the title at position red and every other title black with a normal typeface, all at
	 * size 14. For example, with 3 titles and position 1, tab 1 turns red and tabs 0 and 2 turn
	 * black. It needs titles to be non-null.
	 */
	final void highlightTab(int position) {
		for (int j = 0; j < titles.length; j++) {
			if (position == j) {
				tablayout.getTitleView(position).setTextSize(14);
				tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this,
						R.color.color_fb4343));
			} else {
				tablayout.getTitleView(j).setTextSize(14);
				tablayout.getTitleView(j).setTextColor(ContextCompat.getColor(this,
						R.color.color_black));
				tablayout.getTitleView(j).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
		}
	}
	@Override
	public void initData() {
		presenter = new LessonCataloguePresenter(this);
		// getExtras() expects the intent to carry extras, as createIntent ensures.
		comboId =
				getIntent().getExtras().getString("combo_id");
		shareData =
				(ShareBean)getIntent().getExtras().getSerializable("share_data");
		// The detail comes back later through showComboDetail, which builds the tabs.
		presenter.getComboDetail(comboId, this);
		findViewById(R.id.img_Back).setOnClickListener(v -> finish());
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to UMShareAPI so a share started by ShareUtils can complete; the
		// return from the settings screen opened by requestStorageSetting also arrives here.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The statistic row shows the panel, the close icon hides it, and the share icon starts the
	 * permission check that comes before sharing.
	 */
	@OnClick({R.id.iv_close_statistic, R.id.ll_lesson_statisitc, R.id.iv_share})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_lesson_statisitc:
				llStatistic.setVisibility(View.VISIBLE);
				break;
			case R.id.iv_close_statistic:
				llStatistic.setVisibility(View.GONE);
				break;
			case R.id.iv_share:
				requestPermission();
				break;
		}
	}

	/**
	 * The extra keys must match those read in initData.
	 */
	public static Intent createIntent(Context context, String comboId,ShareBean shareBean) {
		Intent intent = new Intent(context, LessonCatalogueActivity.class);
		intent.putExtra("combo_id", comboId);
		intent.putExtra("share_data",shareBean);
		return intent;
	}

	/**
	 * Left empty; this screen takes its data only from showComboDetail.
	 */
	@Override
	public void showCurriculum(List<CurriculumBean.DataBean.ListBean> classRoom) {
	}

	public ShareBean getShareData() {
		return shareData;
	}

	@Override
	public void onLoadEmpty() {

	}

	@Override
	public void showComboDetail(NewComboDetailBean.DataBean detailBean) {
		// A null detail leaves the screen without tabs.
		if(detailBean == null) {
			return;
		}
		setupTabs(detailBean.getClassRoom());
	}

	/**
	 * The rationale step continues the request at once without showing anything. When the
	 * permission is granted, the share uses five fields of shareData. When it is denied, the
	 * dialog appears only if the denial is permanent; a plain denial does nothing.
	 */
	private void requestPermission() {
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
	public void showPermissionDenied(Context context, List<String> deniedPermissions) {
		// Lists the readable names of the denied permissions, one per line, inside the string
		// resource.
		String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", Permission.transformText(context, deniedPermissions)));
		// The dialog cannot be cancelled, so the user must choose settings or cancel; cancel only
		// closes it.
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
	final void requestStorageSetting() {
		// Opens this app's system settings page with request code 666; the result returns through
		// onActivityResult.
		AndPermission.with(this).runtime().setting().start(666);
	}
}
