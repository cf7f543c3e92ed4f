package com.sysarix.kuasheng.biz.meeting.basefloat;

import android.os.Build;
import android.text.TextUtils;

/**
 * Which maker's system the device runs, where floating windows behave differently.
 */
public class RomUtils {

    /** vivo's Funtouch/Origin OS: it sets ro.vivo.os.version; the maker's name says vivo otherwise. */
    public static boolean isVivoRom() {
        return !TextUtils.isEmpty(SystemProperties.get("ro.vivo.os.version"))
                || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
