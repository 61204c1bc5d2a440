/*
 * Opens NewDetailsActivity for a tapped search-result article, passing the row's id under
 * article_id. The adapter's items must be article list beans, or the cast below throws
 * ClassCastException.
 */
package com.peldavia.yuanda.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peldavia.yuanda.bean.SearchArticleListBean;

/** An article found by search: its details. */
public class ArticleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final Activity activity;

    public ArticleItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The raw adapter returns Object, hence the explicit cast to the article row type.
        SearchArticleListBean.DataBean.ArticleListBean.ListBean item = (SearchArticleListBean.DataBean.ArticleListBean.ListBean) adapter.getItem(position);
        activity.startActivity(new Intent(activity, NewDetailsActivity.class).putExtra("article_id", item.getId()));
    }
}
