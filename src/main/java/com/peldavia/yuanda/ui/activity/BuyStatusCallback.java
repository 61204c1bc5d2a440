/*
 * Handles the answer to a buy-status check for the live-course row at activity.position. A data
 * value of 0 only shows a "buy first" toast. Otherwise the row's lives are scanned for one whose
 * time window contains the server's current time, and that live's play URL is requested; with no
 * such live it falls back to jumpToLatestLive.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;

import com.peldavia.yuanda.bean.LiveListBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** A bought live classroom opens like a free one: the session running now, else the course page. */
class BuyStatusCallback extends ApiCallback {
    final LiveListActivity activity;

    BuyStatusCallback(LiveListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        try {
            // optInt yields 0 when data is missing or not a number, so those cases are also
            // treated as not bought.
            if (new JSONObject(data).optInt("data") == 0) {
                ToastUtils.show("请先购买该直播课程");
                return;
            }
        } catch (JSONException e) {
            // A body that is not JSON ends the handling silently, with no toast.
            return;
        }
        // activity.position must still point at the row that started this check when the answer
        // arrives.
        LiveListBean.DataBean.ListBean row = activity.adapter.getItem(activity.position);
        List<LiveListBean.DataBean.ListBean.LiveBean> lives = row.getLive();
        // A row without lives opens nothing, not even the fallback course page.
        if (lives == null || lives.isEmpty()) return;
        for (LiveListBean.DataBean.ListBean.LiveBean live : lives) {
            // The first live whose range holds the row's current_time wins; the server's time is
            // used here, not the device clock.
            if (AppUtils.isInTimeRange(row.getCurrent_time(), live.getStart_time(), live.getEnd_time())) {
                activity.requestPlayUrl(live.getLive_id(), row.getId());
                return;
            }
        }
        activity.jumpToLatestLive();
    }

    @Override
    public void onMessage(String msg) {
    }
}
