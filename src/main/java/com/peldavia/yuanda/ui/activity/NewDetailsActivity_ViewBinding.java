/*
 * Binds the details layout to NewDetailsActivity fields and gives each of five views a debounced
 * listener that calls onViewClicked. Every lookup is required, so a missing id or a wrong view
 * type fails during construction. unbind detaches the listeners through the saved array, nulls
 * each bound field, and refuses to run twice.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class NewDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, so a second unbind throws.
     */
    private NewDetailsActivity target;
    /**
     * Holds the same five views the constructor wires, so unbind detaches exactly those listeners.
     */
    private View[] clickViews;

    @UiThread
    public NewDetailsActivity_ViewBinding(final NewDetailsActivity target, View source) {
        this.target = target;
        // The description strings only feed the error message; the click listeners are attached
        // separately below.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare' and method 'onViewClicked'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tvDate'", TextView.class);
        target.webContent = Utils.findRequiredViewAsType(source, R.id.web_Content, "field 'webContent'", WebView.class);
        target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_Like_Number, "field 'tvLikeNumber' and method 'onViewClicked'", TextView.class);
        target.tvDislikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_Dislike_Number, "field 'tvDislikeNumber' and method 'onViewClicked'", TextView.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_Comment_Number, "field 'tvCommentNumber'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_Comment, "field 'tvComment'", TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_Icon, "field 'imgIcon'", ImageView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_Author, "field 'tvAuthor'", TextView.class);
        target.tvLookAll = Utils.findRequiredViewAsType(source, R.id.tv_Look_All, "field 'tvLookAll' and method 'onViewClicked'", TextView.class);
        target.rvRead = Utils.findRequiredViewAsType(source, R.id.rv_Read, "field 'rvRead'", RecyclerView.class);
        target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_Comment_Name, "field 'tvCommentName'", TextView.class);
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_Comment_Time, "field 'tvCommentTime'", TextView.class);
        // Built after all the lookups, so every entry is already bound. tvCommentNumber and
        // tvComment get no listener here.
        clickViews = new View[]{target.imgBack, target.imgShare, target.tvLookAll, target.tvLikeNumber, target.tvDislikeNumber};
        for (View view : clickViews) {
            // Each listener captures the final target parameter, so it keeps calling that activity
            // until unbind removes it.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        NewDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed while clickViews is still set, so the array is cleared only
        // afterwards.
        for (View view : clickViews) view.setOnClickListener(null);
        clickViews = null;
        target.imgBack = null;
        target.imgShare = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.webContent = null;
        target.tvLikeNumber = null;
        target.tvDislikeNumber = null;
        target.tvCommentNumber = null;
        target.tvComment = null;
        target.imgIcon = null;
        target.tvAuthor = null;
        target.tvLookAll = null;
        target.rvRead = null;
        target.tvCommentName = null;
        target.tvCommentTime = null;
    }
}
