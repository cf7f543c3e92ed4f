/*
 * Holds the int identifiers for the warmup media view model's actions and properties, together
 * with String keys named as fields of the map-valued ones. Action_ constants come first and Prop_
 * constants after; every int value in the class is distinct, so no action and property share a
 * number. The k tag in each name (Boolean, String, Map, Integer) records the expected value type
 * by name only, and nothing here enforces it.
 */
package com.tencent.wemeet.module.warmupmedia.define.idl.warmup_media;

public class WRViewModel {
    /**
     * These three action ids carry no type tag in their names, so no payload type is recorded for
     * them here.
     */
    public static final int Action_WarmupMedia_kClose = 207993;
    public static final int Action_WarmupMedia_kLeaveWarmupModel = 1025399;
    public static final int Action_WarmupMedia_kStringCopyMeetingCode = 549802;

    public static final int Action_WarmupMedia_kBooleanUpdateWebviewScreenMode = 296901;
    public static final int Action_WarmupMedia_kUpdateWebviewLoadStatus = 138642;

    public static final int Action_WarmupMedia_kInvite = 818024;
    /**
     * Image size adjust is map-typed, with one field key after it; that key's text is its constant
     * name with Action_ dropped and WarmupMedia_ joined to the next word.
     */
    public static final int Action_WarmupMedia_kMapImageSizeAdjust = 640156;
    public static final String Action_WarmupMedia_ImageSizeAdjustFields_kBooleanFullScreen = "WarmupMediaImageSizeAdjustFields_kBooleanFullScreen";
    /**
     * The same name kStringShowExitFullScreenTip appears again among the properties with a
     * different number (679816 here, 1091841 there), so the two ids cannot be swapped.
     */
    public static final int Action_WarmupMedia_kStringShowExitFullScreenTip = 679816;
    public static final int Action_WarmupMedia_kUpdateWebviewMediaInfo = 733175;

    public static final int Action_WarmupMedia_kBooleanReportImageExpose = 554738;
    /**
     * Video load success is map-typed, with a single Boolean-tagged field key.
     */
    public static final int Action_WarmupMedia_kMapIsVideoLoadSuccess = 899296;
    public static final String Action_WarmupMedia_IsVideoLoadSuccessFields_kBooleanIsSuccess = "WarmupMediaIsVideoLoadSuccessFields_kBooleanIsSuccess";

    // prop
    public static final int Prop_WarmupMedia_kMapUiData = 1026451;
    /**
     * Ten String field keys for the UI data map. Each key's text is its constant name with Prop_
     * dropped and WarmupMedia_ joined to the next word, for example
     * WarmupMediaUiDataFields_kStringWarmupTitle.
     */
    public static final String Prop_WarmupMedia_UiDataFields_kStringWarmupTitle = "WarmupMediaUiDataFields_kStringWarmupTitle";
    public static final String Prop_WarmupMedia_UiDataFields_kStringMeetingThemeTitle = "WarmupMediaUiDataFields_kStringMeetingThemeTitle";
    public static final String Prop_WarmupMedia_UiDataFields_kStringMeetingTheme = "WarmupMediaUiDataFields_kStringMeetingTheme";
    public static final String Prop_WarmupMedia_UiDataFields_kStringMeetingTimeTitle = "WarmupMediaUiDataFields_kStringMeetingTimeTitle";
    public static final String Prop_WarmupMedia_UiDataFields_kStringMeetingTime = "WarmupMediaUiDataFields_kStringMeetingTime";
    public static final String Prop_WarmupMedia_UiDataFields_kStringMeetingCodeTitle = "WarmupMediaUiDataFields_kStringMeetingCodeTitle";
    public static final String Prop_WarmupMedia_UiDataFields_kStringMeetingCode = "WarmupMediaUiDataFields_kStringMeetingCode";
    public static final String Prop_WarmupMedia_UiDataFields_kStringInviteBtnText = "WarmupMediaUiDataFields_kStringInviteBtnText";
    public static final String Prop_WarmupMedia_UiDataFields_kStringNavHeaderTitle = "WarmupMediaUiDataFields_kStringNavHeaderTitle";
    public static final String Prop_WarmupMedia_UiDataFields_kStringLeaveTitle = "WarmupMediaUiDataFields_kStringLeaveTitle";

    public static final int Prop_WarmupMedia_kMapMediaInfo = 264515;
    /**
     * The media info map names four fields: one Integer-tagged material type and three
     * String-tagged URLs (stream, image and web).
     */
    public static final String Prop_WarmupMedia_MediaInfoFields_kIntegerMaterialType = "WarmupMediaMediaInfoFields_kIntegerMaterialType";
    public static final String Prop_WarmupMedia_MediaInfoFields_kStringStreamUrl = "WarmupMediaMediaInfoFields_kStringStreamUrl";
    public static final String Prop_WarmupMedia_MediaInfoFields_kStringImageUrl = "WarmupMediaMediaInfoFields_kStringImageUrl";
    public static final String Prop_WarmupMedia_MediaInfoFields_kStringWebUrl = "WarmupMediaMediaInfoFields_kStringWebUrl";

    public static final int Prop_WarmupMedia_kMapWebviewMediaInfo = 403468;

    public static final int Prop_WarmupMedia_kBooleanIsWebviewVideoLoadSuccess = 876247;
    public static final int Prop_WarmupMedia_kBooleanCopyMeetingCodeButtonVisible = 492139;
    public static final int Prop_WarmupMedia_kBooleanDismissWarmupView = 884902;
    /**
     * The copy meeting code property shares its name stem with the copy meeting code action but
     * holds a different number (825677 against 549802).
     */
    public static final int Prop_WarmupMedia_kStringCopyMeetingCode = 825677;
    public static final int Prop_WarmupMedia_kBooleanShowWndToTop = 575053;
    public static final int Prop_WarmupMedia_kBooleanHideHomePage = 886875;
    public static final int Prop_WarmupMedia_kStringShowExitFullScreenTip = 1091841;
    public static final int Prop_WarmupMedia_kBooleanInviteButtonButtonVisible = 660614;
    public static final int Prop_WarmupMedia_kMapWarmupRouter = 927138;
    public static final int Prop_WarmupMedia_kBooleanIsFullShowWndStateChange = 924709;
    public static final int Prop_WarmupMedia_kMapOpenQrcodeShare = 799260;

    public static final int Prop_WarmupMedia_kMapUpdateWebviewUrl = 754287;
    /**
     * The keys of the update webview URL map and the webview info map end in the same suffix but
     * differ in their prefixes, so they are two distinct strings.
     */
    public static final String Prop_WarmupMedia_UpdateWebviewUrlFields_kStringWarmupVedioUrl = "WarmupMediaUpdateWebviewUrlFields_kStringWarmupVedioUrl";

    public static final int Prop_WarmupMedia_kMapWebviewInfo = 646189;
    public static final String Prop_WarmupMedia_WebviewInfoFields_kStringWarmupVedioUrl = "WarmupMediaWebviewInfoFields_kStringWarmupVedioUrl";

}
