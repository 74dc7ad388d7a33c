/*
 * Passes the user data from HelpPresenter.loadUserInfo to the view's showUserInfo. It reads the
 * presenter's view field directly and forwards the data without a check.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.callback.JsonCallback;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.bean.UserBean;
import com.jalremex.bsbb.model.http.HttpResponse;

class UserInfoCallback extends JsonCallback<HttpResponse<UserBean>> {
    final HelpPresenter presenter;

    UserInfoCallback(HelpPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void handleBody(HttpResponse<UserBean> body) {
        presenter.view.showUserInfo(body.getData());
    }
}
