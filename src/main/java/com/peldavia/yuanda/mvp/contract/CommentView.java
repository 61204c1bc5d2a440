package com.peldavia.yuanda.mvp.contract;

import com.peldavia.yuanda.update.entity.CommentEntity;

public interface CommentView {

    interface CommentViewCallback {
        void onCommentSent(String content);

        /** Also called with an empty entity when a page fails, so load more finishes. */
        void onCommentsLoaded(CommentEntity result);
    }
}
