// Stand-in for the OPPO push SDK (com.coloros.mcssdk, not served; it needs an OPPO phone's push
// service): the service OPPO push starts with a message. The start intent's "type" extra says
// which kind ("command", "app" or "spt"), "content" carries it; the service hands it to
// processMessage and stops.
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String type = intent == null ? null : intent.getStringExtra("type");
        String content = intent == null ? null : intent.getStringExtra("content");
        if ("command".equals(type)) {
            processMessage(this, new CommandMessage(content));
        } else if ("app".equals(type)) {
            processMessage(this, new AppMessage(content));
        } else if ("spt".equals(type)) {
            processMessage(this, new SptDataMessage(content));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A command (registration and the like). */
    public void processMessage(Context context, CommandMessage message) {
    }

    /** A message for the app. */
    public void processMessage(Context context, AppMessage message) {
    }

    /** A pass-through data message. */
    public void processMessage(Context context, SptDataMessage message) {
    }
}
