/*
 * Relays browser events from the WebView back to the BaseWebView that owns it. Load progress
 * drives that view's progress bar, page titles go to its title callback, and console messages go
 * to the debug log. Geolocation prompts become a dialog on the container activity, and the user's
 * answer is sent to the WebView's callback without being retained.
 */
package com.dd.es.h5.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BaseWebChromeClient extends WebChromeClient {
    private final BaseWebView baseWebView;

    public BaseWebChromeClient(BaseWebView baseWebView) {
        this.baseWebView = baseWebView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any value under 100 shows the bar at that value and 100 hides it, so reports of 30, 70
        // and 100 leave the bar hidden.
        if (newProgress < 100) {
            baseWebView.showLoadProgress(newProgress);
        } else {
            baseWebView.hiddenLoadProgress();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        if (callback != null) {
            Activity activity = baseWebView.getContainerActivity();
            // With no live activity to host a dialog, location is denied at once.
            if (activity == null || activity.isFinishing()) {
                callback.invoke(origin, false, false);
            } else {
                new AlertDialog.Builder(activity)
                        .setTitle("位置信息")
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The last argument, false, means the grant is not retained, so
                                // the page is asked again next time.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                // Dismissing the dialog without a button counts as a denial, so
                                // every path through the dialog answers the callback.
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            DebugLog.w("SdkManager", consoleMessage.message());
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        baseWebView.onReceivedTitle(title);
    }
}
