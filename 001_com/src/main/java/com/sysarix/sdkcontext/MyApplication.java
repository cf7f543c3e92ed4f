/*
 * Hands the application Context to AppContext once, when the Application is created.
 */
package com.sysarix.sdkcontext;

import android.app.Application;

public class MyApplication extends Application {
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(getApplicationContext());
    }
}
