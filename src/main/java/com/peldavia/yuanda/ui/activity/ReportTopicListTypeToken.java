/*
 * Gives Gson the full generic type, an ArrayList of AllPaperTitleBean.Topic, which a plain class
 * literal would lose to erasure.
 */
package com.peldavia.yuanda.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.peldavia.yuanda.bean.AllPaperTitleBean;

import java.util.ArrayList;

class ReportTopicListTypeToken extends TypeToken<ArrayList<AllPaperTitleBean.Topic>> {

    ReportTopicListTypeToken(PracticeReportActivity activity) {
    }
}
