// Stand-in for Tencent MTA analytics (not usable here: it reports to Tencent's analytics
// service): what the app reported. Not part of the SDK: tests alone read this class.
package com.tencent.stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public final class StatStandIn {

    /** One reported event. */
    public static final class Event {
        public final String eventId;
        /** A copy of the event's properties as reported (empty when none were given). */
        public final Properties properties;

        Event(String eventId, Properties properties) {
            this.eventId = eventId;
            this.properties = properties;
        }

        @Override
        public String toString() {
            return eventId + properties;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();
    private static final List<String> START_KEYS = new ArrayList<>();

    private StatStandIn() {
    }

    /** The events reported, oldest first. */
    public static synchronized List<Event> events() {
        return Collections.unmodifiableList(new ArrayList<>(EVENTS));
    }

    /** The app keys startStatService was called with, oldest first. */
    public static synchronized List<String> starts() {
        return Collections.unmodifiableList(new ArrayList<>(START_KEYS));
    }

    /** Forgets what was reported. */
    public static synchronized void reset() {
        EVENTS.clear();
        START_KEYS.clear();
    }

    static synchronized void recordStart(String appKey, String requiredMtaVersion) {
        START_KEYS.add(appKey);
    }

    static synchronized void recordEvent(String eventId, Properties properties) {
        Properties copy = new Properties();
        if (properties != null) {
            copy.putAll(properties);
        }
        EVENTS.add(new Event(eventId, copy));
    }
}
