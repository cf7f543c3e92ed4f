/*
 * Defines the integer codes exchanged with the splash model: event codes it raises, call codes for
 * functions invoked on it, and the media kinds a splash resource can have. Each group has a
 * source-only IntDef so lint can flag an int taken from the wrong group. None of the annotations
 * survives compilation.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.splash;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    // Model Action
    public static final int SplashMessage_kEventGetRouterSplashScheme = 0;
    public static final int SplashMessage_kEventCheckShouldRouterSplash = 1;
    public static final int SplashMessage_kEventSplashEnd = 2;
    public static final int SplashMessage_kEventSetExternalLinkState = 3;

    // Model Method
    public static final int SplashMessage_kCallFuncInvokeGetRouterSplashScheme = 0;
    /**
     * Call codes reuse 0 to 3 exactly as the event codes do, so an int alone cannot tell an event
     * from a call. Which group a value belongs to comes only from the annotated parameter it is
     * passed through.
     */
    public static final int SplashMessage_kCallFuncCheckShouldRouterSplash = 1;
    public static final int SplashMessage_kCallFuncFireSplashEndEvent = 2;
    public static final int SplashMessage_kCallFuncSetExternalLinkState = 3;

    /**
     @brief Splash 资源类型
     */
    public static final int SplashMessage_kMediaTypeNone = 0;
    public static final int SplashMessage_kMediaTypeImage = 1;
    public static final int SplashMessage_kMediaTypeVideo = 2;
    public static final int SplashMessage_kMediaTypeCarousel = 3;

    // Annotation
    @IntDef({SplashMessage_kCallFuncInvokeGetRouterSplashScheme, SplashMessage_kCallFuncCheckShouldRouterSplash, SplashMessage_kCallFuncFireSplashEndEvent, SplashMessage_kCallFuncSetExternalLinkState})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSplashMessageSplashMessageCallFunc {}


    @IntDef({SplashMessage_kEventGetRouterSplashScheme, SplashMessage_kEventCheckShouldRouterSplash, SplashMessage_kEventSplashEnd, SplashMessage_kEventSetExternalLinkState})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSplashMessageSplashMessageEvent {}

    /**
     * The set includes None, so a parameter carrying this annotation accepts 0 as a valid value,
     * not only the three real media kinds.
     */
    @IntDef({SplashMessage_kMediaTypeNone, SplashMessage_kMediaTypeImage, SplashMessage_kMediaTypeVideo, SplashMessage_kMediaTypeCarousel})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSplashMessageSplashMediaType {}
}
