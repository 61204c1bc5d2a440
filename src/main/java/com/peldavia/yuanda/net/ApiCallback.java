/*
 * Base OkGo string callback for the app's API calls: onStart adds token, version, platform, time
 * and signature headers, onSuccess reads the code field of the JSON body and sends the body to
 * onData, onMessage or the sign-in screen, and onError shows a failure toast before calling
 * onMessage. Subclasses supply only onData and onMessage, and the context given here is kept only
 * until onFinish clears it.
 */
package com.peldavia.yuanda.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peldavia.yuanda.base.MainActivity;
import com.peldavia.yuanda.base.MainApplication;
import com.peldavia.yuanda.ui.activity.LaunchActivity;
import com.peldavia.yuanda.ui.activity.LoGoSignInActivity;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.widget.dialog.LoadingDialogHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiCallback extends StringCallback {

    private Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // Read once so that Access-Time and the Sign digest use the same seconds value; integer
        // division truncates, so 5999 ms gives 5.
        long time = System.currentTimeMillis() / 1000;
        request.headers("Authorization", AppUtils.getToken());
        request.headers("Version", AppUtils.getVersionName(MainApplication.getContext()));
        request.headers("Platform", "Android");
        request.headers("Access-Time", time + "");
        request.headers("Sign", AppUtils.hash(AppUtils.hash(time + "")+AppUtils.hash("YOUR_SIGN_SALT")));
        request.headers("agency-flag", "YOUR_AGENCY_FLAG");
        super.onStart(request);
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            LoadingDialogHelper.dismiss();
            JSONObject jsonObject = new JSONObject(response.body());
            // optInt gives 0 when code is absent, so a body with no code field counts as a success
            // and goes to onData.
            int code = jsonObject.optInt("code");
            if (code == 0 || code == 20200) {
                try {
                    onData(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (code == 20113) {
                onMessage(response.body());
            } else if (code == 401) {
                // Sign-in redirect: from MainActivity the current screen stays open, from
                // LaunchActivity it is finished, and both send logOut; from any other context the
                // screen is finished and tokenExpire is sent instead.
                Intent intent = new Intent(context, LoGoSignInActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (context instanceof MainActivity) {
                    intent.putExtra("logOut", true);
                    context.startActivity(intent);
                } else if (context instanceof LaunchActivity) {
                    intent.putExtra("logOut", true);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }else {
                    intent.putExtra("tokenExpire", true);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            } else {
                // Any other code shows the server msg as a toast unless it equals the one fixed
                // text checked here, then passes only the msg, not the whole body, to onMessage.
                String msg = jsonObject.optString("msg");
                if (!msg.equals("答卷已提交")) {
                    ToastUtils.show(msg);
                }
                onMessage(msg);
            }
        } catch (JSONException e) {
            // A body that is not a JSON object stops here, with the loading dialog already
            // dismissed and neither onData nor onMessage called.
            e.printStackTrace();
        }

    }

    @Override
    public void onFinish() {
        this.context = null;
        super.onFinish();
    }

    @Override
    public void onError(Response<String> response) {
        LoadingDialogHelper.dismiss();
        ToastUtils.show("数据请求失败");
        onMessage(response.body());
        super.onError(response);
    }

    public abstract void onMessage(String msg);

    public abstract void onData(String data);
}
