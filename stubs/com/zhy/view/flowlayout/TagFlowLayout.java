// Stand-in for zhy FlowLayout's TagFlowLayout (not served): a FlowLayout of tags from a TagAdapter; a tap toggles a tag's selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.HashSet;
import java.util.Set;

/**
 * This stub has no setMaxSelectCount or max_select attribute, so every tap toggles its tag. That
 * matches the library's default of -1, but unlike the library it cannot cap the selection.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnSelectListener selectListener;
    private OnTagClickListener tagClickListener;

    public interface OnSelectListener { void onSelected(Set<Integer> selectPosSet); }
    public interface OnTagClickListener { boolean onTagClick(View view, int position, FlowLayout parent); }

    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        build();
    }
    public Set<Integer> getSelectedList() { return adapter == null ? new HashSet<>() : new HashSet<>(adapter.selected); }
    public void setOnSelectListener(OnSelectListener l) { selectListener = l; }
    public void setOnTagClickListener(OnTagClickListener l) { tagClickListener = l; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void build() {
        removeAllViews();
        TagAdapter rawAdapter = adapter;
        rawAdapter.selected.removeIf(p -> (int) p >= rawAdapter.getCount());
        for (int i = 0; i < rawAdapter.getCount(); i++) {
            View v = rawAdapter.getView(this, i, rawAdapter.getItem(i));
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            MarginLayoutParams params = lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp) : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.width = params.height = LayoutParams.WRAP_CONTENT;
            TagView tag = new TagView(getContext());
            v.setDuplicateParentStateEnabled(true);
            v.setClickable(false);
            tag.addView(v, new FrameLayout.LayoutParams(lp == null ? LayoutParams.WRAP_CONTENT : lp.width, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
            addView(tag, params);
            int pos = i;
            if (rawAdapter.selected.contains(i)) check(tag, i, true);
            tag.setOnClickListener(x -> click(tag, pos));
        }
    }

    private void click(TagView tag, int pos) {
        check(tag, pos, !tag.isChecked());
        if (selectListener != null) selectListener.onSelected(new HashSet<>(adapter.selected));
        if (tagClickListener != null) tagClickListener.onTagClick(tag, pos, this);
    }

    private void check(TagView tag, int pos, boolean on) {
        tag.setChecked(on);
        if (on) { adapter.selected.add(pos); adapter.onSelected(pos, tag.getTagView()); }
        else { adapter.selected.remove(pos); adapter.unSelected(pos, tag.getTagView()); }
    }
}
