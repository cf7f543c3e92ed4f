// Stand-in for the Umeng common SDK's UMConfigure (not served with these members): keeps the settings it is given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;
    private static String customDomain;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }
    public static void setCustomDomain(String primary, String standby) { customDomain = primary; }
    public static void preInit(Context context, String key, String ch) { appKey = key; channel = ch; }
    public static void init(Context context, String key, String ch, int deviceType, String pushSecret) {
        appKey = key; channel = ch; initialized = true;
    }
    public static boolean isInit() { return initialized; }
    public static String getCustomDomain() { return customDomain; }
}
