/*
 * Pages through one question's comments and posts new ones. Each call answers through the
 * CommentViewCallback passed to it rather than a stored view. Requests carry no tag, so nothing
 * here cancels them; the Context only feeds ApiCallback.
 */
package com.peldavia.yuanda.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.peldavia.yuanda.mvp.contract.CommentView;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.update.entity.CommentEntity;

/** The comments of one Q&A question, and posting a comment. */
public class CommentPresenter {

    private final Context context;

    public CommentPresenter(Context context) {
        this.context = context;
    }

    /**
     * page and pageSize are sent exactly as the caller gives them, as Strings.
     */
    public void getCommentList(String questionId, String page, String pageSize, CommentView.CommentViewCallback cb) {
        OkGo.<String>get(ApiUrls.userClassRoomQuestionAnswerDetails)
                .params("id", questionId)
                .params("page", page)
                .params("page_size", pageSize)
                .execute(new ApiCallback(context) {
                    @Override
                    public void onData(String data) {
                        // This parses the whole body, not just data, so CommentEntity must mirror
                        // the reply's top level.
                        cb.onCommentsLoaded(new Gson().fromJson(data, CommentEntity.class));
                    }

                    @Override
                    public void onMessage(String msg) {
                        cb.onCommentsLoaded(new CommentEntity());
                    }
                });
    }

    public void sendComment(String questionId, String content, CommentView.CommentViewCallback cb) {
        OkGo.<String>post(ApiUrls.userClassRoomQuestionAnswer)
                .params("id", questionId)
                .params("content", content)
                .execute(new ApiCallback(context) {
                    @Override
                    public void onData(String data) {
                        // This hands back the text that was sent rather than the reply, so the
                        // screen can show the new comment without reloading the list. A refusal
                        // calls nothing.
                        cb.onCommentSent(content);
                    }

                    @Override
                    public void onMessage(String msg) {
                    }
                });
    }
}
