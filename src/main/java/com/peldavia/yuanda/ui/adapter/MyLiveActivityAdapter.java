/*
 * Binds the user's live classrooms to rows showing the name, the number of sessions and a study
 * button that reports taps to the child-click listener.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.MyLiveBean;

import java.util.List;

/** The user's live classrooms: name, number of sessions and the 去学习 button. */
public class MyLiveActivityAdapter extends BaseQuickAdapter<MyLiveBean.DataBean.ListBean, BaseViewHolder> {

    public MyLiveActivityAdapter(int layoutResId, List<MyLiveBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveBean.DataBean.ListBean item) {
        // A null session list counts as zero, so the row shows "共0场直播" instead of throwing.
        helper.setText(R.id.tv_live_name, item.getName())
                .setText(R.id.tv_live_info, "共" + (item.getLive() == null ? 0 : item.getLive().size()) + "场直播")
                .addOnClickListener(R.id.tv_Study);
    }
}
