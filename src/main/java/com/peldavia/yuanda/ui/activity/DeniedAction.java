/*
 * Permission-library callback for the download screen. It shows a toast naming the runtime
 * permissions that were denied.
 */
package com.peldavia.yuanda.ui.activity;

import android.text.TextUtils;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.utils.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

class DeniedAction implements Action<List<String>> {
    final DownloadVideoActivity activity;

    DeniedAction(DownloadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        // transformText turns permission strings into readable names. They are joined with the
        // Chinese enumeration comma and placed into the message string resource.
        ToastUtils.show(activity.getString(R.string.message_permission_always_failed,
                TextUtils.join("、", Permission.transformText(activity, permissions))));
    }
}
