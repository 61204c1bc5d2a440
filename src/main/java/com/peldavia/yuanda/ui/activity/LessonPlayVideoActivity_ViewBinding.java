/*
 * Connects LessonPlayVideoActivity's player, title and header fields to a view tree and sends
 * back-button clicks through a debouncing listener to onViewClicked. unbind sets the fields to
 * null and detaches the listener, and it may run only once.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.video.AliyunVodPlayerView;

public class LessonPlayVideoActivity_ViewBinding implements Unbinder {
	private LessonPlayVideoActivity target;

	private View viewBack;

	@UiThread
	public LessonPlayVideoActivity_ViewBinding(LessonPlayVideoActivity target) {
		// Uses the decor view as the root, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LessonPlayVideoActivity_ViewBinding(final LessonPlayVideoActivity target, View source) {
		this.target = target;

		View view;
		// A missing id or a view of another type throws, and the message names the field.
		target.aliPlayVideo = Utils.findRequiredViewAsType(source, R.id.ali_video, "field 'aliPlayVideo'", AliyunVodPlayerView.class);
		target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
		target.llVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_video_head, "field 'llVideoHead'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
		viewBack = view;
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
		LessonPlayVideoActivity target = this.target;
		// A second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.aliPlayVideo = null;
		target.tvVideoTitle = null;
		target.llVideoHead = null;

		// Detaching the listener removes the back view's reference to the activity.
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}
