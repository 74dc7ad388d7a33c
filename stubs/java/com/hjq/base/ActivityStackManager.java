package com.hjq.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the hjq "base" module's activity stack (not published): the screens alive now,
 * oldest first.
 */
public final class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
        activities.add(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
