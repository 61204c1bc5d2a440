/*
 * Binds each comment in a question's comment list to one item_comment row. Each row shows the
 * author name, the text and the creation time exactly as the server sent them.
 */
package com.peldavia.yuanda.update.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.update.entity.CommentEntity;

import java.util.List;

public class CommentDetailsAdapter extends BaseQuickAdapter<CommentEntity.DataBean.ListBean, BaseViewHolder> {

    public CommentDetailsAdapter(List<CommentEntity.DataBean.ListBean> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_date, item.getCreated_at());
    }
}
