/*
 * Parses the about-us response as JSON into an ABoutBean and copies its non-empty text fields into
 * the text views of the AboutUsActivity it was built with. onMessage ignores its argument.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.ABoutBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.utils.StringUtils;

class AboutUsCallback extends ApiCallback {

    final AboutUsActivity activity;

    AboutUsCallback(AboutUsActivity aboutUsActivity, Context context) {
        super(context);
        this.activity = aboutUsActivity;
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onData(String data) {
        // Gson can return null here, for example when the body is empty. That case and a missing
        // data object both end the method with no change, so every view keeps the text it already
        // had.
        ABoutBean aBoutBean = new Gson().fromJson(data, ABoutBean.class);
        if (aBoutBean == null) {
            return;
        }
        if (null == aBoutBean.getData()) {
            return;
        }
        ABoutBean.DataBean dataBean = aBoutBean.getData();

        // Each view is set only when its field is non-empty, so a blank server value never erases
        // existing text.
        if (!StringUtils.isEmpty(dataBean.getDomain())) {
            activity.tvDomain.setText(dataBean.getDomain());
        }

        if (!StringUtils.isEmpty(dataBean.getOfficial_microblog())) {
            activity.tvWb.setText("官网微博：" + dataBean.getOfficial_microblog());
        }
        if (!StringUtils.isEmpty(dataBean.getOfficial_wechat())) {
            activity.tvWx.setText("官网微信：" + dataBean.getOfficial_wechat());
        }
        if (!StringUtils.isEmpty(dataBean.getCopyright_information())) {
            activity.copy.setText(dataBean.getCopyright_information());
        }
    }
}
