// Stand-in for the vivo push SDK (not served; it needs a vivo phone's push service): the
// receiver vivo push hands the device's registration id and notification clicks to. Its
// broadcast carries the id as the String extra EXTRA_REG_ID, or a clicked notification's title
// and content as EXTRA_TITLE and EXTRA_CONTENT.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_REG_ID = "reg_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String regId = intent.getStringExtra(EXTRA_REG_ID);
        if (regId != null) {
            onReceiveRegId(context, regId);
        } else if (intent.hasExtra(EXTRA_TITLE) || intent.hasExtra(EXTRA_CONTENT)) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT)));
        }
    }

    /** vivo push has registered this device under the id. */
    public void onReceiveRegId(Context context, String regId) {
    }

    /** The user opened a notification vivo push showed. */
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
