/*
 * Defines the player state codes and the warmup material kinds as ints, each set with a
 * source-only IntDef for lint.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.warmup_media;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    // State
    public static final int TXVodPlayer_kStateNotBegin = 0;
    public static final int TXVodPlayer_kStateStartLoad = 1;
    public static final int TXVodPlayer_kStateLoading = 2;
    public static final int TXVodPlayer_kStatePlaying = 3;
    public static final int TXVodPlayer_kStateEnded = 4;
    /**
     * Error is -1, outside the 0 to 4 run of the other states, so a state value is non-negative
     * exactly when it is not an error.
     */
    public static final int TXVodPlayer_kStateError = -1;

    /**
     * The material kinds reuse 0 and 1, which are also player state values, so only the annotation
     * separates the two sets.
     */
    public static final int WarmupMedia_kMaterialTypePicture = 0;
    public static final int WarmupMedia_kMaterialTypeVideo = 1;

    // Annotation
    @IntDef({TXVodPlayer_kStateNotBegin,
            TXVodPlayer_kStateStartLoad,
            TXVodPlayer_kStateLoading,
            TXVodPlayer_kStatePlaying,
            TXVodPlayer_kStateEnded,
            TXVodPlayer_kStateError})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetTXVodPlayerState{}

    @IntDef({WarmupMedia_kMaterialTypePicture, WarmupMedia_kMaterialTypeVideo})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWarmupMediaWarmupMediaMaterialType{}
}
