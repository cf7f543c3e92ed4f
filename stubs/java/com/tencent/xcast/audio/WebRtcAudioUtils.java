// Stand-in for the media engine's audio helpers com.tencent.xcast.audio.WebRtcAudioUtils (not served): what the
// audio manager asks about the device and the thread.
package com.tencent.xcast.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

public final class WebRtcAudioUtils {
    private static final int DEFAULT_SAMPLE_RATE_HZ = 16000;
    private static int defaultSampleRateHz = DEFAULT_SAMPLE_RATE_HZ;
    private static boolean sampleRateOverridden;

    private WebRtcAudioUtils() {
    }

    /** No device is known here to misbehave with OpenSL ES. */
    public static boolean deviceIsBlacklistedForOpenSLESUsage() {
        return false;
    }

    public static int getDefaultSampleRateHz() {
        return defaultSampleRateHz;
    }

    public static boolean isDefaultSampleRateOverridden() {
        return sampleRateOverridden;
    }

    public static String getThreadInfo() {
        Thread t = Thread.currentThread();
        return "@[name=" + t.getName() + ", id=" + t.getId() + "]";
    }

    public static boolean runningOnEmulator() {
        return "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    public static String modeToString(int mode) {
        switch (mode) {
            case AudioManager.MODE_IN_CALL: return "MODE_IN_CALL";
            case AudioManager.MODE_IN_COMMUNICATION: return "MODE_IN_COMMUNICATION";
            case AudioManager.MODE_NORMAL: return "MODE_NORMAL";
            case AudioManager.MODE_RINGTONE: return "MODE_RINGTONE";
            default: return "MODE_INVALID";
        }
    }

    public static void logAudioState(String tag) {
        Context context = ContextUtils.getApplicationContext();
        if (context == null) return;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Log.d(tag, "Audio State: mode=" + modeToString(am.getMode()) + ", speakerphone=" + am.isSpeakerphoneOn()
                + ", mic muted=" + am.isMicrophoneMute() + ", music active=" + am.isMusicActive());
    }
}
