// Stand-in for Tencent MTA analytics (not usable here: it reports to Tencent's analytics
// service). Nothing leaves the process: starts and events go nowhere.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {

    /**
     * Starts reporting for the app key. Declared as throwing when the service cannot start;
     * this stand-in always starts.
     */
    public static void startStatService(Context context, String appKey, String requiredMtaVersion)
            throws MtaSDkException {
    }

    /** Reports an event with its key-value properties. */
    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }
}
