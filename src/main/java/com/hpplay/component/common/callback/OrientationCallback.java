/*
 * Receives orientation changes as a single flag, where true means portrait.
 */
package com.hpplay.component.common.callback;

public interface OrientationCallback {
    void onOrientationChanged(boolean portrait);
}
