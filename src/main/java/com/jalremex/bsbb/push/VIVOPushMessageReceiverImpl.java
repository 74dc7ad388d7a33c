package com.jalremex.bsbb.push;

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
        d.k.a.b.c_2.a("onReceiveRegId = " + s);
    }

    @Override
    public void b(Context context, d.i.a.e.c_2 notificationMessage) {
        d.k.a.b.c_2.a("onNotificationMessageClicked");
    }


}
