// Stand-in for the media engine's property interface com.tencent.avlab.sdk.Xcast (native engine, not served):
// keeps the properties set and answers from them. No capture, speaker or screen-capture devices are here,
// so a device's property is empty until the app sets it.
package com.tencent.avlab.sdk;

import java.util.HashMap;
import java.util.Map;

public final class Xcast {
    private static final Map<String, XcastVariant> properties = new HashMap<>();
    private static String errMsg = "";

    private Xcast() {
    }

    public static synchronized int setProperty(String key, XcastVariant value) {
        properties.put(key, value);
        errMsg = "";
        return 0;
    }

    public static synchronized XcastVariant getProperty(String key) {
        XcastVariant v = properties.get(key);
        return v != null ? v : new XcastVariant();
    }

    public static synchronized String errMsg() {
        return errMsg;
    }
}
