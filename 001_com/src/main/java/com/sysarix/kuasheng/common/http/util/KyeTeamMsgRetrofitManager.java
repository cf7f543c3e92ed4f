/*
 * Lazily created singleton that exposes the message service base URL; getUrl always returns the
 * release address.
 */
package com.sysarix.kuasheng.common.http.util;

public class KyeTeamMsgRetrofitManager {
    private static final String URL_DEV = "https://msg-dev.example";
    private static final String URL_STG = "https://msg-stg.example";
    private static final String URL_UAT = "https://msg-uat.example";
    private static final String URL_RELEASE = "https://msg.example";

    private static KyeTeamMsgRetrofitManager sInstance = null;

    public static KyeTeamMsgRetrofitManager getInstance() {
        // Double-checked: the outer test skips locking once the instance exists, and the inner
        // test keeps two threads that both passed the first check from each creating an instance.
        if (sInstance == null) {
            synchronized (KyeTeamMsgRetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new KyeTeamMsgRetrofitManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private KyeTeamMsgRetrofitManager() {

    }

    public String getUrl() {
        return URL_RELEASE;
    }
}
