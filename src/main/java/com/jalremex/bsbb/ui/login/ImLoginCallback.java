/*
 * Finishes the login once the IM login succeeds. It marks the push manager as logged in, uploads
 * the push token, writes nick and avatar into the IM profile and then routes by withMobile. An IM
 * error is ignored.
 */
package com.jalremex.bsbb.ui.login;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.jalremex.bsbb.push.PushTokenManager;

import org.greenrobot.eventbus.EventBus;

class ImLoginCallback implements IUIKitCallBack {
    final WxLoginUI wxLoginUi;

    final boolean withMobile;

    final String avatar;

    final String nick;

    ImLoginCallback(WxLoginUI ui, String nick, String avatar, boolean withMobile) {
        wxLoginUi = ui;
        this.nick = nick;
        this.avatar = avatar;
        this.withMobile = withMobile;
    }

    @Override
    public void onError(String module, final int errCode, final String errMsg) {}

    @Override
    public void onSuccess(Object data) {
        PushTokenManager.getInstance().setImLoggedIn(true);
        PushTokenManager.getInstance().uploadToken();

        wxLoginUi.updateImProfile(nick, avatar);

        // With a phone number, the start event is posted before going to the main screen. Without
        // one, the user is sent to LoginInUI to bind a number.
        if (withMobile) {
            EventBus.getDefault().post("start");
            wxLoginUi.navigateToMain();
        } else {
            wxLoginUi.openActivity(LoginInUI.class);
        }
    }
}
