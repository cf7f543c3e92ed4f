// Stand-in for the Umeng analytics SDK's MobclickAgent (not served with these members): keeps the
// profile, events and global properties in memory instead of sending them.
package com.umeng.analytics;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MobclickAgent {
    /** One recorded event: its id and values. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> values;
        Event(String id, Map<String, Object> values) { this.id = id; this.values = values; }
    }

    private static String profileId;
    private static boolean autoEventEnabled;
    private static final List<Event> events = new ArrayList<>();
    private static final Map<String, Object> globalProperties = new HashMap<>();
    private static final Map<View, Boolean> ignoredViews = new WeakHashMap<>();

    public static synchronized void setAutoEventEnabled(boolean enabled) { autoEventEnabled = enabled; }
    public static synchronized boolean isAutoEventEnabled() { return autoEventEnabled; }

    public static synchronized void onProfileSignIn(String id) { profileId = id; }
    public static synchronized void onProfileSignOff() { profileId = null; }
    public static synchronized String getProfileId() { return profileId; }

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Map<String, Object> all = new HashMap<>(globalProperties);
        if (values != null) all.putAll(values);
        events.add(new Event(eventId, Collections.unmodifiableMap(all)));
    }

    public static synchronized void registerGlobalProperties(Context context, Map<String, Object> properties) {
        if (properties != null) globalProperties.putAll(properties);
    }

    public static synchronized Map<String, Object> getGlobalProperties() { return new HashMap<>(globalProperties); }

    public static synchronized void ignoreView(View view) { if (view != null) ignoredViews.put(view, Boolean.TRUE); }
    public static synchronized boolean isIgnored(View view) { return ignoredViews.containsKey(view); }

    public static synchronized List<Event> getEvents() { return new ArrayList<>(events); }
}
