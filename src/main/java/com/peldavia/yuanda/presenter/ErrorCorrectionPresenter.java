/*
 * Each of the three requests goes through Calls and reports to the view: the error kinds as a
 * list, the upload token and domain as two strings, and the submit as a bare callback. onDestroy
 * cancels the view's calls and drops the view.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldavia.yuanda.bean.TypeListBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.ErrorCorrectionView;

/**
 * Reporting an error in a question: the kinds of error, an upload token for the images, the report.
 */
public class ErrorCorrectionPresenter {
    private ErrorCorrectionView view;

    public ErrorCorrectionPresenter(ErrorCorrectionView view) {
        this.view = view;
    }

    public void loadTypes(Context context) {
        Calls.get(ApiUrls.feedBackExamType, context, d -> view.showTypes(new Gson().fromJson(d, TypeListBean.class).getData()));
    }

    public void getUploadToken(Context context) {
        Calls.get(ApiUrls.defaultQiniuToken, context, d -> {
            // Both values come from the "data" object of the body, e.g.
            // {"data":{"token":"t","domain":"d"}} gives onUploadToken("t", "d").
            JsonObject data = new Gson().fromJson(d, JsonObject.class).getAsJsonObject("data");
            view.onUploadToken(data.get("token").getAsString(), data.get("domain").getAsString());
        });
    }

    /**
     * images travels as one string field beside question_id, type and content.
     */
    public void submit(String questionId, String type, String content, String images, Context context) {
        Calls.post(ApiUrls.feedBackAddExam, context, d -> view.onSubmitted(),
                "question_id", questionId, "type", type, "content", content, "images", images);
    }

    public void onDestroy() {
        Calls.cancel(view);
        view = null;
    }
}
