// Stand-in for the media engine's phone-state helper com.tencent.av.utils.PhoneStatusTools (not served): the
// platform TelephonyManager's call state and listener.
package com.tencent.av.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class PhoneStatusTools {
    private PhoneStatusTools() {
    }

    public static void listen(Context context, PhoneStateListener listener, int events) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            tm.listen(listener, events);
        } catch (SecurityException e) {
            // Without the phone-state permission no call state reaches the listener.
        }
    }

    /** Whether a phone call rings or is in progress; false when the phone state may not be read. */
    public static boolean isCalling(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
        } catch (SecurityException e) {
            return false;
        }
    }
}
