/*
 * Gathers the constants for a share-audio view model. String field keys belong to two map-typed
 * properties. Int codes cover those maps and properties whose names mark them as boolean, pointer
 * or dismiss values. Four further int codes are for actions.
 */
package com.tencent.wemeet.module.screenshare.define.idl.share_audio;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {
    // These five field keys are named for the kMapShareAudioUidata property declared below them.
    // Each value drops the Prop_ prefix and the underscore after ShareAudio.
    public static final String Prop_ShareAudio_ShareAudioUidataFields_kIntegerShareType = "ShareAudioShareAudioUidataFields_kIntegerShareType";
    public static final String Prop_ShareAudio_ShareAudioUidataFields_kStringReloadButtonTips = "ShareAudioShareAudioUidataFields_kStringReloadButtonTips";
    public static final String Prop_ShareAudio_ShareAudioUidataFields_kStringTipsColor = "ShareAudioShareAudioUidataFields_kStringTipsColor";
    public static final String Prop_ShareAudio_ShareAudioUidataFields_kStringTips = "ShareAudioShareAudioUidataFields_kStringTips";
    public static final String Prop_ShareAudio_ShareAudioUidataFields_kStringStopText = "ShareAudioShareAudioUidataFields_kStringStopText";
    public static final int Prop_ShareAudio_kMapShareAudioUidata = 672597;
    public static final int Prop_ShareAudio_kDismissGuideTips = 248561;
    public static final int Prop_ShareAudio_kPtrWebShareGuideTipsSecondStep = 135409;
    public static final int Prop_ShareAudio_kBooleanShowToolbar = 362337;
    public static final int Prop_ShareAudio_kBooleanAudioAudioPluginHasException = 703118;
    public static final int Prop_ShareAudio_kBooleanAudioPluginHasResumed = 598879;
    // These are the field keys for the error-tip map whose int code follows them. Both values
    // carry the ShareAudioShowAudioPluginErrorTipFields_ prefix.
    public static final String Prop_ShareAudio_ShowAudioPluginErrorTipFields_kBooleanIsShow = "ShareAudioShowAudioPluginErrorTipFields_kBooleanIsShow";
    public static final String Prop_ShareAudio_ShowAudioPluginErrorTipFields_kStringContent = "ShareAudioShowAudioPluginErrorTipFields_kStringContent";
    public static final int Prop_ShareAudio_kMapShowAudioPluginErrorTip = 680681;
    // These are the four action codes. Every int value in this class is distinct, so no action
    // shares a code with a property.
    public static final int Action_ShareAudio_kActionAudioErrorPopDismiss = 960390;
    public static final int Action_ShareAudio_kStopShareWeb = 172271;
    public static final int Action_ShareAudio_kRefreshWebDoc = 495281;
    public static final int Action_ShareAudio_kStopShareAudio = 294106;
}
