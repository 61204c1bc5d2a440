package com.peldavia.yuanda.presenter;

import android.content.Context;

import com.peldavia.yuanda.net.ApiUrls;
import com.peldavia.yuanda.view.SheetView;

/**
 * Hands the paper in; the server grades the answers saved so far. A paper handed in before
 * ("答卷已提交") also goes to the report.
 */
public class SheetPresenterImpl implements SheetPresenter {
    private SheetView view;

    public SheetPresenterImpl(SheetView view) {
        this.view = view;
    }

    @Override
    public void submitExam(String examId, String logExamId, String useTime, Context context) {
        Calls.postOr(ApiUrls.examSubmit, context, d -> view.navigateToReport(), msg -> {
            if ("答卷已提交".equals(msg)) view.navigateToReport();
        }, "exam_id", examId, "log_exam_id", logExamId, "use_time", useTime);
    }

    @Override
    public void onDestroy() {
        Calls.cancel(view);
        view = null;
    }
}
