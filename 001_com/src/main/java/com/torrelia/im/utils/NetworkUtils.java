package com.torrelia.im.utils;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.torrelia.im.application.KyeApplication;

/**
 * The device's id as the older React Native pages ask for it (Android's ANDROID_ID).
 */
public class NetworkUtils {
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(KyeApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
