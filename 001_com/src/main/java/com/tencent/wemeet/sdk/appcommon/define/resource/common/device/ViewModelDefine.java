/*
 * Defines the action codes a device view model accepts, in two groups: a single sensor action at
 * 0x0 and 22 device actions numbered 0x1 to 0x16 without gaps. Each group has a source-retained
 * annotation that Lint uses to keep annotated int parameters within that group. These actions are
 * numbered independently of the device module's call-function codes; previewing the mic, for
 * example, is action 0x1 but call function 0x7. So a value cannot be forwarded from one set to the
 * other unchanged.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.device;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {

    /**
     * The sensor group has a single code, 0x0, so an int annotated with it can only be zero.
     */
    public static final int DeviceSensor_kActionSetOrientation = 0x0;
    @IntDef({
        DeviceSensor_kActionSetOrientation,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceSensorAction {}
    /**
     * Device actions start at 0x1, directly after the sensor action's 0x0, and each later action
     * is one higher. A new action would take 0x17 and must also join the annotation list.
     */
    public static final int Device_kActionPreviewMic = 0x1;
    public static final int Device_kActionPreviewSpeaker = 0x2;
    public static final int Device_kActionPreviewCamera = 0x3;
    public static final int Device_kActionSelectMic = 0x4;
    public static final int Device_kActionSelectSpeaker = 0x5;
    public static final int Device_kActionSelectCamera = 0x6;
    public static final int Device_kActionIsSelectedCamera = 0x7;
    public static final int Device_kActionIsPushVideo = 0x8;
    public static final int Device_kActionGetMicVolume = 0x9;
    public static final int Device_kActionSetMicVolume = 0xa;
    public static final int Device_kActionGetSpeakerVolume = 0xb;
    public static final int Device_kActionSetSpeakerVolume = 0xc;
    public static final int Device_kActionUpdateDefaultCamera = 0xd;
    public static final int Device_kActionUpdateDefaultMic = 0xe;
    public static final int Device_kActionUpdateDefaultSpeaker = 0xf;
    public static final int Device_kActionUpdateForceAudioMode = 0x10;
    public static final int Device_kActionCancel = 0x11;
    public static final int Device_kActionSave = 0x12;
    public static final int Device_kActionBackgroundBlurSwitch = 0x13;
    public static final int Device_kActionSetFaceBeauty = 0x14;
    public static final int Device_kActionGetFaceBeauty = 0x15;
    public static final int Device_kActionBackgroundBlurPreview = 0x16;
    @IntDef({
        Device_kActionPreviewMic,
        Device_kActionPreviewSpeaker,
        Device_kActionPreviewCamera,
        Device_kActionSelectMic,
        Device_kActionSelectSpeaker,
        Device_kActionSelectCamera,
        Device_kActionIsSelectedCamera,
        Device_kActionIsPushVideo,
        Device_kActionGetMicVolume,
        Device_kActionSetMicVolume,
        Device_kActionGetSpeakerVolume,
        Device_kActionSetSpeakerVolume,
        Device_kActionUpdateDefaultCamera,
        Device_kActionUpdateDefaultMic,
        Device_kActionUpdateDefaultSpeaker,
        Device_kActionUpdateForceAudioMode,
        Device_kActionCancel,
        Device_kActionSave,
        Device_kActionBackgroundBlurSwitch,
        Device_kActionSetFaceBeauty,
        Device_kActionGetFaceBeauty,
        Device_kActionBackgroundBlurPreview,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceAction {}
}
