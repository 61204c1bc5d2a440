/*
 * Handles the response to the agreement request. It parses the JSON with Gson into AgreementBean
 * and passes either the user agreement or the privacy agreement HTML to the activity. The choice
 * uses the same tag extra that the activity used for its title.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;

import com.google.gson.Gson;

import com.peldavia.yuanda.bean.AgreementBean;
import com.peldavia.yuanda.net.ApiCallback;

class ServiceAgreementCallback extends ApiCallback {
  final ServiceAgreementActivity activity;

  ServiceAgreementCallback(ServiceAgreementActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onData(String jsonVal) {
    Gson gson = new Gson();
    try {
      AgreementBean agreementBean = gson.fromJson(jsonVal, AgreementBean.class);
      // The tag is read again from the activity's intent, so the HTML shown matches the title set
      // in initView by the same string comparison.
      if (activity.getIntent().getStringExtra("tag").equals("用户协议")) {//用户协议
        activity.showAgreementHtml(agreementBean.getData().getUser_agreement());
      } else {
        activity.showAgreementHtml(agreementBean.getData().getPrivacy_agreement());
      }
    } catch (Exception e) {
      // Parse failures and a missing data object are caught here and only printed, so the WebView
      // keeps whatever loadUrl showed.
      e.printStackTrace();
    }
  }

  @Override
  public void onMessage(String message) {}
}
