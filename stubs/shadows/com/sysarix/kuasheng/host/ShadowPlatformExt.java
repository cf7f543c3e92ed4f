// Stands in for the device-state natives of the meeting SDK's core (com.tencent.wemeet.sdk.wmp.PlatformExt, in the
// core library, not to be had): the core keeps what the platform side tells it.
package com.sysarix.kuasheng.host;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The network (type and whether connected), the headset, whether the app is in the background, the camera and
 * microphone availability, and the assets the core reads, as the SDK's receivers and lifecycle hand them over.
 */
@Implements(className = "com.tencent.wemeet.sdk.wmp.PlatformExt")
public class ShadowPlatformExt {
    static volatile int networkType = -1;
    static volatile boolean networkConnected, headsetPlugged, appPaused, cameraAvailable, micAvailable;
    static volatile AssetManager assets;

    @Implementation
    protected static void onNetworkChanged(int type, boolean connected) {
        networkType = type;
        networkConnected = connected;
    }

    @Implementation
    protected static void onHeadsetPlugChanged(boolean plugIn) {
        headsetPlugged = plugIn;
    }

    @Implementation
    protected void onAppPause() {
        appPaused = true;
    }

    @Implementation
    protected void onAppResume() {
        appPaused = false;
    }

    @Implementation
    protected static void setNativeAssetManager(AssetManager assetManager) {
        assets = assetManager;
    }

    @Implementation
    protected static void onCameraAvailableStateChanged(boolean state) {
        cameraAvailable = state;
    }

    @Implementation
    protected static void onMicAvailableStateChangeChanged(boolean state) {
        micAvailable = state;
    }

    /** The network type last told (-1: none yet) and whether it is connected. */
    public static int networkType() {
        return networkType;
    }

    public static boolean networkConnected() {
        return networkConnected;
    }

    public static boolean headsetPlugged() {
        return headsetPlugged;
    }

    public static boolean appPaused() {
        return appPaused;
    }
}
