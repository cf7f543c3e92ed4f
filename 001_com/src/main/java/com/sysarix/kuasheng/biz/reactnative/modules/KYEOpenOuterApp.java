/*
 * Exposes a React Native module that hands a URL string from JavaScript to whatever app handles
 * ACTION_VIEW for it. openBrowser parses the string, builds a view intent and starts it from the
 * application context. Failures are logged or printed, never returned to JavaScript.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.sysarix.kuasheng.common.kit.log.KyLog;

public class KYEOpenOuterApp extends ReactContextBaseJavaModule {
    public KYEOpenOuterApp(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KYEOpenOuterApp";
    }

    /**
     * 调用系统浏览器打开某个uri
     */
    @ReactMethod
    public void openBrowser(String urlStr) {
        try {
            Uri uri = Uri.parse(urlStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Needed because the activity is started from the application context rather than an
            // Activity; without a new-task flag, startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Tags the request with this app's package name, so a browser that honours this extra
            // can reuse one tab for this app's links instead of opening a new one each time.
            intent.putExtra("com.android.browser.application_id", getReactApplicationContext().getPackageName());
            try {
                getReactApplicationContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app resolves the intent; it is only logged, and JavaScript gets no
                // signal.
                KyLog.wt("error", "Activity was not found for intent, " + intent.toString());
            }
        } catch (Exception e) {
            // Also catches a null urlStr, since Uri.parse throws a NullPointerException for null.
            e.printStackTrace();
        }
    }
}
