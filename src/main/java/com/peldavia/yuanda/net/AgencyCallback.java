/*
 * Base for OkGo string callbacks that adds only the agency-flag header before each request starts,
 * unlike ApiCallback, which also adds the token and signature headers.
 */
package com.peldavia.yuanda.net;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

/**
 * 需要加agencyFlag而不需要携带token的接口
 */

public abstract class AgencyCallback extends StringCallback {

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        request.headers("agency-flag", "YOUR_AGENCY_FLAG");
        super.onStart(request);
    }
}
