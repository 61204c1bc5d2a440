/*
 * Loads the subject list for a screen and has no onDestroy.
 */
package com.peldavia.yuanda.presenter;

import android.content.Context;

public interface SubjectPresenter {

    void loadSubjects(Context context);
}
