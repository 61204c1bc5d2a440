// Stand-in for zhy FlowLayout's TagView (not served): the checkable frame around one tag, so state_checked selectors apply.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {
    private static final int[] CHECKED = {android.R.attr.state_checked};
    private boolean checked;

    public TagView(Context context) { super(context); }

    public View getTagView() { return getChildAt(0); }
    @Override public boolean isChecked() { return checked; }
    @Override public void setChecked(boolean c) { if (checked != c) { checked = c; refreshDrawableState(); } }
    @Override public void toggle() { setChecked(!checked); }
    @Override protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED) : state;
    }
}
