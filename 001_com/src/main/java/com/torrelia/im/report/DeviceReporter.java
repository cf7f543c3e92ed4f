package com.torrelia.im.report;

import android.os.Build;

import com.tencent.bugly.crashreport.CrashReport;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.utils.DeviceUtils;

/**
 * Reports the device (its id, brand, model and Android version) with the crash reports, as the old main screen asks on
 * each resume; once per process.
 */
public class DeviceReporter {
    private static boolean reported;

    public static synchronized void report() {
        if (reported) {
            return;
        }
        reported = true;
        android.content.Context context = KyeApplication.getInstance().getApplicationContext();
        CrashReport.putUserData(context, "deviceId", DeviceUtils.getDeviceId());
        CrashReport.putUserData(context, "device", Build.BRAND + " " + Build.MODEL);
        CrashReport.putUserData(context, "os", String.valueOf(Build.VERSION.SDK_INT));
    }
}
