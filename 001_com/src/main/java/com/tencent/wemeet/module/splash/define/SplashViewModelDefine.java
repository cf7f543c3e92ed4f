/*
 * Defines the integer codes for splash view-model types, display states, resource kinds, ad-sign
 * styles and end reasons. Each group has its own IntDef with SOURCE retention, so lint can check
 * annotated ints but nothing checks them at runtime.
 */
package com.tencent.wemeet.module.splash.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SplashViewModelDefine {
    /**
     * View-model types start at 1. Begin shares the value 1 with
     * TmSdkViewModelDefine.kViewModelBegin, and kViewModelSplash's 2 equals kViewModelTmSdk, so a
     * type int is meaningful only together with its defining class.
     */
    public static final int kViewModelBegin = 1;
    public static final int kViewModelSplash = 2;
    public static final int kViewModelSplashBase = 3;
    public static final int kViewModelSplashCarousel = 4;

    @IntDef({
        kViewModelBegin,
        kViewModelSplash,
        kViewModelSplashBase,
        kViewModelSplashCarousel,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SplashViewModelType {}

    public static final int kStateSplashShowing = 1;

    public static final int kStateSplashEnd = 2;

    @IntDef({
        kStateSplashShowing,
        kStateSplashEnd,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    public static final int kResourceTypeImage = 1;

    public static final int kResourceTypeVideo = 2;

    @IntDef({
        kResourceTypeImage,
        kResourceTypeVideo,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResourceType {}

    /**
     * Zero is a named value here (hidden), whereas the state, resource and end-reason groups start
     * at 1, so zero falls outside those sets.
     */
    public static final int kAdsSignTypeHidden = 0;

    public static final int kAdsSignTypeAdsDefault = 1;

    @IntDef({
        kAdsSignTypeHidden,
        kAdsSignTypeAdsDefault,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdsSignType {}

    /**
     * End reasons run from 1 to 7 without gaps; any new reason must also be added to the EndReason
     * list below, or lint flags it.
     */
    public static final int kEndReasonTimeFinish = 1;

    public static final int kEndReasonClickSkip = 2;

    public static final int kEndReasonClickBackground = 3;

    public static final int kEndReasonClickButton = 4;

    public static final int kEndReasonUnsupportedType = 5;

    public static final int kEndReasonLoadResourceFailed = 6;

    public static final int kEndReasonLogout = 7;

    @IntDef({
        kEndReasonTimeFinish,
        kEndReasonClickSkip,
        kEndReasonClickBackground,
        kEndReasonClickButton,
        kEndReasonUnsupportedType,
        kEndReasonLoadResourceFailed,
        kEndReasonLogout,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EndReason {}
}
