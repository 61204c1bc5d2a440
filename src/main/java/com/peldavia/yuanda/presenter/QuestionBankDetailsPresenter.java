/*
 * Each method makes one request through Calls, with key/value pairs after the callback, parses the
 * reply with Gson and pushes the result to the view. Favourites are read with GET and changed with
 * POST on ApiUrls.favorite, and both set the icon through status. Ownership comes from whether the
 * returned list is empty, not from a flag. onDestroy passes the view to Calls.cancel and then
 * clears it.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldavia.yuanda.bean.MyQuestionBankBean;
import com.peldavia.yuanda.bean.QuestionBankDetailsBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.bean.TypeListBean;
import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.QuestionBankDetailsView;

/**
 * Question-bank package details, its favourite status (type "4") and whether the user owns it.
 */
public class QuestionBankDetailsPresenter implements MvpPresenter {
    private QuestionBankDetailsView view;

    public QuestionBankDetailsPresenter(QuestionBankDetailsView view) {
        this.view = view;
    }

    @Override
    public void getSubjectList(Context context) {
        Calls.get(ApiUrls.subject, context, d -> view.showSubjectList(new Gson().fromJson(d, SubjectBean.class).getData()));
    }

    @Override
    public void getQuestionBankDetails(String classroomId, Context context) {
        Calls.get(ApiUrls.classRoomExamDetail, context,
                d -> view.showDetails(new Gson().fromJson(d, QuestionBankDetailsBean.class).getData()), "classroom_id", classroomId);
    }

    @Override
    public void getTypeList(String classroomId, Context context) {
        Calls.get(ApiUrls.examTypes, context, d -> view.showTypeList(new Gson().fromJson(d, TypeListBean.class).getData()),
                "classroom_id", classroomId);
    }

    @Override
    public void getCollectStatus(String classroomId, String type, Context context) {
        // Example: the reply {"data":{"status":1}} gives status 1, so the icon shows as collected.
        // Any other number shows it as not collected.
        Calls.get(ApiUrls.favorite, context, d -> view.updateCollectIcon(status(d) == 1), "favorite_id", classroomId, "type", type);
    }

    /** 1 when the package is among the user's question banks, else 0. */
    @Override
    public void checkPayStatus(String classroomId, int packageType, Context context) {
        // Only whether the list is empty counts, not what it holds. packageType is sent as
        // package_type.
        Calls.get(ApiUrls.userClassRoomExam, context,
                d -> view.setPayStatus(new Gson().fromJson(d, MyQuestionBankBean.class).getData().getList().isEmpty() ? 0 : 1),
                "classroom_id", classroomId, "package_type", packageType);
    }

    @Override
    public void collect(String classroomId, String type, int status, Context context) {
        // The icon follows the status in the reply, not the status that was sent, so the view
        // shows what the server recorded.
        Calls.post(ApiUrls.favorite, context, d -> view.updateCollectIcon(status(d) == 1),
                "favorite_id", classroomId, "type", type, "status", status);
    }

    /**
     * Reads data.status as an int. Both the GET and the POST favourite replies use it.
     */
    static int status(String data) {
        return new Gson().fromJson(data, JsonObject.class).getAsJsonObject("data").get("status").getAsInt();
    }

    @Override
    public void onDestroy() {
        Calls.cancel(view);
        view = null;
    }
}
