// Stand-in for AndPermission (not served here): lets a Rationale go on with the request.
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();
}
