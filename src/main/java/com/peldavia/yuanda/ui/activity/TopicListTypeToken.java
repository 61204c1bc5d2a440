/*
 * Gson type token capturing ArrayList<AllPaperTitleBean.Topic>, used to deserialize a generic
 * topic list.
 */
package com.peldavia.yuanda.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.peldavia.yuanda.bean.AllPaperTitleBean;

import java.util.ArrayList;

class TopicListTypeToken extends TypeToken<ArrayList<AllPaperTitleBean.Topic>> {

    TopicListTypeToken(SheetActivity activity) {
    }
}
