// Stand-in for the LiteAV SDK's global setup (com.tencent.rtmp, not served): keeps the licence it is given.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() { return INSTANCE; }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }

    public String getLicenceUrl() { return licenceUrl; }
    public String getLicenceKey() { return licenceKey; }
}
