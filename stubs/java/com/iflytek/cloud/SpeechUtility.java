// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served): SDK initialisation with the app's params.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility sUtility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        sUtility = new SpeechUtility(params);
        return sUtility;
    }

    /** The app id of the params ("appid=X,..."), or null without one ("appid=null" is how the app hands on none). */
    static synchronized String appId() {
        for (String pair : sUtility == null || sUtility.params == null ? new String[0] : sUtility.params.split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && "appid".equals(kv[0].trim()) && !kv[1].trim().isEmpty() && !"null".equals(kv[1].trim())) {
                return kv[1].trim();
            }
        }
        return null;
    }
}
