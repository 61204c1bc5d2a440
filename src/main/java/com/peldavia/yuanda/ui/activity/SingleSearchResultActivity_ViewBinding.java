/*
 * Binds the search-result screen's input, result list and cancel text to the activity's fields,
 * and routes a debounced cancel click to the activity's no-argument onViewClicked. unbind runs
 * once: it detaches the cancel listener and nulls the fields, and a second call throws
 * IllegalStateException.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class SingleSearchResultActivity_ViewBinding implements Unbinder {
    private SingleSearchResultActivity target;

    @UiThread
    public SingleSearchResultActivity_ViewBinding(final SingleSearchResultActivity target, View source) {
        this.target = target;
        target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_Search_Content, "field 'etSearchContent'", EditText.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_Search_Result, "field 'rvSearchResult'", RecyclerView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_Cancel, "field 'tvCancel' and method 'onViewClicked'", TextView.class);
        // The anonymous listener captures the final constructor argument rather than this.target,
        // so it does not depend on the binding's field.
        target.tvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleSearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Detached before tvCancel is nulled, because the listener is reached only through that
        // field.
        target.tvCancel.setOnClickListener(null);
        target.etSearchContent = null;
        target.rvSearchResult = null;
        target.tvCancel = null;
    }
}
