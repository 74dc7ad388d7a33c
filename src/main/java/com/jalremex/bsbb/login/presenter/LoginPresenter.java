/*
 * Login presenter that sends its requests through the shared LoginModel instance, using the stored
 * context. Each request gets a new callback object that reports back to the LoginView given at
 * construction. fetchUserIm and bindWx both take an openId and return once the request is handed
 * to the model. Results reach the view through UserImCallback and BindWxCallback.
 */
package com.jalremex.bsbb.login.presenter;

import android.content.Context;

import com.jalremex.bsbb.mvp.login.model.LoginModel;
import com.jalremex.bsbb.mvp.login.view.LoginView;

public class LoginPresenter {

    /**
     * Package-private so that the callback classes in this package can reach the view.
     */
    LoginView view;
    LoginModel model;
    Context context;

    public LoginPresenter(Context context, LoginView loginView) {
        this.view = loginView;
        this.context = context;
        // A shared model from getInstance rather than one per presenter.
        model = LoginModel.getInstance();
    }

    /**
     * 获取用户的聊天信息
     */
    public void fetchUserIm(String openId) {
        model.requestUserIm(context, openId, new UserImCallback(this));
    }

    public void bindWx(String openId) {
        model.requestBindWx(context, openId, new BindWxCallback(this));
    }
}
