/*
 * Small static checks for the app's debuggable flag and for blank strings.
 */
package com.dd.es.h5.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

class Utils {

    public static boolean isApkDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Any failure reading the flags is reported as not debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isEmpty(String str) {
        if (str == null) {
            return true;
        }

        str = str.trim();
        // "  null " trims to "null" and counts as empty, like "" or spaces.
        return str.length() == 0 || str.equals("null");
    }
}
