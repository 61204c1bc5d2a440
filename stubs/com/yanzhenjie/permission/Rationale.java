// Stand-in for AndPermission (not served here): asked before a request the user declined once.
package com.yanzhenjie.permission;

import android.content.Context;

public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}
