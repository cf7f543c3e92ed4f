// Stand-in for the YouTu vision SDK's licence check com.tencent.youtu.YTCommonInterface (beauty/avatar SDK,
// native, not served): no licence can be verified here, so every authorisation is refused.
package com.tencent.youtu;

public final class YTCommonInterface {
    /** The SDK's "licence not valid" result. */
    static final int AUTH_REFUSED = -1;
    static boolean authorised;

    private YTCommonInterface() {
    }

    public static int initAuthByAssets(String licenceAsset, String key) {
        authorised = false;
        return AUTH_REFUSED;
    }
}
