// Stand-in for Tencent Qimei (device id, not served): the ids are handed out by Tencent's server, which is
// not here, so a device has none: a request is answered with empty ids. Settings are kept.
package com.tencent.qimei.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QimeiSDK implements IQimeiSDK {
    private static final Map<String, QimeiSDK> instances = new HashMap<>();

    private final String appKey;
    private final Strategy strategy = new Strategy();
    private String appVersion;
    private boolean initialised;

    private QimeiSDK(String appKey) { this.appKey = appKey; }

    public static synchronized QimeiSDK getInstance(String appKey) {
        QimeiSDK sdk = instances.get(appKey);
        if (sdk == null) {
            sdk = new QimeiSDK(appKey);
            instances.put(appKey, sdk);
        }
        return sdk;
    }

    public String getAppKey() { return appKey; }
    public String getAppVersion() { return appVersion; }

    @Override public QimeiSDK setAppVersion(String version) { appVersion = version; return this; }
    @Override public Strategy getStrategy() { return strategy; }

    @Override public boolean init(Context context) {
        initialised = context != null;
        return initialised;
    }

    @Override public void getQimei(IAsyncQimeiListener listener) {
        if (listener != null) listener.onQimeiDispatch(new Qimei("", ""));
    }

    /** Which device identifiers the SDK may read. */
    public static class Strategy {
        public final Map<String, Boolean> enabled = new HashMap<>();

        public Strategy enableOAID(boolean v) { enabled.put("oaid", v); return this; }
        public Strategy enableIMEI(boolean v) { enabled.put("imei", v); return this; }
        public Strategy enableIMSI(boolean v) { enabled.put("imsi", v); return this; }
        public Strategy enableAndroidId(boolean v) { enabled.put("androidId", v); return this; }
        public Strategy enableMAC(boolean v) { enabled.put("mac", v); return this; }
        public Strategy enableCid(boolean v) { enabled.put("cid", v); return this; }
    }
}
