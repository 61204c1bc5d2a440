/*
 * Connects LessonCatalogueActivity's view fields and click handlers to a view tree, and clears
 * them again in unbind. The constructor finds four views and stores them in the activity's fields.
 * It also puts a debouncing click listener on three clickable views, and each listener forwards to
 * onViewClicked, which switches on the view id. The three clickable views are kept so that unbind
 * can detach their listeners; unbind may run only once.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.custom_view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LessonCatalogueActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; null means the bindings are already cleared.
	 */
	private LessonCatalogueActivity target;

	private View viewLessonStatistic;

	private View viewCloseStatistic;

	private View viewShare;

	@UiThread
	public LessonCatalogueActivity_ViewBinding(LessonCatalogueActivity target) {
		// Uses the window's decor view as the root, so the activity's content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LessonCatalogueActivity_ViewBinding(final LessonCatalogueActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type, and
		// names the quoted field in the message.
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_lesson_catague, "field 'viewPager'", NoScrollViewPager.class);
		target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
		target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
		target.llStatistic = Utils.findRequiredViewAsType(source, R.id.ll_statistic, "field 'llStatistic'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_lesson_statisitc, "method 'onViewClicked'");
		viewLessonStatistic = view;
		// The debouncing listener ignores rapid repeat clicks before forwarding to the activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_close_statistic, "method 'onViewClicked'");
		viewCloseStatistic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
		viewShare = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LessonCatalogueActivity target = this.target;
		// A second unbind throws instead of clearing the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
		target.tablayout = null;
		target.flowLayout = null;
		target.llStatistic = null;

		// Detaching each listener removes the clickable views' references back to the activity.
		viewLessonStatistic.setOnClickListener(null);
		viewLessonStatistic = null;
		viewCloseStatistic.setOnClickListener(null);
		viewCloseStatistic = null;
		viewShare.setOnClickListener(null);
		viewShare = null;
	}
}
