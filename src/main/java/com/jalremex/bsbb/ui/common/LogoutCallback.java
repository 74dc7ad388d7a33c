/*
 * Callback for the IM SDK logout started in SettingUI.logout. On success it removes the cached
 * user token and user id and sends the user to login; on error it only logs the code and message,
 * so the user stays signed in on this screen.
 */
package com.jalremex.bsbb.ui.common;

import com.jalremex.bsbb.util.Logger;

import com.tencent.imsdk.TIMCallBack;
import com.jalremex.bsbb.component.CacheManager;

class LogoutCallback implements TIMCallBack {
    final SettingUI settingUI;

    LogoutCallback(SettingUI settingUI) {
        this.settingUI = settingUI;
    }

    @Override
    public void onError(int code, String error) {
        Logger.getInstance().debug("-----" + code + "" + error);
    }

    @Override
    public void onSuccess() {
        CacheManager.getInstance(settingUI).remove("user_token");
        CacheManager.getInstance(settingUI).remove("user_id");
        settingUI.goToLogin();
    }
}
