/*
 * Lazily created singleton that starts the two login network calls. Each call goes through
 * HttpRequestManager with an ApiFactory endpoint, and the caller's callback is wrapped in a relay
 * that forwards success and failure unchanged.
 */
package com.jalremex.bsbb.mvp.login.model;

import android.content.Context;

import com.jalremex.bsbb.model.bean.BindWxBean;
import com.jalremex.bsbb.model.bean.UserImBean;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.model.http.HttpRequestManager;

public class LoginModel {
    public static LoginModel instance;

    private LoginModel() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized LoginModel getInstance() {
        if (instance == null) {
            instance = new LoginModel();
        }
        return instance;
    }

    public void requestBindWx(Context context, String code, HttpCallback<BindWxBean> callback) {
        HttpRequestManager.getInstance().execute(context, ApiFactory.getHttpAPI().loginByWxCode(code), new BindWxCallback(this, callback));
    }

    public void requestUserIm(Context context, String userId, HttpCallback<UserImBean> callback) {
        // The id is prefixed with "1-" before sending: userId "42" is requested as "1-42".
        HttpRequestManager.getInstance().execute(context, ApiFactory.getHttpAPI().getImUserSig("1-" + userId), new UserImCallback(this, callback));
    }
}
