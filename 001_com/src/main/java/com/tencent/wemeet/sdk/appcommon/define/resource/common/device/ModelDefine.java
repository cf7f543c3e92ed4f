/*
 * Collects the integer codes the device module exchanges: microphone and speaker connect modes,
 * audio output types, device events, call-function codes and unmute-hint states. Each group is a
 * run of public static final ints plus a nested annotation with source retention, so only Android
 * Lint uses it, to check that an annotated int receives a value from that group. Groups share
 * numeric values, for instance 0x1 is both a mic-add event and the mic-list call function, so the
 * annotation is the only thing that separates them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.device;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only constants and nested annotation types and declares no instance members, so nothing is
 * gained by creating an instance.
 */
public class ModelDefine {

    /**
     * Mic connect mode has two values, 0x0 for the system default choice and 0x1 for the user's
     * own. The same two numbers reappear below as speaker connect modes under a separate
     * annotation.
     */
    public static final int Device_kMicConnectModeSystemDefault = 0x0;
    public static final int Device_kMicConnectModeUserCustom = 0x1;
    @IntDef({
        Device_kMicConnectModeSystemDefault,
        Device_kMicConnectModeUserCustom,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceMicConnectMode {}
    
    /**
     * Output types run from 0x0 to 0x6 with no gaps. Because 0x0 is the NA entry, an int field
     * left at Java's default of zero reads as NA rather than as any real output route.
     */
    public static final int Device_kAudioOutputTypeNA = 0x0;
    public static final int Device_kAudioOutputTypeReceiver = 0x1;
    public static final int Device_kAudioOutputTypeSpeaker = 0x2;
    public static final int Device_kAudioOutputTypeHeadphones = 0x3;
    public static final int Device_kAudioOutputTypeBluetoothHFP = 0x4;
    public static final int Device_kAudioOutputTypeBluetoothA2DP = 0x5;
    public static final int Device_kAudioOutputTypeUSBAudio = 0x6;
    @IntDef({
        Device_kAudioOutputTypeNA,
        Device_kAudioOutputTypeReceiver,
        Device_kAudioOutputTypeSpeaker,
        Device_kAudioOutputTypeHeadphones,
        Device_kAudioOutputTypeBluetoothHFP,
        Device_kAudioOutputTypeBluetoothA2DP,
        Device_kAudioOutputTypeUSBAudio,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceAudioOutputType {}
    
    /**
     * Device event codes are declared out of numeric order, but together they cover every value
     * from 0x1 to 0x39 exactly once: 57 codes with no gap and no repeat, and 0x0 is not used. A
     * new event should take an unused value, 0x3a or above, and must also be added to the
     * annotation list, since that list is what Lint checks against.
     */
    public static final int Device_kEventMicAdd = 0x1;
    public static final int Device_kEventSpeakerAdd = 0x2;
    public static final int Device_kEventMicUpdate = 0x3;
    public static final int Device_kEventSpeakerUpdate = 0x4;
    public static final int Device_kEventCameraAdd = 0x5;
    public static final int Device_kSetSpeakerModeComplete = 0x6;
    public static final int Device_kEventNetworkConnectivityChanged = 0x7;
    public static final int Device_kEventNetworkStateChanged = 0x8;
    public static final int Device_kEventStreamActiveChanged = 0x9;
    /**
     * From here the values are shuffled: MicHowling is 0xc while the two preview-frame events take
     * 0xb and 0xa. Reading the list top to bottom does not give ascending codes, so check the hex
     * before reusing a number.
     */
    public static final int Device_kEventMicHowling = 0xc;
    public static final int Device_kEventPreViewVideoFrameWithMeidaFrame = 0xb;
    public static final int Device_kEvenPreviewVideoFrame = 0xa;
    public static final int Device_kEventSpeakerHowling = 0xd;
    public static final int Device_kEventMicNoSound = 0xe;
    public static final int Device_kEventHeadsetStateChanged = 0xf;
    /**
     * Monitor events take 0x11 to 0x13, and SpeakerListUpdate, declared after them, fills 0x10.
     */
    public static final int Device_kEventMonitorChanged = 0x11;
    public static final int Device_kEventMonitorDisconnected = 0x12;
    public static final int Device_kEventMonitorSelected = 0x13;
    public static final int Device_kEventSpeakerListUpdate = 0x10;
    /**
     * Default-device changes pair up out of order: camera is 0x15 and mic 0x14, then external
     * capture initialised is 0x17 and speaker 0x16.
     */
    public static final int Device_kEventCameraDefaultDeviceChanged = 0x15;
    public static final int Device_kEventMicDefaultDeviceChanged = 0x14;
    public static final int Device_kEventExternalCaptureInitialized = 0x17;
    public static final int Device_kEventSpeakerDefaultDeviceChanged = 0x16;
    /**
     * AVEngineStart is 0x1a, even though it is declared before 0x18 and 0x19.
     */
    public static final int Device_kEventAVEngineStart = 0x1a;
    public static final int Device_kEventEnableExternalCaptureChannelEstablish = 0x18;
    public static final int Device_kEventExternalCaptureDataComes = 0x19;
    public static final int Device_kEventEnablerientationSensor = 0x1b;
    public static final int Device_kEventDeviceStatus = 0x1c;
    public static final int Device_kEventDeviceStatusReset = 0x1d;
    public static final int Device_kEventVirtualBgThumbLoaded = 0x1e;
    public static final int Device_kEventSpeakingIntoMutedMic = 0x1f;
    public static final int Device_kEventAudioDriverStatusChange = 0x20;
    public static final int Device_kEventAudioAppNeedReset = 0x21;
    public static final int Device_kEventAudioDeviceHasResumed = 0x22;
    public static final int Device_kEventMicDeviceMute = 0x23;
    public static final int Device_kEventMicDeviceMusicDetected = 0x24;
    public static final int Device_kEventAppNeedRebootForNoCallback = 0x25;
    public static final int Device_kEventSystemSpeakerVolumeChanged = 0x26;
    public static final int Device_kEventSystemSpeakerMute = 0x27;
    public static final int Device_kEventAudioExceptionHasResumed = 0x28;
    public static final int Device_kEventSubAudioVoiceActive = 0x29;
    public static final int Device_kEventSubAudioVoiceEntranceUiConfigChanged = 0x2a;
    public static final int Device_kEventScreenCaptureConfigChanged = 0x2b;
    public static final int Device_kEventMicAccessibilityReceived = 0x2c;
    public static final int Device_kEventCameraAccessibilityReceived = 0x2d;
    public static final int Device_kEventAudioNoiseDetectComplete = 0x2e;
    public static final int Device_kEventAudioVoicePrintExtractorComplete = 0x2f;
    /**
     * The voice-print block is shuffled too: CastProjectionCode holds 0x34 and RecordVolumeLow
     * 0x33, while the check, volume and open completions take 0x30 to 0x32. The sequence resumes
     * in order at 0x35.
     */
    public static final int Device_kEventCastProjectionCode = 0x34;
    public static final int Device_kEventVoicePrintRecordVolumeLow = 0x33;
    public static final int Device_kEventCheckVoicePrintFileComplete = 0x30;
    public static final int Device_kEventVoicePrintVolumeChanged = 0x31;
    public static final int Device_kEventOpenVoicePrintComplete = 0x32;
    public static final int Device_kEventVoicePrintDeviceError = 0x35;
    public static final int Device_kEventVoicePrintRecordQuality = 0x36;
    public static final int Device_kEventVoicePrintDeviceChange = 0x37;
    public static final int Device_kEventVoicePrintDeviceNarrowBand = 0x38;
    public static final int Device_kEventVoicePrintReExtractorComplete = 0x39;
    /**
     * The annotation list for the event group names all 57 event constants above, so any int
     * annotated with it can hold only values from 0x1 through 0x39.
     */
    @IntDef({
        Device_kEventMicAdd,
        Device_kEventSpeakerAdd,
        Device_kEventMicUpdate,
        Device_kEventSpeakerUpdate,
        Device_kEventCameraAdd,
        Device_kSetSpeakerModeComplete,
        Device_kEventNetworkConnectivityChanged,
        Device_kEventNetworkStateChanged,
        Device_kEventStreamActiveChanged,
        Device_kEventMicHowling,
        Device_kEventPreViewVideoFrameWithMeidaFrame,
        Device_kEvenPreviewVideoFrame,
        Device_kEventSpeakerHowling,
        Device_kEventMicNoSound,
        Device_kEventHeadsetStateChanged,
        Device_kEventMonitorChanged,
        Device_kEventMonitorDisconnected,
        Device_kEventMonitorSelected,
        Device_kEventSpeakerListUpdate,
        Device_kEventCameraDefaultDeviceChanged,
        Device_kEventMicDefaultDeviceChanged,
        Device_kEventExternalCaptureInitialized,
        Device_kEventSpeakerDefaultDeviceChanged,
        Device_kEventAVEngineStart,
        Device_kEventEnableExternalCaptureChannelEstablish,
        Device_kEventExternalCaptureDataComes,
        Device_kEventEnablerientationSensor,
        Device_kEventDeviceStatus,
        Device_kEventDeviceStatusReset,
        Device_kEventVirtualBgThumbLoaded,
        Device_kEventSpeakingIntoMutedMic,
        Device_kEventAudioDriverStatusChange,
        Device_kEventAudioAppNeedReset,
        Device_kEventAudioDeviceHasResumed,
        Device_kEventMicDeviceMute,
        Device_kEventMicDeviceMusicDetected,
        Device_kEventAppNeedRebootForNoCallback,
        Device_kEventSystemSpeakerVolumeChanged,
        Device_kEventSystemSpeakerMute,
        Device_kEventAudioExceptionHasResumed,
        Device_kEventSubAudioVoiceActive,
        Device_kEventSubAudioVoiceEntranceUiConfigChanged,
        Device_kEventScreenCaptureConfigChanged,
        Device_kEventMicAccessibilityReceived,
        Device_kEventCameraAccessibilityReceived,
        Device_kEventAudioNoiseDetectComplete,
        Device_kEventAudioVoicePrintExtractorComplete,
        Device_kEventCastProjectionCode,
        Device_kEventVoicePrintRecordVolumeLow,
        Device_kEventCheckVoicePrintFileComplete,
        Device_kEventVoicePrintVolumeChanged,
        Device_kEventOpenVoicePrintComplete,
        Device_kEventVoicePrintDeviceError,
        Device_kEventVoicePrintRecordQuality,
        Device_kEventVoicePrintDeviceChange,
        Device_kEventVoicePrintDeviceNarrowBand,
        Device_kEventVoicePrintReExtractorComplete,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceDeviceEvent {}
    
    /**
     * Call-function codes are numbered separately from events and are not contiguous: 0xe to 0x11,
     * 0x2b, 0x2c, 0x30, 0x38 and 0x39 are unused. The highest value, 0x3a, belongs to
     * SelectMonitorWithRect, which is declared mid-list. Pick an unused value for a new function,
     * and never assume the codes are dense enough to use as an array index.
     */
    public static final int Device_kCallFuncGetMicList = 0x1;
    public static final int Device_kCallFuncGetDefaultMic = 0x2;
    public static final int Device_kCallFuncGetSpeakerList = 0x3;
    public static final int Device_kCallFuncGetDefaultSpeaker = 0x4;
    public static final int Device_kCallFuncGetCameraList = 0x5;
    public static final int Device_kCallFuncGetDefaultCamera = 0x6;
    public static final int Device_kCallFuncPreviewMic = 0x7;
    public static final int Device_kCallFuncPreviewSpeaker = 0x8;
    public static final int Device_kCallFuncPreviewCamera = 0x9;
    public static final int Device_kCallFuncPreviewSharingCamera = 0xa;
    public static final int Device_kCallFuncSelectMic = 0xb;
    public static final int Device_kCallFuncSelectSpeaker = 0xc;
    public static final int Device_kCallFuncSelectCamera = 0xd;
    /**
     * GetConnectivityInf is 0x13 and IsNetworkConnected 0x12; these are the first codes after the
     * selection functions, which end at 0xd.
     */
    public static final int Device_kCallFuncGetConnectivityInf = 0x13;
    public static final int Device_kCallFuncIsNetworkConnected = 0x12;
    public static final int Device_kCallFuncGetMicVolume = 0x14;
    public static final int Device_kCallFuncSetMicVolume = 0x15;
    public static final int Device_kCallFuncGetSpeakerVolume = 0x16;
    public static final int Device_kCallFuncGetSystemSpeakerVolume = 0x17;
    /**
     * Volume entries are interleaved out of order: SetSpeakerVolume is 0x1a, GetMicDynamicVolume
     * 0x19 and GetAccompanyVolume 0x18.
     */
    public static final int Device_kCallFuncSetSpeakerVolume = 0x1a;
    public static final int Device_kCallFuncGetMicDynamicVolume = 0x19;
    public static final int Device_kCallFuncGetAccompanyVolume = 0x18;
    /**
     * The monitor entries count downward in declaration order, 0x1d, 0x1c and 0x1b, and then
     * SelectMonitorWithRect jumps to 0x3a.
     */
    public static final int Device_kCallFunRestartScreenCapture = 0x1d;
    public static final int Device_kCallFuncSelectMonitor = 0x1c;
    public static final int Device_kCallFuncGetMonitorInfo = 0x1b;
    public static final int Device_kCallFunSelectMonitorWithRect = 0x3a;
    /**
     * Connect-mode and system-default pairs are each declared higher value first. Get mic mode
     * 0x1f comes before set 0x1e, get speaker mode 0x21 before set 0x20, and speaker default 0x23
     * before mic default 0x22.
     */
    public static final int Device_kCallFuncGetMicConnectMode = 0x1f;
    public static final int Device_kCallFuncSetMicConnectMode = 0x1e;
    public static final int Device_kCallFuncGetSpeakerConnectMode = 0x21;
    public static final int Device_kCallFuncSetSpeakerConnectMode = 0x20;
    public static final int Device_kCallFuncGetSpeakerSystemDefaultDevice = 0x23;
    public static final int Device_kCallFuncGetMicSystemDefaultDevice = 0x22;
    /**
     * Accessibility checks and requests run from 0x24 to 0x27. Audio init, render device type and
     * start time follow at 0x28 to 0x2a.
     */
    public static final int Device_kCallFuncIsMicAccessible = 0x24;
    public static final int Device_kCallFuncIsCameraAccessible = 0x25;
    public static final int Device_kCallFuncRequestMicAccess = 0x26;
    public static final int Device_kCallFuncRequestCameraAccess = 0x27;
    public static final int Device_kCallFuncInitAudioDevice = 0x28;
    public static final int Device_kCallFuncGetAudioRendDeviceType = 0x29;
    public static final int Device_kCallFuncGetAudioStartTime = 0x2a;
    /**
     * After 0x2a the sequence skips to 0x31 and continues to 0x37. The device-status and external
     * video functions declared last fill 0x2d to 0x2f, which leaves 0x2b, 0x2c and 0x30 unused.
     */
    public static final int Device_kCallFuncIsFrontCamera = 0x31;
    public static final int Device_kCallInitXNN = 0x32;
    public static final int Device_kCallInitTRTC = 0x33;
    public static final int Device_kCallFuncEnableScreenLockDetect = 0x34;
    public static final int Device_kCallFuncGetAudioDriverStatus = 0x35;
    public static final int Device_kCallFuncIsSystemSpeakerMute = 0x36;
    public static final int Device_kCallFuncSetSystemSpeakerMute = 0x37;
    public static final int Device_kCallFuncGetDeviceStatusList = 0x2d;
    public static final int Device_kCallFuncGetCpuOverloadDeviceStatusList = 0x2e;
    public static final int Device_kCallFuncSelectVideoExternal = 0x2f;
    /**
     * The annotation list for call functions names the 49 constants above. An annotated int is
     * limited to those values, and Lint rejects the unused numbers in the gaps.
     */
    @IntDef({
        Device_kCallFuncGetMicList,
        Device_kCallFuncGetDefaultMic,
        Device_kCallFuncGetSpeakerList,
        Device_kCallFuncGetDefaultSpeaker,
        Device_kCallFuncGetCameraList,
        Device_kCallFuncGetDefaultCamera,
        Device_kCallFuncPreviewMic,
        Device_kCallFuncPreviewSpeaker,
        Device_kCallFuncPreviewCamera,
        Device_kCallFuncPreviewSharingCamera,
        Device_kCallFuncSelectMic,
        Device_kCallFuncSelectSpeaker,
        Device_kCallFuncSelectCamera,
        Device_kCallFuncGetConnectivityInf,
        Device_kCallFuncIsNetworkConnected,
        Device_kCallFuncGetMicVolume,
        Device_kCallFuncSetMicVolume,
        Device_kCallFuncGetSpeakerVolume,
        Device_kCallFuncGetSystemSpeakerVolume,
        Device_kCallFuncSetSpeakerVolume,
        Device_kCallFuncGetMicDynamicVolume,
        Device_kCallFuncGetAccompanyVolume,
        Device_kCallFunRestartScreenCapture,
        Device_kCallFuncSelectMonitor,
        Device_kCallFuncGetMonitorInfo,
        Device_kCallFunSelectMonitorWithRect,
        Device_kCallFuncGetMicConnectMode,
        Device_kCallFuncSetMicConnectMode,
        Device_kCallFuncGetSpeakerConnectMode,
        Device_kCallFuncSetSpeakerConnectMode,
        Device_kCallFuncGetSpeakerSystemDefaultDevice,
        Device_kCallFuncGetMicSystemDefaultDevice,
        Device_kCallFuncIsMicAccessible,
        Device_kCallFuncIsCameraAccessible,
        Device_kCallFuncRequestMicAccess,
        Device_kCallFuncRequestCameraAccess,
        Device_kCallFuncInitAudioDevice,
        Device_kCallFuncGetAudioRendDeviceType,
        Device_kCallFuncGetAudioStartTime,
        Device_kCallFuncIsFrontCamera,
        Device_kCallInitXNN,
        Device_kCallInitTRTC,
        Device_kCallFuncEnableScreenLockDetect,
        Device_kCallFuncGetAudioDriverStatus,
        Device_kCallFuncIsSystemSpeakerMute,
        Device_kCallFuncSetSystemSpeakerMute,
        Device_kCallFuncGetDeviceStatusList,
        Device_kCallFuncGetCpuOverloadDeviceStatusList,
        Device_kCallFuncSelectVideoExternal,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceDeviceCallFunc {}
    /**
     * Speaker connect modes reuse the numbers 0x0 and 0x1 of the mic connect modes but sit under a
     * separate annotation, so the two kinds of mode cannot be told apart by value alone.
     */
    public static final int Device_kSpeakerConnectModeSystemDefault = 0x0;
    public static final int Device_kSpeakerConnectModeUserCustom = 0x1;
    @IntDef({
        Device_kSpeakerConnectModeSystemDefault,
        Device_kSpeakerConnectModeUserCustom,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceSpeakerConnectMode {}
    /**
     * Unmute hint states run from 0x0 to 0x2. Because 0x0 is Ready, an int field left at Java's
     * default of zero starts in that state.
     */
    public static final int Device_kUnmuteHintStateReady = 0x0;
    public static final int Device_kUnmuteHintStateShown = 0x1;
    public static final int Device_kUnmuteHintStateDisabled = 0x2;
    @IntDef({
        Device_kUnmuteHintStateReady,
        Device_kUnmuteHintStateShown,
        Device_kUnmuteHintStateDisabled,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDeviceUnmuteMicHintState {}
}
