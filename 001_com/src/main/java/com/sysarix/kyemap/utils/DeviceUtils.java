package com.sysarix.kyemap.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device as the location SDK names it in its uploads: the Android id with the maker and model, and a stable id
 * made from them.
 */
public class DeviceUtils {
    public static String getDeviceInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL;
    }

    public static String getDeviceId(String deviceInfo) {
        return UUID.nameUUIDFromBytes(String.valueOf(deviceInfo).getBytes()).toString();
    }
}
