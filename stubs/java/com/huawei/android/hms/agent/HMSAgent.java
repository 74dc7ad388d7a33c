// Stand-in for the Huawei HMS agent and HMS push 2.x (not usable here: they need the HMS Core
// app of a Huawei device). This device has no HMS Core, so the connection cannot be made:
// connect and Push.getToken answer AgentResultCode.APICLIENT_TIMEOUT on the main thread.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    /** Result codes of the agent. */
    public static final class AgentResultCode {
        /** HMS Core could not be reached. */
        public static final int APICLIENT_TIMEOUT = -1007;

        private AgentResultCode() {
        }
    }

    private HMSAgent() {
    }

    /** Connects to HMS Core; handler.onConnect gets the result. */
    public static void connect(Activity activity, final ConnectHandler handler) {
        if (handler != null) {
            onMain(() -> handler.onConnect(AgentResultCode.APICLIENT_TIMEOUT));
        }
    }

    public static final class Push {

        private Push() {
        }

        /**
         * Asks HMS push for this device's token. On success the token would reach the app's
         * PushReceiver.onToken; handler.onResult gets the result code of the request.
         */
        public static void getToken(final GetTokenHandler handler) {
            if (handler != null) {
                onMain(() -> handler.onResult(AgentResultCode.APICLIENT_TIMEOUT));
            }
        }
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
