/*
 * Passes the result of the user chat-info request to the presenter's LoginView. On success it
 * hands over the UserImBean, and on failure it hands over the error string.
 */
package com.jalremex.bsbb.login.presenter;

import com.jalremex.bsbb.model.bean.UserImBean;

import com.jalremex.bsbb.model.http.HttpCallback;

class UserImCallback implements HttpCallback<UserImBean> {

    final LoginPresenter presenter;

    UserImCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserImBean data) {
        presenter.view.onUserImSuccess(data);
    }

    @Override
    public void onFailure(String error) {
        presenter.view.onUserImFailure(error);
    }
}
