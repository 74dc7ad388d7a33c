// Stand-in for Huawei HMS push 2.x (not usable here: it needs the HMS Core app of a Huawei
// device): the receiver HMS push delivers tokens and pass-through messages to. Its broadcast
// carries the token as the String extra EXTRA_DEVICE_TOKEN, or a message as the byte[] extra
// EXTRA_PUSH_MSG; onReceive hands them to onToken / onPushMsg with the intent's extras.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    /** Extra holding the device token (String). */
    public static final String EXTRA_DEVICE_TOKEN = "device_token";
    /** Extra holding a pass-through message (byte[]). */
    public static final String EXTRA_PUSH_MSG = "pushMsg";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        String token = extras.getString(EXTRA_DEVICE_TOKEN);
        if (token != null) {
            onToken(context, token, extras);
        }
        byte[] message = extras.getByteArray(EXTRA_PUSH_MSG);
        if (message != null) {
            onPushMsg(context, message, extras);
        }
    }

    /** HMS push has given this device a token. */
    public void onToken(Context context, String token, Bundle extras) {
    }

    /** A pass-through message; returns whether it was handled. */
    public boolean onPushMsg(Context context, byte[] message, Bundle extras) {
        return false;
    }
}
