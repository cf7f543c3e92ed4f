// Stand-in for the Ezviz (EZOpenSDK) Android SDK: EZConstants (com.videogo, not served).
package com.videogo.openapi;

public class EZConstants {
    public enum EZPlaybackRate {
        EZ_PLAYBACK_RATE_16_1, EZ_PLAYBACK_RATE_8_1, EZ_PLAYBACK_RATE_4_1, EZ_PLAYBACK_RATE_2_1,
        EZ_PLAYBACK_RATE_1, EZ_PLAYBACK_RATE_2, EZ_PLAYBACK_RATE_4, EZ_PLAYBACK_RATE_8, EZ_PLAYBACK_RATE_16
    }
}
