package im.yixin.b.qiye.common.util;

import android.content.pm.PackageInfo;
import android.os.Build;

import im.yixin.b.qiye.model.account.AccountHelper;

/**
 * What the older app's requests say about the device: its MAC address, and for feedback the client
 * (the app's version), the OS and the device model.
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
}
