/*
 * Binds live classrooms to rows showing name, price or "免费", and a study button that reports taps
 * to the child-click listener.
 */
package com.peldavia.yuanda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.LiveListBean;

import java.util.List;

/** Live classrooms: name, price (or 免费) and the 去学习 button. */
public class LiveListActivityAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> {

    public LiveListActivityAdapter(int layoutResId, List<LiveListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.DataBean.ListBean item) {
        // Only an is_free of exactly "0" shows the price, as "¥" plus now_price; any other value,
        // null included, shows "免费".
        helper.setText(R.id.tv_live_name, item.getName())
                .setText(R.id.tv_live_info, "0".equals(item.getIs_free()) ? "¥" + item.getNow_price() : "免费")
                .addOnClickListener(R.id.tv_Study);
    }
}
