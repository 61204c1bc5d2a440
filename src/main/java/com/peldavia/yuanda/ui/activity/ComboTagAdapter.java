/*
 * Supplies one plain TextView per combo classroom to a TagFlowLayout and colours each one by its
 * selection state.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.ComboDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/** The combo's classrooms as tags; a picked one turns subjectColor. */
class ComboTagAdapter extends TagAdapter<ComboDetailBean.DataBean.ClassRoomBean> {
    final Context context;

    ComboTagAdapter(Context context, List<ComboDetailBean.DataBean.ClassRoomBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ComboDetailBean.DataBean.ClassRoomBean bean) {
        // A new TextView is built for each call, holding the classroom name; setPadding takes
        // pixels, not dp.
        TextView tag = new TextView(context);
        tag.setPadding(20, 10, 20, 10);
        tag.setText(bean.getName());
        return tag;
    }

    /**
     * The selected colour is subjectColor; unSelected restores black, so the two callbacks must
     * stay paired.
     */
    @Override
    public void onSelected(int position, View view) {
        ((TextView) view).setTextColor(ContextCompat.getColor(context, R.color.subjectColor));
    }

    @Override
    public void unSelected(int position, View view) {
        ((TextView) view).setTextColor(ContextCompat.getColor(context, R.color.black));
    }
}
