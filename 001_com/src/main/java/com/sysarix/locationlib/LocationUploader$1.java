package com.sysarix.locationlib;

import android.util.Log;

import com.sysarix.kyemap.sdkcallback.OnFirstSDKLanLongListener;

/**
 * The location uploader's listener, which the old main screen hands to the location SDK when it starts the upload:
 * logs each fix (the upload itself sends the fixes the SDK's second listener keeps).
 */
public class LocationUploader$1 implements OnFirstSDKLanLongListener {
    private static final String TAG = "LocationUploader";

    @Override
    public void onLocationChanged(double longitude, double latitude, long time, float speed, float altitude, String type) {
        Log.i(TAG, "gps " + longitude + "," + latitude + " at " + time + " speed " + speed + " altitude " + altitude + " " + type);
    }

    @Override
    public void onLocationChanged(double longitude, double latitude, long time, String type) {
        Log.i(TAG, "network " + longitude + "," + latitude + " at " + time + " " + type);
    }
}
