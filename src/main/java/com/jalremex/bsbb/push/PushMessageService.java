/*
 * OPPO push service that hands command, app and SPT data messages to the parent handlers. It adds
 * nothing of its own except a content read on app messages.
 */
package com.jalremex.bsbb.push;

import android.content.Context;

import com.coloros.mcssdk.PushService;

/**
 * OPPO推送
 */
public class PushMessageService extends PushService {
    @Override
    public void processMessage(Context context, com.coloros.mcssdk.mode.CommandMessage message) {
        super.processMessage(context, message);

    }

    @Override
    public void processMessage(Context context, com.coloros.mcssdk.mode.AppMessage message) {
        // Calls the parent handler first, then message.getContent().
        super.processMessage(context, message);
        message.getContent();
    }

    @Override
    public void processMessage(Context context, com.coloros.mcssdk.mode.SptDataMessage message) {
        // Unlike the other two handlers, this one passes the application context rather than the
        // given context.
        super.processMessage(context.getApplicationContext(), message);
    }
}
