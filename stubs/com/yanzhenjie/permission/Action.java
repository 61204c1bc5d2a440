// Stand-in for AndPermission (not served here): a callback given the permissions of a request.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
