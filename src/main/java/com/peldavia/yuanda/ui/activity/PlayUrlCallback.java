/*
 * Parses the stream response into LiveUrlBean data. When the calling activity implements LiveView,
 * it hands the data to that activity. Otherwise it starts LivePlayActivity with the stream details
 * as extras. onMessage does nothing here.
 */
package com.peldavia.yuanda.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.LiveUrlBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.view.LiveView;

/** A running session's stream: opens the live room on it. */
class PlayUrlCallback extends ApiCallback {
    final Activity activity;
    final String liveId;

    PlayUrlCallback(Activity activity, Context context, String liveId) {
        super(context);
        this.activity = activity;
        this.liveId = liveId;
    }

    @Override
    public void onData(String data) {
        LiveUrlBean.DataBean bean = new Gson().fromJson(data, LiveUrlBean.class).getData();
        // A LiveView caller takes the bean and returns early, so liveConfig is not updated and no
        // new screen starts.
        if (activity instanceof LiveView) {
            ((LiveView) activity).startLivePlay(bean);
            return;
        }
        // The channel is set globally before the play screen starts.
        AppUtils.liveConfig.setChannelId(bean.getFrequency_no());
        Intent it = new Intent(activity, LivePlayActivity.class);
        it.putExtra("play_url", bean.getPlay_flv_url());
        it.putExtra("online_num", bean.getOnline_num());
        it.putExtra("live_id", liveId);
        it.putExtra("classroom_id", bean.getClassroom_id());
        // SINGLE_TOP reuses LivePlayActivity if it is already on top, instead of creating another.
        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(it);
    }

    @Override
    public void onMessage(String msg) {
    }
}
