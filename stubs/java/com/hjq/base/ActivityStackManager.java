package com.hjq.base;

import android.app.Activity;

/**
 * Stand-in for the hjq "base" module's activity stack (not published): it hears of screens
 * created and destroyed; nothing here asks which are alive.
 */
public final class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
