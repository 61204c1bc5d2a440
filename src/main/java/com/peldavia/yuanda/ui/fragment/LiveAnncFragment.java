/*
 * Shows the classroom notice from the host LivePlayActivity's liveDetail in a padded TextView.
 * refresh copies the notice only when the view, the activity and the detail all exist, so it can
 * run from onCreateView and again after the detail arrives.
 */
package com.peldavia.yuanda.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.peldavia.yuanda.ui.activity.LivePlayActivity;

/** 官方公告: the classroom's announcement, once the live detail has arrived. */
public class LiveAnncFragment extends Fragment {
    private TextView text;

    public static LiveAnncFragment newInstance() {
        return new LiveAnncFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        // 16 dp converted to pixels for the current screen density.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        refresh();
        return text;
    }

    public void refresh() {
        // getActivity is null while the fragment is detached; the cast requires the host to be a
        // LivePlayActivity.
        LivePlayActivity activity = (LivePlayActivity) getActivity();
        if (text != null && activity != null && activity.liveDetail != null) text.setText(activity.liveDetail.getNotice());
    }
}
