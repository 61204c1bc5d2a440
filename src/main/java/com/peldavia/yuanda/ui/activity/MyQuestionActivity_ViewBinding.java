/*
 * Links MyQuestionActivity to its layout by finding the back button and three entry views in a
 * source view and attaching a debounced click listener to each that calls onViewClicked. unbind
 * reverses this and may run only once.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class MyQuestionActivity_ViewBinding implements Unbinder {
    /**
     * This field is null after unbind and serves as the marker that bindings are cleared.
     */
    private MyQuestionActivity target;

    /**
     * These references are kept only so unbind can remove their listeners.
     */
    private View imgBackView;
    private View recordView;
    private View wrongTopicView;
    private View offLineView;

    @UiThread
    public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
        // With no source given, views are looked up in the activity's window decor view, so the
        // layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout. The text names the field and
        // method, so the error says which binding failed.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Each listener captures the final target. Because of this, the listener holds the
        // activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three entry views bind only the click method and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_Record, "method 'onViewClicked'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Wrong_Topic, "method 'onViewClicked'");
        wrongTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Off_Line, "method 'onViewClicked'");
        offLineView = view;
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
        MyQuestionActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;

        // The listeners are removed before the views are dropped, so the views no longer hold the
        // activity through their click handlers.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        wrongTopicView.setOnClickListener(null);
        wrongTopicView = null;
        offLineView.setOnClickListener(null);
        offLineView = null;
    }
}
