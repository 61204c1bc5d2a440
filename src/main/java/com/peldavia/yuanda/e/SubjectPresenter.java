package com.peldavia.yuanda.e;

import android.content.Context;

public interface SubjectPresenter {

    void loadSubjects(Context context);
}
