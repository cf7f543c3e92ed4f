/*
 * Integer codes for the in-meeting audio, audio list and voice-activated models. Each model has a
 * set of call-function codes and a set of event codes, and the audio model also has small value
 * sets for noise-suppression level, system effect level and push type. Every set has a matching
 * source-retained @IntDef so lint can check int parameters against it. Sets restart their
 * numbering, so one number appears in several sets under unrelated names and only the annotation
 * tells them apart.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.audio;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Static constants and nested annotation types only; it keeps no instance state.
 */
public class ModelDefine {
    /**
     * Audio call-function codes start at 1, not 0, and run without gaps to 83, so 0 is not a
     * member of this set.
     */
    public static final int Audio_kCallFuncPushAudio = 1;

    public static final int Audio_kCallFuncPullAudio = 2;

    public static final int Audio_kCallFuncIsAudioPushed = 3;

    public static final int Audio_kCallFuncGetAudioConnectMode = 4;

    /**
     * Getter and setter codes for one setting often sit next to each other, here 4 and 5, and
     * likewise 28 and 29 or 44 and 45; nothing but this layout keeps them paired.
     */
    public static final int Audio_kCallFuncSetAudioConnectMode = 5;

    public static final int Audio_kCallFuncAssociateUserInfo = 6;

    /**
     * The same names appear among the events but with other numbers: this call function is 7 while
     * Audio_kEventSelectAudioInputViewShouldDispose is 3, so a call-function code must not be
     * passed where an event code is expected.
     */
    public static final int Audio_kCallFuncSelectAudioInputViewShouldDispose = 7;

    public static final int Audio_kCallFuncSelectAudioInputViewDidDispose = 8;

    public static final int Audio_kCallFuncNotifyNotSelectAudioInputDevice = 9;

    public static final int Audio_kCallFuncGetDefaultMicOn = 10;

    public static final int Audio_kCallFuncGetForceMicOnWhenJoined = 11;

    /**
     * Codes 12 to 14 share a name stem with the Audio_kAudioNsLevelType values further down, but
     * those levels are a separate set numbered 0 to 3 and must not be mistaken for these codes.
     */
    public static final int Audio_kCallFuncAudioNsLevelSwitch = 12;

    public static final int Audio_kCallFuncGetAudioNsLevel = 13;

    public static final int Audio_kCallFuncGetAudioNsLevelTitleList = 14;

    public static final int Audio_kCallFuncAudioDenoiseIsSupport = 15;

    /**
     * Codes 16 to 21 form two triples, Switch, IsEnable and IsSupport, first for BWE and then for
     * Smart, each in that order.
     */
    public static final int Audio_kCallFuncAudioBWESwitch = 16;

    public static final int Audio_kCallFuncAudioBWEIsEnable = 17;

    public static final int Audio_kCallFuncAudioBWEIsSupport = 18;

    public static final int Audio_kCallFuncAudioSmartSwitch = 19;

    public static final int Audio_kCallFuncAudioSmartIsEnable = 20;

    public static final int Audio_kCallFuncAudioSmartIsSupport = 21;

    /**
     * Codes 22 to 27 cover share-audio state. Codes 24 and 25 differ only by the word Only in
     * their names, so swapping one for the other would still pass lint, because both are members
     * of this set.
     */
    public static final int Audio_kCallFuncGetShareState = 22;

    public static final int Audio_kCallFuncEnableShareAudio = 23;

    public static final int Audio_kCallFuncEnableOnlyShareComputerAudio = 24;

    public static final int Audio_kCallFuncEnableShareComputerAudio = 25;

    public static final int Audio_kCallFuncSetSelectedShareScreenAudio = 26;

    public static final int Audio_kCallFuncGetSelectedShareScreenAudio = 27;

    public static final int Audio_kCallFuncGetMusicModeSwitch = 28;

    public static final int Audio_kCallFuncSetMusicModeSwitch = 29;

    public static final int Audio_kCallFuncSetDeviceAudioStartMic = 30;

    /**
     * Driver status uses 31 to set and 32 to read, while 37 resets it; the reset code sits after
     * the share-computer-audio codes rather than beside them.
     */
    public static final int Audio_kCallFuncSetAudioDriverStatus = 31;

    public static final int Audio_kCallFuncGetAudioDriverStatus = 32;

    public static final int Audio_kCallFuncShareComputerAudioFailed = 33;

    /**
     * Query code 34 and its completion code 35 are both call functions. The event
     * Audio_kEventQueryShareComputerAudioComplete has a different number, 9.
     */
    public static final int Audio_kCallFuncQueryShareComputerAudioAbility = 34;

    public static final int Audio_kCallFuncQueryShareComputerAudioAbilityComplete = 35;

    public static final int Audio_kCallFuncComputerAudioUpdate = 36;

    public static final int Audio_kCallFuncResetAudioDriver = 37;

    public static final int Audio_kCallFuncSetAudioPluginInstalling = 38;

    public static final int Audio_kCallFuncGetAudioPluginInstalling = 39;

    public static final int Audio_kCallFuncCheckIsSharingAudio = 40;

    public static final int Audio_kCallFuncMuteAudioOutput = 41;

    public static final int Audio_kCallFuncUpdateMicDeviceState = 42;

    public static final int Audio_kCallFuncCheckIsOnlyShareAudio = 43;

    public static final int Audio_kCallFuncSetAutoMicVolumeSwitch = 44;

    public static final int Audio_kCallFuncGetAutoMicVolumeIsEnable = 45;

    public static final int Audio_kCallFuncSetOccupyMic = 46;

    /**
     * Codes 47 and 48 form a set/get pair. Codes 49 to 51 cover the plugin error alert, where 49
     * has a setter but no matching getter among these codes.
     */
    public static final int Audio_kCallFuncSetAudioPushStatusBeforeInstallingPlugin = 47;

    public static final int Audio_kCallFuncGetAudioPushStatusBeforeInstallingPlugin = 48;

    public static final int Audio_kCallFuncSetAudioPluginErrorClickKnowState = 49;

    public static final int Audio_kCallFuncSetAudioPluginErrorAlertHasShow = 50;

    public static final int Audio_kCallFuncGetAudioPluginErrorAlertHasShow = 51;

    public static final int Audio_kCallFuncCheckIsScreenShareAudio = 52;

    public static final int Audio_kCallFuncSetAudioPluginState = 53;

    public static final int Audio_kCallFuncGetAudioPluginState = 54;

    public static final int Audio_kCallFuncSetMicShortcutSwitch = 55;

    public static final int Audio_kCallFuncGetMicShortcutSwitch = 56;

    public static final int Audio_kCallFuncGetMicShortcutVisible = 57;

    public static final int Audio_kCallFuncShowAudioToolbarFloatTips = 58;

    public static final int Audio_kCallFuncAudioNoiseDetectEnable = 59;

    /**
     * Codes 59 to 66 and 79 to 83 all concern voice print or speaker enhancement, but codes 67 to
     * 78 split them into two runs.
     */
    public static final int Audio_kCallFuncAudioVoicePrintProcessEnable = 60;

    public static final int Audio_kCallFuncAudioRecordVoicePrintEnable = 61;

    public static final int Audio_kCallFuncGetVoicePrintFileAvailable = 62;

    public static final int Audio_kCallFuncGetVoicePrintFilePath = 63;

    public static final int Audio_kCallFuncSetSpeakerEnhanceSwitch = 64;

    public static final int Audio_kCallFuncEnableSpeakerEnhance = 65;

    public static final int Audio_kCallFuncSetVoicePrintModelPath = 66;

    public static final int Audio_kCallFuncGetLastMicOnState = 67;

    public static final int Audio_kCallFuncApplyAudioModeConfig = 68;

    public static final int Audio_kCallFuncSetOriginalSoundButtonState = 69;

    public static final int Audio_kCallFuncShowAudioConnectModeSelectWnd = 70;

    public static final int Audio_kCallFuncWillOperateMicWhenMediaRoomJoined = 71;

    public static final int Audio_kCallFuncGetEarphoneState = 72;

    public static final int Audio_kCallFuncGetiOSTipConfig = 73;

    /**
     * Drive mode uses 74 to switch and 75 to read state, while the event
     * Audio_kEventSwitchDriveMode is 19.
     */
    public static final int Audio_kCallFuncSwitchDriveMode = 74;

    public static final int Audio_kCallFuncGetDriveModeState = 75;

    /**
     * Codes 76 to 78 follow the same Switch, Get and GetTitleList layout as the noise-suppression
     * codes 12 to 14. The value set sharing their name stem is Audio_kAudioSystemEffectLevelType,
     * numbered 0 to 2.
     */
    public static final int Audio_kCallFuncAudioSystemEffectLevelSwitch = 76;

    public static final int Audio_kCallFuncGetAudioSystemEffectLevel = 77;

    public static final int Audio_kCallFuncGetAudioSystemEffectLevelTitleList = 78;

    public static final int Audio_kCallFuncProcessVoicePrintClipsEnable = 79;

    public static final int Audio_kCallFuncGetVoicePrintBluetoothAvailable = 80;

    public static final int Audio_kCallFuncGetVoicePrintModelInfo = 81;

    public static final int Audio_kCallFuncSetVoicePrintWavPath = 82;

    /**
     * Code 83 is the highest audio call-function code; the next new code would be 84, and it must
     * also be added to wemeetAudioAudioCallFunc for lint to accept it.
     */
    public static final int Audio_kCallFuncSetVoicePrintModelUpdate = 83;

    /**
     * Audio events restart at 0 and run without gaps to 21, so each shares a number with codes in
     * other sets. For example, 2 is also AudioList_kCallFuncSetVisableAudioList and
     * VoiceActivated_kCallFuncGetState.
     */
    public static final int Audio_kEventPushAudioComplete = 0;
    public static final int Audio_kEventPullAudioComplete = 1;
    public static final int Audio_kEventAudioConnectModeChanged = 2;
    public static final int Audio_kEventSelectAudioInputViewShouldDispose = 3;
    public static final int Audio_kEventSelectAudioInputViewDidDispose = 4;
    public static final int Audio_kEventShareScreenStateChange = 5;
    public static final int Audio_kEventAudioDriverStatusChange = 6;
    public static final int Audio_kEventPushAudioRequested = 7;
    public static final int Audio_kEventShareComputerAudioFailed = 8;
    public static final int Audio_kEventQueryShareComputerAudioComplete = 9;
    public static final int Audio_kEventUpdateUIMusicModelChanged = 10;
    public static final int Audio_kEventShowAudioPluginErrorPop = 11;
    public static final int Audio_kEventMicShortcutSwitchChanged = 12;
    public static final int Audio_kEventShowAudioToolbarFloatTips = 13;
    public static final int Audio_kEventSpeakerEnhanceSwitchChange = 14;
    public static final int Audio_kEventAudioModeChanged = 15;
    public static final int Audio_kEventUpdateOriginalSoundButtonChanged = 16;
    public static final int Audio_kEventShowAudioConnectModeSelectWnd = 17;
    public static final int Audio_kEventDidOperateMicWhenMediaRoomJoined = 18;
    public static final int Audio_kEventSwitchDriveMode = 19;
    /**
     * Codes 20 and 21 are the highest event codes; the annotation below lists all 22 event
     * constants.
     */
    public static final int Audio_kEventShareAudioRedirectResult = 20;
    public static final int Audio_kEventShareAudioPluginLoadFailed = 21;

    /**
     * Source retention means this check exists only for lint. At run time any int, including
     * values outside 0 to 21, can still reach a parameter marked with it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Audio_kEventPushAudioComplete, Audio_kEventPullAudioComplete, Audio_kEventAudioConnectModeChanged,
            Audio_kEventSelectAudioInputViewShouldDispose, Audio_kEventSelectAudioInputViewDidDispose,
            Audio_kEventShareScreenStateChange, Audio_kEventAudioDriverStatusChange, Audio_kEventPushAudioRequested,
            Audio_kEventShareComputerAudioFailed, Audio_kEventQueryShareComputerAudioComplete,
            Audio_kEventUpdateUIMusicModelChanged, Audio_kEventShowAudioPluginErrorPop,
            Audio_kEventMicShortcutSwitchChanged, Audio_kEventShowAudioToolbarFloatTips,
            Audio_kEventSpeakerEnhanceSwitchChange, Audio_kEventAudioModeChanged,
            Audio_kEventUpdateOriginalSoundButtonChanged, Audio_kEventShowAudioConnectModeSelectWnd,
            Audio_kEventDidOperateMicWhenMediaRoomJoined, Audio_kEventSwitchDriveMode,
            Audio_kEventShareAudioRedirectResult, Audio_kEventShareAudioPluginLoadFailed})
    public @interface wemeetAudioAudioEvent {
    }

    /**
     * Lists all 83 call-function codes. A constant left out of this list still compiles, but lint
     * reports it wherever this annotation marks a parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Audio_kCallFuncPushAudio, Audio_kCallFuncPullAudio, Audio_kCallFuncIsAudioPushed,
            Audio_kCallFuncGetAudioConnectMode, Audio_kCallFuncSetAudioConnectMode, Audio_kCallFuncAssociateUserInfo,
            Audio_kCallFuncSelectAudioInputViewDidDispose, Audio_kCallFuncSelectAudioInputViewShouldDispose,
            Audio_kCallFuncNotifyNotSelectAudioInputDevice, Audio_kCallFuncGetDefaultMicOn,
            Audio_kCallFuncGetForceMicOnWhenJoined, Audio_kCallFuncAudioNsLevelSwitch, Audio_kCallFuncGetAudioNsLevel,
            Audio_kCallFuncGetAudioNsLevelTitleList, Audio_kCallFuncAudioDenoiseIsSupport, Audio_kCallFuncAudioBWESwitch,
            Audio_kCallFuncAudioBWEIsEnable, Audio_kCallFuncAudioBWEIsSupport, Audio_kCallFuncAudioSmartSwitch,
            Audio_kCallFuncAudioSmartIsEnable, Audio_kCallFuncAudioSmartIsSupport, Audio_kCallFuncGetShareState,
            Audio_kCallFuncEnableShareAudio, Audio_kCallFuncEnableOnlyShareComputerAudio,
            Audio_kCallFuncEnableShareComputerAudio, Audio_kCallFuncSetSelectedShareScreenAudio,
            Audio_kCallFuncGetSelectedShareScreenAudio, Audio_kCallFuncGetMusicModeSwitch,
            Audio_kCallFuncSetMusicModeSwitch, Audio_kCallFuncSetDeviceAudioStartMic, Audio_kCallFuncSetAudioDriverStatus,
            Audio_kCallFuncGetAudioDriverStatus, Audio_kCallFuncShareComputerAudioFailed,
            Audio_kCallFuncQueryShareComputerAudioAbility, Audio_kCallFuncQueryShareComputerAudioAbilityComplete,
            Audio_kCallFuncComputerAudioUpdate, Audio_kCallFuncSetAudioPluginInstalling,
            Audio_kCallFuncGetAudioPluginInstalling, Audio_kCallFuncCheckIsSharingAudio, Audio_kCallFuncMuteAudioOutput,
            Audio_kCallFuncUpdateMicDeviceState, Audio_kCallFuncCheckIsOnlyShareAudio,
            Audio_kCallFuncSetAutoMicVolumeSwitch, Audio_kCallFuncGetAutoMicVolumeIsEnable,
            Audio_kCallFuncSetOccupyMic, Audio_kCallFuncSetAudioPushStatusBeforeInstallingPlugin,
            Audio_kCallFuncGetAudioPushStatusBeforeInstallingPlugin,
            Audio_kCallFuncSetAudioPluginErrorClickKnowState,
            Audio_kCallFuncSetAudioPluginErrorAlertHasShow,
            Audio_kCallFuncGetAudioPluginErrorAlertHasShow,
            Audio_kCallFuncResetAudioDriver,
            Audio_kCallFuncCheckIsScreenShareAudio,
            Audio_kCallFuncSetAudioPluginState,
            Audio_kCallFuncGetAudioPluginState,
            Audio_kCallFuncGetMicShortcutSwitch,
            Audio_kCallFuncSetMicShortcutSwitch,
            Audio_kCallFuncGetMicShortcutVisible,
            Audio_kCallFuncShowAudioToolbarFloatTips,
            Audio_kCallFuncAudioNoiseDetectEnable,
            Audio_kCallFuncAudioVoicePrintProcessEnable,
            Audio_kCallFuncAudioRecordVoicePrintEnable,
            Audio_kCallFuncGetVoicePrintFileAvailable,
            Audio_kCallFuncGetVoicePrintFilePath,
            Audio_kCallFuncSetSpeakerEnhanceSwitch,
            Audio_kCallFuncEnableSpeakerEnhance,
            Audio_kCallFuncSetVoicePrintModelPath,
            Audio_kCallFuncGetLastMicOnState,
            Audio_kCallFuncApplyAudioModeConfig,
            Audio_kCallFuncSetOriginalSoundButtonState,
            Audio_kCallFuncShowAudioConnectModeSelectWnd,
            Audio_kCallFuncWillOperateMicWhenMediaRoomJoined,
            Audio_kCallFuncGetEarphoneState,
            Audio_kCallFuncGetiOSTipConfig,
            Audio_kCallFuncSwitchDriveMode,
            Audio_kCallFuncGetDriveModeState,
            Audio_kCallFuncAudioSystemEffectLevelSwitch,
            Audio_kCallFuncGetAudioSystemEffectLevel,
            Audio_kCallFuncGetAudioSystemEffectLevelTitleList,
            Audio_kCallFuncProcessVoicePrintClipsEnable,
            Audio_kCallFuncGetVoicePrintBluetoothAvailable,
            Audio_kCallFuncGetVoicePrintModelInfo,
            Audio_kCallFuncSetVoicePrintWavPath,
            Audio_kCallFuncSetVoicePrintModelUpdate,
    })
    public @interface wemeetAudioAudioCallFunc {
    }

    /**
     * Four noise-suppression levels numbered 0 to 3 in the order Disable, Low, Medium, Aggressive,
     * with Disable at 0.
     */
    public static final int Audio_kAudioNsLevelTypeDisable    = 0;
    public static final int Audio_kAudioNsLevelTypeLow        = 1;
    public static final int Audio_kAudioNsLevelTypeMedium     = 2;
    public static final int Audio_kAudioNsLevelTypeAggressive = 3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Audio_kAudioNsLevelTypeDisable, Audio_kAudioNsLevelTypeLow, Audio_kAudioNsLevelTypeMedium,
            Audio_kAudioNsLevelTypeAggressive})
    public @interface wemeetAudioAudioNsLevelType {
    }

    /**
     * Off and On take 0 and 1, and Auto takes 2. A boolean turned into 0 or 1 therefore covers
     * only Off and On and never selects Auto.
     */
    public static final int Audio_kAudioSystemEffectLevelTypeOff = 0;
    public static final int Audio_kAudioSystemEffectLevelTypeOn = 1;
    public static final int Audio_kAudioSystemEffectLevelTypeAuto = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Audio_kAudioSystemEffectLevelTypeOff, Audio_kAudioSystemEffectLevelTypeOn, Audio_kAudioSystemEffectLevelTypeAuto})
    public @interface wemeetAudioAudioSystemEffectLevelType {
    }

    /**
     * None is 0, so an int field left at Java's default value reads as no push type.
     */
    public static final int Audio_kPushAudioTypeNone = 0;
    public static final int Audio_kPushAudioTypeShortcutKey = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Audio_kPushAudioTypeNone, Audio_kPushAudioTypeShortcutKey})
    public @interface wemeetAudioPushAudioType {
    }

    /**
     * The audio list model has its own call-function set numbered from 0, unlike the audio call
     * functions, which start at 1.
     */
    public static final int AudioList_kCallFuncGetAudioList = 0;
    public static final int AudioList_kCallFuncGetVisableAudioList = 1;
    public static final int AudioList_kCallFuncSetVisableAudioList = 2;

    /**
     * Its two events also start at 0, sharing the values 0 and 1 with the audio list call
     * functions just above.
     */
    public static final int AudioList_kEventAudioListChanged = 0;
    public static final int AudioList_kEventVisableAudioListChanged = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioList_kEventAudioListChanged, AudioList_kEventVisableAudioListChanged})
    public @interface wemeetAudioListEvent {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioList_kCallFuncGetAudioList, AudioList_kCallFuncGetVisableAudioList, AudioList_kCallFuncSetVisableAudioList})
    public @interface wemeetAudioListCallFunc {
    }

    /**
     * Closed is 0, so an int field left at Java's default value reads as the closed state.
     */
    public static final int VoiceActivated_kStateClose = 0;//close
    public static final int VoiceActivated_kStateBigView = 1;//big view
    public static final int VoiceActivated_kStateSmallView = 2;//small view

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VoiceActivated_kStateClose, VoiceActivated_kStateBigView, VoiceActivated_kStateSmallView})
    public @interface wemeetVoiceActivatedState {
    }

    /**
     * Voice-activated events run 0 to 4. Events 3 and 4 share name stems with the setter call
     * functions VoiceActivated_kCallFuncSetFloatSpeakingVoiceUser at 7 and
     * VoiceActivated_kCallFuncSetMiniToolbarChangeWndState at 8.
     */
    public static final int VoiceActivated_kEventVoiceActivatedUserChanged = 0;
    public static final int VoiceActivated_kEventVoiceActivatedSwitchUpdate = 1;
    public static final int VoiceActivated_kEventVoiceActivatedLatestRecordUserChanged = 2;
    public static final int VoiceActivated_kEventSetFloatSpeakingVoiceUser = 3;
    public static final int VoiceActivated_kEventMiniToolbarChangeWnd = 4;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VoiceActivated_kEventVoiceActivatedUserChanged, VoiceActivated_kEventVoiceActivatedSwitchUpdate,
            VoiceActivated_kEventVoiceActivatedLatestRecordUserChanged, VoiceActivated_kEventSetFloatSpeakingVoiceUser,
            VoiceActivated_kEventMiniToolbarChangeWnd})
    public @interface wemeetVoiceActivatedVoiceActivatedEvent {
    }

    /**
     * Call functions run 0 to 10 with no gaps; 2 and 3 pair a get and an update of the state.
     */
    public static final int VoiceActivated_KCallFuncEnableVoiceActivated = 0;
    public static final int VoiceActivated_kCallFuncGetVoiceActivatedEnable = 1;
    public static final int VoiceActivated_kCallFuncGetState = 2;
    public static final int VoiceActivated_kCallFuncUpdateState = 3;
    public static final int VoiceActivated_kCallFuncGetVoiceActivatedUserId = 4;
    public static final int VoiceActivated_kCallFuncGetLatestRecordVoiceActivatedUserId = 5;
    public static final int VoiceActivated_kCallFuncGetStreamTypeOfBigViewAndSmallView = 6;
    public static final int VoiceActivated_kCallFuncSetFloatSpeakingVoiceUser = 7;
    public static final int VoiceActivated_kCallFuncSetMiniToolbarChangeWndState = 8;
    public static final int VoiceActivated_kCallFuncGetMiniToolbarChangeWndState = 9;
    public static final int VoiceActivated_kCallFuncShouldShowVoiceActivateUserForMode2 = 10;

    /**
     * Lists all eleven voice-activated call functions; like the other annotations here, it has
     * source retention and is checked only by lint.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VoiceActivated_KCallFuncEnableVoiceActivated, VoiceActivated_kCallFuncGetVoiceActivatedEnable,
            VoiceActivated_kCallFuncGetState, VoiceActivated_kCallFuncUpdateState,
            VoiceActivated_kCallFuncGetVoiceActivatedUserId, VoiceActivated_kCallFuncGetLatestRecordVoiceActivatedUserId,
            VoiceActivated_kCallFuncGetStreamTypeOfBigViewAndSmallView, VoiceActivated_kCallFuncSetFloatSpeakingVoiceUser,
            VoiceActivated_kCallFuncSetMiniToolbarChangeWndState, VoiceActivated_kCallFuncGetMiniToolbarChangeWndState,
            VoiceActivated_kCallFuncShouldShowVoiceActivateUserForMode2})
    public @interface wemeetVoiceActivatedVoiceActivatedCallFunc {
    }
}
