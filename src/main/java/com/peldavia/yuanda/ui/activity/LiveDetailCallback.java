/*
 * Handles the live room's detail reply. The parsed data is stored on LivePlayActivity and its name
 * becomes the title, then the session list fragment and the announcement fragments are refreshed;
 * onMessage does nothing.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.peldavia.yuanda.bean.LiveDetailBean;
import com.peldavia.yuanda.net.ApiCallback;
import com.peldavia.yuanda.ui.fragment.LiveAnncFragment;

/** The classroom's name, sessions and announcement fill the header and the tabs. */
class LiveDetailCallback extends ApiCallback {
    final LivePlayActivity activity;

    LiveDetailCallback(LivePlayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        LiveDetailBean.DataBean detail = new Gson().fromJson(data, LiveDetailBean.class).getData();
        activity.setLiveDetail(detail);
        activity.tvTitle.setText(detail.getName());
        activity.liveListFragment.refresh();
        // Announcement fragments are found by type among all attached fragments, so any number of
        // them, including none, are refreshed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveAnncFragment) ((LiveAnncFragment) f).refresh();
        }
    }

    @Override
    public void onMessage(String msg) {
    }
}
