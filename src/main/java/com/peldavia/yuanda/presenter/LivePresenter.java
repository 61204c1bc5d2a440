/*
 * Contract holding just the teardown call for a live screen's presenter.
 */
package com.peldavia.yuanda.presenter;

public interface LivePresenter {

    void onDestroy();
}
