// Stand-in for Tencent's crash reporter (RQD, not served): its ANR monitor, which reads the system's ANR
// traces; here it only notes that monitoring was asked for.
package com.tencent.feedback.anr;

import android.content.Context;

public class ANRReport {
    private static volatile boolean monitoring;

    public static void startANRMonitor(Context context) { monitoring = true; }

    public static boolean isMonitoring() { return monitoring; }
}
