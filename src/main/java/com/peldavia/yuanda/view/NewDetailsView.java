package com.peldavia.yuanda.view;

import android.content.Context;

import com.peldavia.yuanda.bean.ArticleStatusBean;
import com.peldavia.yuanda.bean.NewsDetailsBean;

import java.util.List;

public interface NewDetailsView {

    void reloadData();

    void showArticleStatus(ArticleStatusBean.DataBean status);

    void showNewsDetail(NewsDetailsBean.DataBean newsDetail);

    void showPermissionDenied(Context context, List<String> permissions);
}
