package com.peldavia.yuanda.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.peldavia.yuanda.bean.AllPaperTitleBean;

import java.util.ArrayList;

class TopicListTypeToken2 extends TypeToken<ArrayList<AllPaperTitleBean.Topic>> {

    TopicListTypeToken2(PracticeReportActivity activity) {
    }
}
