package com.torrelia.im.utils;

import android.provider.Settings;

import com.sysarix.kuasheng.common.kit.util.AppGlobals;

/**
 * The device's details the older screens send.
 */
public class DeviceUtils {

    /** The device's Android id. */
    public static String getDeviceId() {
        return Settings.Secure.getString(AppGlobals.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
