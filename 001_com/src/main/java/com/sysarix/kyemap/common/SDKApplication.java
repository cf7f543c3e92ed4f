/*
 * Application subclass that adds nothing to startup; its static getSdkAppContext returns whatever
 * context SDKApplicationManager holds, which is null before initSDKApplication runs.
 */
package com.sysarix.kyemap.common;

import android.app.Application;
import android.content.Context;

public class SDKApplication extends Application {
    public SDKApplication() {
    }

    public static Context getSdkAppContext() {
        return SDKApplicationManager.getInstance().getContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
