package com.peldavia.yuanda.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.peldavia.yuanda.bean.AllPaperTitleBean;

import java.util.ArrayList;

/**
 * Gson type of the answer sheet's topic list.
 */
class TopicListTypeToken extends TypeToken<ArrayList<AllPaperTitleBean.Topic>> {

    TopicListTypeToken(SheetActivity activity) {
    }
}
