// Stand-in for zhy FlowLayout's TagFlowLayout (not served): a FlowLayout of tags from a TagAdapter; a tap toggles a tag's selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.HashSet;
import java.util.Set;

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
        TagAdapter a = adapter;
        a.selected.removeIf(p -> (int) p >= a.getCount());
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(this, i, a.getItem(i));
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            MarginLayoutParams m = lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp) : new MarginLayoutParams(-2, -2);
            m.width = m.height = -2;
            TagView tag = new TagView(getContext());
            v.setDuplicateParentStateEnabled(true);
            v.setClickable(false);
            tag.addView(v, new FrameLayout.LayoutParams(lp == null ? -2 : lp.width, lp == null ? -2 : lp.height));
            addView(tag, m);
            int pos = i;
            if (a.selected.contains(i)) check(tag, i, true);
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
