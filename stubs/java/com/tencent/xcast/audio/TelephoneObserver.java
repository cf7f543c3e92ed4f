// Stand-in for the media engine's phone-call watcher com.tencent.xcast.audio.TelephoneObserver (not served):
// the flag that a phone call interrupted the meeting's audio; nothing watches calls here, so it stays clear
// until set.
package com.tencent.xcast.audio;

public final class TelephoneObserver {
    private static volatile boolean phoneInterrupted;

    private TelephoneObserver() {
    }

    public static boolean getPhoneInterruptFlag() {
        return phoneInterrupted;
    }

    public static void resetPhoneInterruptFlag() {
        phoneInterrupted = false;
    }
}
