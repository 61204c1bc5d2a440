/*
 * Links MyVideoPlayActivity to its layout. Seven view fields are filled from a source view, and
 * the back button and the offline-video view also forward debounced clicks to onViewClicked.
 * unbind clears the fields and both listeners and may run only once.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class MyVideoPlayActivity_ViewBinding implements Unbinder {
    private MyVideoPlayActivity target;

    /**
     * Only the two clickable views are kept here, because unbind needs them to remove their
     * listeners.
     */
    private View imgBackView;
    private View viewTvOffLineVideo;

    @UiThread
    public MyVideoPlayActivity_ViewBinding(MyVideoPlayActivity target) {
        // By default, views are found in the window decor view, so the content must be inflated
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVideoPlayActivity_ViewBinding(final MyVideoPlayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. castView then checks that the view is an
        // ImageView before it is stored in imgBack.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four views are display-only and get no listener.
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_Video_List, "field 'rvVideoList'", RecyclerView.class);
        // The offline-video view is both a field and a click source, so it is looked up once and
        // used for both jobs.
        view = Utils.findRequiredView(source, R.id.tv_Off_Line_Video, "field 'tvOffLineVideo' and method 'onViewClicked'");
        target.tvOffLineVideo = Utils.castView(view, R.id.tv_Off_Line_Video, "field 'tvOffLineVideo'", TextView.class);
        viewTvOffLineVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_video_head, "field 'llVideoHead'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVideoPlayActivity target = this.target;
        // Because target is set to null below, a second call is caught here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvVideoTitle = null;
        target.imgShare = null;
        target.tvTitle = null;
        target.rvVideoList = null;
        target.tvOffLineVideo = null;
        target.llVideoHead = null;

        // The listeners capture target, so removing them releases the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        viewTvOffLineVideo.setOnClickListener(null);
        viewTvOffLineVideo = null;
    }
}
