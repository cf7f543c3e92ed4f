// Stands in for the device under Robolectric: a device has an Android id before the app starts
// (the app's device id, read at start-up by the IM login); Robolectric's settings start without one.
package com.sysarix.kuasheng.host;

import android.provider.Settings;

import com.sysarix.kuasheng.KsApplication;

public class DeviceApplication extends KsApplication {

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5ea7c0de00000001");
        super.onCreate();
    }
}
