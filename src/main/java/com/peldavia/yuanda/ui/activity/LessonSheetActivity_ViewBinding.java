/*
 * Connects LessonSheetActivity's list, title and back-image fields to a view tree and sends
 * share-icon clicks through a debouncing listener to onLessonSheetClick. unbind clears the fields
 * and the listener, and it may run only once.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class LessonSheetActivity_ViewBinding implements Unbinder {
	private LessonSheetActivity target;

	private View viewShare;

	@UiThread
	public LessonSheetActivity_ViewBinding(LessonSheetActivity target) {
		// Uses the decor view as the root, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LessonSheetActivity_ViewBinding(final LessonSheetActivity target, View source) {
		this.target = target;

		View view;
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lesson_chapter, "field 'recyclerView'", RecyclerView.class);
		target.tvLessonSheet = Utils.findRequiredViewAsType(source, R.id.tv_lesson_sheet_title, "field 'tvLessonSheet'", TextView.class);
		// The back image is only bound here; the activity's initData sets its click listener.
		target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'ivBack'", ImageView.class);
		// A missing id throws, and the message names onLessonSheetClick.
		view = Utils.findRequiredView(source, R.id.iv_share, "method 'onLessonSheetClick'");
		viewShare = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onLessonSheetClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LessonSheetActivity target = this.target;
		// A second unbind throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.tvLessonSheet = null;
		target.ivBack = null;

		// Detaching the listener removes the share view's reference to the activity.
		viewShare.setOnClickListener(null);
		viewShare = null;
	}
}
