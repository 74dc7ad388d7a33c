package com.jalremex.bsbb.push;

import android.content.Context;

import com.coloros.mcssdk.PushService;

/**
 * OPPO推送
 */
public class PushMessageService extends PushService {
    @Override
    public void a(Context context, com.coloros.mcssdk.e.b_2 message) {
        super.a(context, message);

    }

    @Override
    public void a(Context context, com.coloros.mcssdk.e.a_2 message) {
        // Calls the parent handler first, then message.e().
        super.a(context, message);
        message.e();
    }

    @Override
    public void a(Context context, com.coloros.mcssdk.e.d_2 message) {
        // Passes the application context to the parent instead of the one received.
        super.a(context.getApplicationContext(), message);
    }
}
