/*
 * Receives one upload result from BasePresenter.uploadFile and appends its url to the shared path
 * list. A failure adds nothing and is otherwise ignored.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.model.bean.UploadBean;
import com.jalremex.bsbb.model.http.HttpCallback;

import java.util.List;

class UploadCallback implements HttpCallback<UploadBean> {
    final BasePresenter presenter;
    final List urls;

    UploadCallback(BasePresenter presenter, List urls) {
        this.presenter = presenter;
        this.urls = urls;
    }

    @Override
    public void onSuccess(UploadBean result) {
        urls.add(result.url);
    }

    @Override
    public void onFailure(String err) {

    }
}
