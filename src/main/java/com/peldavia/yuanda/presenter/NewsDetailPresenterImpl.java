package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.bean.ArticleStatusBean;
import com.peldavia.yuanda.bean.NewsDetailsBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.NewDetailsView;

/**
 * Loads an article's vote status and its content, and posts up or down votes. Each goes through a
 * direct OkGo request whose success handler parses the body for the view, and a vote's success
 * asks the view to reload. The tag field is set only in loadArticleStatus; the other requests and
 * onDestroy use whatever it holds.
 */
public class NewsDetailPresenterImpl implements NewsDetailPresenter {

    private final NewDetailsView view;
    private String tag;

    public NewsDetailPresenterImpl(NewDetailsView view) {
        this.view = view;
    }

    @Override
    public void loadArticleStatus(String articleId, Context context) {
        tag = context.getClass().getSimpleName();
        OkGo.<String>get(ApiUrls.articleStatus).tag(tag).params("article_id", articleId).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                view.showArticleStatus(new Gson().fromJson(data, ArticleStatusBean.class).getData());
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    @Override
    public void loadNewsDetails(String articleId, Context context) {
        // This request carries the tag from the latest loadArticleStatus call, or null if that has
        // not run yet.
        OkGo.<String>get(ApiUrls.articleView).tag(tag).params("id", articleId).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                view.showNewsDetail(new Gson().fromJson(data, NewsDetailsBean.class).getData());
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    @Override
    public void likeArticle(String articleId, Context context) {
        vote(ApiUrls.articleUp, articleId, context);
    }

    @Override
    public void dislikeArticle(String articleId, Context context) {
        vote(ApiUrls.articleDown, articleId, context);
    }

    /**
     * Shared by like and dislike, which differ only in url; both send just article_id.
     */
    private void vote(String url, String articleId, Context context) {
        OkGo.<String>post(url).tag(tag).params("article_id", articleId).execute(new ApiCallback(context) {
            @Override
            public void onData(String data) {
                // The reply body is not read; the view is told to reload instead.
                view.reloadData();
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(tag);
    }
}
