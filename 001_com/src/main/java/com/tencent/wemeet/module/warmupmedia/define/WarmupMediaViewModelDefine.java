/*
 * Defines int codes for two warmup media view model types and two invite-data request states, each
 * set bound to a source-retained IntDef annotation so lint can flag values outside it.
 */
package com.tencent.wemeet.module.warmupmedia.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WarmupMediaViewModelDefine {
    // view model types
    public static final int kViewModelBegin = 1;
    /**
     * Counting from kViewModelBegin = 1 gives 2 for WarmupMedia and 3 for WarmupVideoPlayer; Begin
     * itself is left out of the IntDef, so lint would flag it.
     */
    public static final int kViewModelWarmupMedia = kViewModelBegin + 1;
    public static final int kViewModelWarmupVideoPlayer = kViewModelBegin + 2;

    @IntDef({
        kViewModelWarmupMedia,
        kViewModelWarmupVideoPlayer
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WarmupMediaViewModelType{}

    public static final int Warmup_kStateLoading = 1;
    public static final int Warmup_kStateComplete = 2;
    @IntDef({
            Warmup_kStateLoading,
            Warmup_kStateComplete
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WarmupInviteDataRequestState{}
}
