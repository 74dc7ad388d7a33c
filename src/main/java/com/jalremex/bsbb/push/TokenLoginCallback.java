/*
 * Continues an upload that had to log into IM first. A successful login marks IM as logged in and
 * registers the carried push token, while a failed login registers nothing.
 */
package com.jalremex.bsbb.push;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

class TokenLoginCallback implements IUIKitCallBack {
    final PushTokenManager manager;
    final String token;

    TokenLoginCallback(PushTokenManager manager, String token) {
        this.manager = manager;
        this.token = token;

    }

    @Override
    public void onSuccess(Object data) {
        PushTokenManager.getInstance().setImLoggedIn(true);
        manager.registerOfflineToken(token);
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {

    }
}
