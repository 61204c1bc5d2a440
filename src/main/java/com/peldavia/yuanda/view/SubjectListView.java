package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.PayMethBean;
import com.peldavia.yuanda.bean.SubjectBean;
import com.peldavia.yuanda.bean.UserBean;
import com.peldavia.yuanda.bean.VersionBean;

import java.util.List;

/** What the home-like screens hear about subjects, the user, payment methods and versions. */
public interface SubjectListView {

    void onSubjectsLoaded(List<SubjectBean.DataBean> list);

    void onUserLoaded(UserBean.DataBean data);

    void onUserSubjectLoaded(UserBean.DataBean.SubjectBean subject);

    void onPayMethodLoaded(PayMethBean.Data data);

    void onVersionLoaded(VersionBean.DataBean data);
}
