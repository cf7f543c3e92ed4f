package com.torrelia.im.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.torrelia.im.application.KyeApplication;

/**
 * The device's id as the older React Native pages ask for it (Android's ANDROID_ID), and whether
 * it has a network.
 */
public class NetworkUtils {
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Settings.Secure.getString(KyeApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
