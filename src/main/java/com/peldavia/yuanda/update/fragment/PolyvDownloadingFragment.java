/*
 * Lists download records that are not finished, shows each record's progress, and lets a tap start
 * or retry its Polyv download. On every resume the list is rebuilt from the download database, and
 * a new progress listener is attached to each record's downloader. That listener writes progress
 * back to the database. Failed vids are kept in a set that switches their row to a retry prompt
 * until the next tap. On success the row leaves this list and the activity's finished tab reloads.
 */
package com.peldavia.yuanda.update.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.player.util.PolyvErrorMessageUtils;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.update.ui.DownloadActivity;
import com.peldavia.yuanda.utils.AppUtils;
import com.peldavia.yuanda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Downloads not yet complete, with their progress; a tap starts (or resumes) one. */
public class PolyvDownloadingFragment extends Fragment {
    private final List<PolyvDownloadInfo> infos = new ArrayList<>();
    /**
     * Keyed by vid, so records of one vid at different bitrates share the mark. The set is not
     * cleared on resume.
     */
    private final Set<String> failed = new HashSet<>();
    private BaseQuickAdapter<PolyvDownloadInfo, BaseViewHolder> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_polyv_download, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_download);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<PolyvDownloadInfo, BaseViewHolder>(R.layout.item_downloading, infos) {
            @Override
            protected void convert(BaseViewHolder helper, PolyvDownloadInfo item) {
                // Multiplying before dividing keeps the result from truncating to 0. For example,
                // 300 of 1200 shows 25%, and a total of 0 shows the waiting text.
                String progress = item.getTotal() > 0 ? item.getPercent() * 100 / item.getTotal() + "%" : "等待下载";
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_progress, failed.contains(item.getVid()) ? "下载失败，点击重试" : progress);
            }
        };
        adapter.setEmptyView(R.layout.view_download_empty, recyclerView);
        adapter.setOnItemClickListener((a, v, position) -> start(infos.get(position)));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        infos.clear();
        for (PolyvDownloadInfo info : PolyvDownloadSQLiteHelper.getInstance(requireContext()).getAll()) {
            // Unfinished means the size is unknown (total 0) or percent is below total.
            if (info.getTotal() == 0 || info.getPercent() < info.getTotal()) {
                infos.add(info);
                // Each listener wraps the info object from this load, so a success removes exactly
                // that object from infos.
                downloader(info).setPolyvDownloadProressListener2(new ProgressListener(info));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Both resume and start look up the downloader through here, so they use the same vid, bitrate
     * and file-type key.
     */
    private static PolyvDownloader downloader(PolyvDownloadInfo info) {
        return PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate(), info.getFileType());
    }

    private void start(PolyvDownloadInfo info) {
        // Same rule as the lesson catalogue: no download over mobile data when the setting allows Wi-Fi only.
        if (AppUtils.networkType == 0 && AppUtils.getString("WIFIDown").equals("1")) {
            ToastUtils.show("请在设置中允许流量下载");
            return;
        }
        // The failed mark is dropped before starting, so the row shows progress again; a new
        // failure adds it back through the listener.
        failed.remove(info.getVid());
        adapter.notifyDataSetChanged();
        downloader(info).start(requireContext());
    }

    /** Keeps the record's progress and moves it to the finished tab when done. */
    private class ProgressListener implements IPolyvDownloaderProgressListener2 {
        final PolyvDownloadInfo info;
        /**
         * Fetched when the listener is built, which happens in onResume while the fragment is
         * attached, so requireContext does not throw here.
         */
        final PolyvDownloadSQLiteHelper helper = PolyvDownloadSQLiteHelper.getInstance(requireContext());

        ProgressListener(PolyvDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void onDownload(long current, long total) {
            helper.update(info, current, total);
            // Callbacks can arrive after the fragment is detached, so the adapter is notified only
            // while it is added.
            if (isAdded()) adapter.notifyDataSetChanged();
        }

        @Override
        public void onDownloadSuccess(int bitrate) {
            // The finished tab accepts only a non-zero total that equals percent. A total of 0 is
            // therefore stored as 1 of 1, and 800 as 800 of 800.
            long total = Math.max(info.getTotal(), 1);
            helper.update(info, total, total);
            // The database is already updated at this point, so even if the fragment is detached,
            // the finished tab picks the record up on its next resume.
            if (!isAdded()) return;
            infos.remove(info);
            adapter.notifyDataSetChanged();
            ((DownloadActivity) requireActivity()).getFinishedFragment().loadData();
        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason reason) {
            // Recorded even while detached. The set survives resume, so the row shows the retry
            // text later; the toast is shown in either case.
            failed.add(info.getVid());
            if (isAdded()) adapter.notifyDataSetChanged();
            ToastUtils.show(PolyvErrorMessageUtils.getDownloaderErrorMessage(reason.getType(), info.getFileType()));
        }
    }
}
