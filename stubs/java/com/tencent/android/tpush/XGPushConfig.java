// Stand-in for Tencent Push (XG/TPNS, not served): its settings, kept for the process.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class XGPushConfig {
    private static final Map<String, Object> settings = new HashMap<>();

    private static synchronized void put(String key, Object value) { settings.put(key, value); }

    /** A setting given earlier (e.g. "debug", "otherPush", "miPushAppId"), or null. */
    public static synchronized Object get(String key) { return settings.get(key); }

    public static void enableDebug(Context context, boolean debug) { put("debug", debug); }
    public static void enableOtherPush(Context context, boolean enable) { put("otherPush", enable); }
    public static void enablePullUpOtherApp(Context context, boolean enable) { put("pullUpOtherApp", enable); }
    public static void enableOppoNotification(Context context, boolean enable) { put("oppoNotification", enable); }
    public static void setMiPushAppId(Context context, String id) { put("miPushAppId", id); }
    public static void setMiPushAppKey(Context context, String key) { put("miPushAppKey", key); }
    public static void setOppoPushAppId(Context context, String id) { put("oppoPushAppId", id); }
    public static void setOppoPushAppKey(Context context, String key) { put("oppoPushAppKey", key); }
    public static void resetHuaweiBadgeNum(Context context) { put("huaweiBadgeNum", 0); }
}
