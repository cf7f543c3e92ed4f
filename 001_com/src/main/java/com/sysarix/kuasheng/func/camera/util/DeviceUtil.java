package com.sysarix.kuasheng.func.camera.util;

import android.os.Build;

/**
 * Device facts for the camera log.
 */
public class DeviceUtil {

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
