// Stand-in for OpenCV for Android (org.opencv, native library in a modified build, not served): library loading; the native library is absent here and no OpenCV Manager is installed.
package org.opencv.android;

import android.content.Context;
import android.content.Intent;

public class OpenCVLoader {
    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    public static boolean initDebug() {
        try {
            System.loadLibrary("opencv_java3");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Binds to the OpenCV Manager app; false when it isn't installed. */
    public static boolean initAsync(String version, Context appContext, LoaderCallbackInterface callback) {
        Intent intent = new Intent("org.opencv.engine.BIND");
        intent.setPackage("org.opencv.engine");
        return !appContext.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }
}
