package com.jalremex.bsbb.push;

import com.jalremex.bsbb.util.Logger;

import android.content.Context;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * VIVO 消息接收
 */
public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    /**
     * Logs the registration id and hands it to PushTokenManager, as the Huawei receiver does.
     */
    @Override
    public void onReceiveRegId(Context context, String s) {
        Logger.getInstance().debug("onReceiveRegId = " + s);
        PushTokenManager.getInstance().setToken(s);
        PushTokenManager.getInstance().uploadToken();
    }

    @Override
    public void onNotificationMessageClicked(Context context, com.vivo.push.model.UPSNotificationMessage notificationMessage) {
        Logger.getInstance().debug("onNotificationMessageClicked");
    }


}
