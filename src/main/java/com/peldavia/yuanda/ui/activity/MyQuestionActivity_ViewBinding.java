package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

/**
 * Binds the back button and three text items of MyQuestionActivity. All four clicks go to
 * onViewClicked, which tells them apart by view id.
 */
public class MyQuestionActivity_ViewBinding implements Unbinder {
    private MyQuestionActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View view7f09019b;
    private View view7f090510;
    private View view7f09054a;
    private View view7f0904f0;

    @UiThread
    public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
        // Binding through the decor view needs the content view set first, since every lookup
        // below is required and throws on a missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        view7f09019b = view;
        // The debouncing listener ignores rapid repeat clicks, so a fast double tap does not open
        // a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Record, "method 'onViewClicked'");
        view7f090510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Wrong_Topic, "method 'onViewClicked'");
        view7f09054a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Off_Line, "method 'onViewClicked'");
        view7f0904f0 = view;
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
        // Clearing the target first makes a second unbind throw instead of running on nulled
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;

        // Removing the listeners drops their captured reference to the activity.
        view7f09019b.setOnClickListener(null);
        view7f09019b = null;
        view7f090510.setOnClickListener(null);
        view7f090510 = null;
        view7f09054a.setOnClickListener(null);
        view7f09054a = null;
        view7f0904f0.setOnClickListener(null);
        view7f0904f0 = null;
    }
}
