/*
 * Creates one WeChat API object for the app id when the class is first loaded, using the
 * application context.
 */
package com.peldavia.yuanda.wxapi;

import com.peldavia.yuanda.base.MainApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiHolder {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI api = WXAPIFactory.createWXAPI(MainApplication.getContext(), APP_ID, true);
}
