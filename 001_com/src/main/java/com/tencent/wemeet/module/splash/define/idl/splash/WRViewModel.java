/*
 * Holds the splash view model's numeric property and action identifiers and the string key names
 * for its UI data fields.
 */
package com.tencent.wemeet.module.splash.define.idl.splash;

public class WRViewModel {
    /**
     * Property and action ids are distinct, unordered numbers rather than a range, so each must be
     * matched by exact value and none can be derived from another.
     */
    public static final int Prop_Splash_kArrayPathList = 231604;
    public static final int Prop_Splash_kMapUiData = 137693;
    public static final int Prop_Splash_kStringSkipButtonText = 864981;
    public static final int Action_Splash_kClickSkip = 1098646;
    public static final int Action_Splash_kClickButton = 383333;
    public static final int Action_Splash_kLoadResourceFailed = 237116;
    public static final int Action_Splash_kSelectPageChanged = 1076331;
    public static final int Action_Splash_kClickBackground = 205127;
    /**
     * Each key string equals its constant's name without the Prop_ prefix and the underscore after
     * Splash, e.g. Prop_Splash_UiDataFields_kStringUrl holds SplashUiDataFields_kStringUrl; the
     * type word in the name (Integer, Boolean, String) is part of the key text itself.
     */
    public static final String Prop_Splash_UiDataFields_kIntegerSplashType = "SplashUiDataFields_kIntegerSplashType";
    public static final String Prop_Splash_UiDataFields_kBooleanIsNeedAuth = "SplashUiDataFields_kBooleanIsNeedAuth";
    public static final String Prop_Splash_UiDataFields_kBooleanHasUrl = "SplashUiDataFields_kBooleanHasUrl";
    public static final String Prop_Splash_UiDataFields_kBooleanHasButton = "SplashUiDataFields_kBooleanHasButton";
    public static final String Prop_Splash_UiDataFields_kBooleanHasSchemeUrl = "SplashUiDataFields_kBooleanHasSchemeUrl";
    public static final String Prop_Splash_UiDataFields_kIntegerAdsSignType = "SplashUiDataFields_kIntegerAdsSignType";
    public static final String Prop_Splash_UiDataFields_kStringAdsSignText = "SplashUiDataFields_kStringAdsSignText";
    public static final String Prop_Splash_UiDataFields_kStringButtonImgPath = "SplashUiDataFields_kStringButtonImgPath";
    public static final String Prop_Splash_UiDataFields_kStringSplashResPath = "SplashUiDataFields_kStringSplashResPath";
    public static final String Prop_Splash_UiDataFields_kStringUrl = "SplashUiDataFields_kStringUrl";
    public static final String Prop_Splash_UiDataFields_kStringSchemeUrl = "SplashUiDataFields_kStringSchemeUrl";
}
