package im.yixin.b.qiye.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.PowerManager;

import im.yixin.b.qiye.model.account.AccountHelper;

/**
 * What the older app's requests say about the device: its MAC address, and for feedback the client
 * (the app's version), the OS and the device model; and the chat screen's proximity wake lock.
 */
public class WakeLockUtil {
    public static String getMac() {
        return NetworkUtils.getMacAddress(AccountHelper.getContext());
    }

    public static String getClient() {
        try {
            PackageInfo info = AccountHelper.getContext().getPackageManager()
                    .getPackageInfo(AccountHelper.getContext().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOs() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getExtends() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static void acquire(Context context, PowerManager.WakeLock wakeLock) {
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public static void release(PowerManager.WakeLock wakeLock) {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public static boolean isScreenOff(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return !powerManager.isInteractive();
    }
}
