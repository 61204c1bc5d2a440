/*
 * A news detail page is given the article and its status, and can be asked to reload.
 */
package com.peldavia.yuanda.view;


import com.peldavia.yuanda.bean.ArticleStatusBean;
import com.peldavia.yuanda.bean.NewsDetailsBean;


public interface NewDetailsView {

    void reloadData();

    void showArticleStatus(ArticleStatusBean.DataBean status);

    void showNewsDetail(NewsDetailsBean.DataBean newsDetail);
}
