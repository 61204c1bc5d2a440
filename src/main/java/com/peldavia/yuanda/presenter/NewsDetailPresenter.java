package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface NewsDetailPresenter {

    void loadArticleStatus(String articleId, Context context);

    void loadNewsDetails(String articleId, Context context);

    /** Like, or take the like back; the view reloads the status after either vote. */
    void likeArticle(String articleId, Context context);

    void dislikeArticle(String articleId, Context context);

    void onDestroy();
}
