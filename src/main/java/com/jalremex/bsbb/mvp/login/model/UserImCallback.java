/*
 * Relays the outcome of the IM signature request to the caller's callback. A success passes the
 * UserImBean on unchanged, and a failure passes the message on unchanged.
 */
package com.jalremex.bsbb.mvp.login.model;

import com.jalremex.bsbb.model.bean.UserImBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class UserImCallback implements HttpCallback<UserImBean> {
    final HttpCallback callback;
    final LoginModel loginModel;

    UserImCallback(LoginModel loginModel, HttpCallback callback) {
        this.loginModel = loginModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UserImBean data) {
        // The callback is raw-typed, so the bean reaches the caller exactly as the HTTP layer
        // delivered it.
        this.callback.onSuccess(data);
    }

    @Override
    public void onFailure(String message) {
        this.callback.onFailure(message);
    }
}
