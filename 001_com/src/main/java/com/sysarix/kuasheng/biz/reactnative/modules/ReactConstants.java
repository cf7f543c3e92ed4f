/*
 * Holds one eagerly created, process-wide instance with a mutable audio-V2 flag, false by default;
 * getInstance and getOurInstance return that same object.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

public class ReactConstants {
    private boolean isAudioV2 = false;

    private ReactConstants() {
    }

    public boolean isAudioV2() {
        return isAudioV2;
    }

    public void setAudioV2(boolean audioV2) {
        isAudioV2 = audioV2;
    }

    private static final ReactConstants ourInstance = new ReactConstants();

    public static ReactConstants getInstance() {
        return ourInstance;
    }

    public static ReactConstants getOurInstance() {
        return ourInstance;
    }

}
