// Stands in for React Native (com.facebook.react, not served in the version the code calls): one React instance: its packages' native modules, bundle and host lifecycle.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.RedBoxHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Without a JS engine the bundle is not run: the instance creates the packages' native modules
 * (by name) in its context and passes the host activity's lifecycle and results to them.
 */
public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private final String jsBundleFile;
    private final String bundleAssetName;
    private final NativeModuleCallExceptionHandler exceptionHandler;
    private ReactApplicationContext context;
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();
    private final List<ReactRootView> attached = new ArrayList<>();
    private Activity currentActivity;
    private com.facebook.react.modules.core.DefaultHardwareBackBtnHandler backButtonHandler;

    ReactInstanceManager(Application application, List<ReactPackage> packages, String jsBundleFile,
                         String bundleAssetName, Activity currentActivity, LifecycleState initialState,
                         NativeModuleCallExceptionHandler exceptionHandler, RedBoxHandler redBoxHandler) {
        this.application = application;
        this.packages = packages;
        this.jsBundleFile = jsBundleFile;
        this.bundleAssetName = bundleAssetName;
        this.currentActivity = currentActivity;
        this.exceptionHandler = exceptionHandler;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** The bundle this instance loads: the file if one is set, else the asset. */
    public String getJSBundleFile() {
        return jsBundleFile != null ? jsBundleFile : "assets://" + bundleAssetName;
    }

    public ReactContext getCurrentReactContext() {
        return context;
    }

    /** The native modules of the packages, by name; null before the first root view starts. */
    public NativeModule getNativeModule(String name) {
        return modules.get(name);
    }

    void attachRootView(ReactRootView rootView) {
        if (context == null) {
            context = new ReactApplicationContext(application);
            for (ReactPackage p : packages) {
                try {
                    for (NativeModule m : p.createNativeModules(context)) {
                        modules.put(m.getName(), m);
                    }
                } catch (RuntimeException e) {
                    if (exceptionHandler == null) {
                        throw e;
                    }
                    exceptionHandler.handleException(e);
                }
            }
            if (currentActivity != null) {
                context.onHostResume(currentActivity);
            }
        }
        attached.add(rootView);
    }

    public void detachRootView(ReactRootView rootView) {
        attached.remove(rootView);
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        if (context != null) {
            context.onHostResume(activity);
        }
    }

    public void onHostResume(Activity activity, com.facebook.react.modules.core.DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        backButtonHandler = defaultBackButtonImpl;
        onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
        if (context != null) {
            context.onHostPause();
        }
    }

    public void onHostDestroy(Activity activity) {
        if (context != null) {
            context.onHostDestroy();
        }
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (context != null) {
            context.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        if (context != null && currentActivity != null) {
            context.onNewIntent(currentActivity, intent);
        }
    }

    /** No JS back handler runs here: the host's default back (if it gave one), else the activity finishes. */
    public void onBackPressed() {
        if (backButtonHandler != null) {
            backButtonHandler.invokeDefaultOnBackPressed();
        } else if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    public void destroy() {
        attached.clear();
        modules.clear();
        context = null;
    }
}
