/*
 * Receives the package list a presenter loads for display.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.InformationBean;

import java.util.List;

public interface BuyPackageView {

    void showPackages(List<InformationBean.DataBean.ListBean> packages);
}
