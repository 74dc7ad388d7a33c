/*
 * Relays the outcome of the WeChat-code login request to the caller's callback. A success passes
 * the BindWxBean on unchanged, and a failure passes the message on unchanged.
 */
package com.jalremex.bsbb.mvp.login.model;

import com.jalremex.bsbb.model.bean.BindWxBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class BindWxCallback implements HttpCallback<BindWxBean> {
    final HttpCallback callback;
    final LoginModel loginModel;

    BindWxCallback(LoginModel loginModel, HttpCallback callback) {
        this.loginModel = loginModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BindWxBean data) {
        // Nothing checks the callback first, so a null callback from LoginModel's caller throws a
        // NullPointerException here.
        this.callback.onSuccess(data);
    }

    @Override
    public void onFailure(String message) {
        this.callback.onFailure(message);
    }
}
