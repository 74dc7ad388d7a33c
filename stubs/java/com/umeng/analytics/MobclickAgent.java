package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng analytics' MobclickAgent (the served SDK's bytecode does not load under
 * Robolectric): it keeps the sessions, pages and events it is told about, in memory.
 */
public class MobclickAgent {
    private static final List<String> records = Collections.synchronizedList(new ArrayList<>());

    public static void onResume(Context context) {
        records.add("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        records.add("pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        records.add("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        records.add("pageEnd " + page);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        records.add("event " + eventId + " " + values);
    }

    /** What the app reported, oldest first. */
    public static List<String> records() {
        return new ArrayList<>(records);
    }
}
