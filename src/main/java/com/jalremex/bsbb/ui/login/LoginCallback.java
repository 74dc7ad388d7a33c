package com.jalremex.bsbb.ui.login;

import com.tencent.stat.StatService;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.LoginInBean;
import com.jalremex.bsbb.model.http.HttpCallback;

import java.util.Properties;

/**
 * Success sets "register" and closes the page, so that WxLoginUI below closes itself on its
 * resume. The "getcode" event key is shared with the send-code tap and is told apart by name.
 */
class LoginCallback implements HttpCallback<LoginInBean> {
    final LoginInUI loginUi;

    LoginCallback(LoginInUI ui) {
        loginUi = ui;
    }

    @Override
    public void onSuccess(LoginInBean body) {
        // 设置注册状态
        CacheManager.getInstance(loginUi).put("register", "true");
        Properties codelogin = new Properties();
        codelogin.setProperty("name", "codelogin");
        StatService.trackCustomKVEvent(loginUi, "getcode", codelogin);
        loginUi.closePage();
    }

    @Override
    public void onFailure(String msg) {}
}
