// Stand-in for the AMap (Gaode) SDK AMapLocationClient (not served on Maven Central), only the members the app calls.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** There is no positioning service on the JVM: locating starts, but no fix is delivered. */
    public void startLocation() {
        started = true;
    }

    public void stopLocation() {
        started = false;
    }
}
