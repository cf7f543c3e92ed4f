// Stand-in for the media engine's TRAE audio manager com.tencent.xcast.audio.TraeAudioManager (native audio
// engine, not served): the scene settings the audio manager sets, read by the TraeAudioSession stand-in.
package com.tencent.xcast.audio;

import android.content.Context;

public final class TraeAudioManager {
    public static boolean IsMusicScene;
    public static boolean IsEarPhoneSupported = true;
    public static boolean IsUpdateSceneFlag;
    public static int nSceneMode;

    static Context context;

    private TraeAudioManager() {
    }

    public static int init(Context ctx) {
        context = ctx;
        return 0;
    }

    public static void uninit() {
        context = null;
    }
}
