/*
 * Passes the result of the bind-WeChat request to the presenter's LoginView. On success it hands
 * over the BindWxBean, and on failure it hands over the error string.
 */
package com.jalremex.bsbb.login.presenter;

import com.jalremex.bsbb.model.bean.BindWxBean;

import com.jalremex.bsbb.model.http.HttpCallback;

class BindWxCallback implements HttpCallback<BindWxBean> {

    final LoginPresenter presenter;

    BindWxCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BindWxBean data) {
        presenter.view.onBindWxSuccess(data);
    }

    @Override
    public void onFailure(String error) {
        presenter.view.onBindWxFailure(error);
    }
}
