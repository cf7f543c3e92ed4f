// Stand-in for Tencent's crash reporter (RQD/old Bugly "feedback", not served): the app's hooks into
// handling a crash.
package com.tencent.feedback.eup;

public abstract class CrashHandleListener {
    public void onCrashHandleStart(boolean isNativeCrashed) {
    }

    public String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress,
                                       String crashStack, int nativeSiCode, long crashTime) {
        return null;
    }

    public byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress,
                                    String crashStack, int nativeSiCode, long crashTime) {
        return null;
    }

    public boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
                                 int nativeSiCode, long crashTime, String userId, String deviceId,
                                 String crashUuid, String processName) {
        return true;
    }

    public boolean onCrashHandleEnd(boolean isNativeCrashed) {
        return true;
    }
}
