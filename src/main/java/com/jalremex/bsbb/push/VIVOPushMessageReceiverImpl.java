package com.jalremex.bsbb.push;

import com.jalremex.bsbb.util.Logger;

import android.content.Context;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * VIVO 消息接收
 */
public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    /**
     * Only logs the string; it is not stored or handed to PushTokenManager.
     */
    @Override
    public void a(Context context, String s) {
        Logger.getInstance().debug("onReceiveRegId = " + s);
    }

    @Override
    public void b(Context context, d.i.a.e.c_2 notificationMessage) {
        Logger.getInstance().debug("onNotificationMessageClicked");
    }


}
