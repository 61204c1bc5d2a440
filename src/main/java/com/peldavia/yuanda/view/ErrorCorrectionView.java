/*
 * Receives the error types, an upload token with its domain, and the submit result.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.TypeListBean;

import java.util.List;

public interface ErrorCorrectionView {

    void showTypes(List<TypeListBean.DataBean> types);

    void onUploadToken(String token, String domain);

    void onSubmitted();
}
