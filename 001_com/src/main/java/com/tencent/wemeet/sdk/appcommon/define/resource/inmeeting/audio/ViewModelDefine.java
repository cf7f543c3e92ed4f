/*
 * Holds integer codes for the audio parts of a meeting screen: actions, menu items, tabs, button
 * styles and states. Each code is named with its owner as a prefix, such as AudioConnectMenu_ or
 * Mic_. Every constant is a public static final int with a literal value, so the compiler copies
 * the number into each class that uses it, and a changed value reaches those classes only when
 * they are recompiled. The nested annotations are kept in source only, declare no members and are
 * attached to no constant here, so nothing ties a code to its annotation when compiling or
 * running.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.audio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {

    /**
     * Action for AudioVm
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioVmAction {
    }

    /**
     * Numbering restarts under each owner prefix, so one number can name different things. For
     * example, 0 is both AudioVm_kActionSetAudioUserList and AudioConnectMenu_kNone, so a receiver
     * has to know which owner a code came from before reading it.
     */
    public static final int AudioVm_kActionSetAudioUserList = 0;

    /**
     * Action for AudioItem
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioItemAction {
    }

    /**
     * Starts at 1 instead of 0, the same value as Mic_kActionSetUserInfo, so 0 is not a defined
     * AudioItem action.
     */
    public static final int AudioItem_kActionSetUserInfo = 1;

    /**
     * Action for AudioConnectMenu
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectMenuAction {
    }

    /**
     * Four consecutive codes, 0 to 3, where 0 is named kNone; the menu-item codes further down
     * reuse 0 to 3 for different entries.
     */
    public static final int AudioConnectMenu_kNone = 0;
    public static final int AudioConnectMenu_kSelectMic = 1;
    public static final int AudioConnectMenu_kSelectSpeaker = 2;
    public static final int AudioConnectMenu_kScreenShareContent = 3;

    /**
     * MenuTitleType for AudioConnectMenu
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectMenuTitleType {
    }

    /**
     * MenuItem for AudioConnectMenu
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectMenuMenuItem {
    }

    /**
     * Built-in menu items take 0 to 4, and AudioConnectMenu_kMenuItemCustomStart takes the next
     * value, 5, so any item code of 5 or more lies above every built-in one; items numbered from
     * it as 5, 6 and 7 never equal a built-in code.
     */
    public static final int AudioConnectMenu_kMenuItemLocal = 0;
    public static final int AudioConnectMenu_kMenuItemPstnOut = 1;
    public static final int AudioConnectMenu_kMenuItemPstnIn = 2;
    public static final int AudioConnectMenu_kMenuItemAudioCfg = 3;
    public static final int AudioConnectMenu_kMenuItemShareComputerAudio = 4;
    public static final int AudioConnectMenu_kMenuItemCustomStart = 5;// 自定义数据开始

    /**
     * MenuItemClick for AudioConnectMenu
     */
    public static final int AudioConnectMenu_kMenuItemClick = 0;

    /**
     * MenuItemInstallAudioPlugin for AudioConnectMenu
     */
    public static final int AudioConnectMenu_kMenuItemInstallAudioPlugin = 1;

    /**
     * Action for AudioConnectMode
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectModeAction {
    }

    public static final int AudioConnectMode_kSelectTab = 0;
    public static final int AudioConnectMode_kDisposeView = 1;
    public static final int AudioConnectMode_kSetParam = 2;

    /**
     * Tab for AudioConnectMode
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectModeTab {
    }

    public static final int AudioConnectMode_kTabLocal = 0;
    public static final int AudioConnectMode_kTabPstnIn = 1;
    public static final int AudioConnectMode_kTabPstnOut = 2;
    /**
     * kTabStart = -1 and kTabEnd = 3 sit one below and one above the real tabs 0, 1 and 2, so a
     * loop from kTabStart + 1 while below kTabEnd visits exactly those three; a tab added at 3
     * means moving kTabEnd to 4, or that loop misses it.
     */
    public static final int AudioConnectMode_kTabEnd = 3;
    public static final int AudioConnectMode_kTabStart = -1;

    /**
     * Action for AudioConnectPstnIn
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnInAction {
    }

    /**
     * SelectIndex for AudioConnectPstnIn
     */
    public static final int AudioConnectPstnIn_kSelectIndex = 0;

    /**
     * Action for AudioConnectPstn
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnAction {
    }

    /**
     * BtnStyle for AudioConnectPstn
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnBtnStyle {
    }

    /**
     * Style numbers here differ from AudioConnectVoip's: blue is 0 and red is 1 here, while Voip
     * has red 0, green 1 and blue 2, so a style code from one set names a different color in the
     * other.
     */
    public static final int AudioConnectPstn_kBtnStyleBlue = 0;
    public static final int AudioConnectPstn_kBtnStyleRed = 1;

    public static final int AudioConnectPstn_kBtnStyleGreen = 2;
    /**
     * State for AudioConnectPstn
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectPstnState {
    }

    // 邀请类型状态
    public static final int AudioConnectPstn_kStateInviteNone = 0; // 初始状态
    /**
     * The invite states 0 to 5 and the number-check state 6 form one unbroken sequence, so each
     * AudioConnectPstn state has its own value across both groups.
     */
    public static final int AudioConnectPstn_kStateInviteOperateError = 1; // 操作失败
    public static final int AudioConnectPstn_kStateInviteFailed = 2; // 提交成功返回失败
    public static final int AudioConnectPstn_kStateInviteSuccess = 3; // 提交成功
    public static final int AudioConnectPstn_kStateInviteRequestLoading = 4; // 邀请请求中
    public static final int AudioConnectPstn_kStateInviteWaitingRemoteAcceptLoading = 5; // 请对方接听
    // 历史联系材电话号码检测状态
    public static final int AudioConnectPstn_kStateCheckPhoneNumberError = 6; // 检测号码失败

    /**
     * ButtonOperator for AudioConnectPstn
     */
    public static final int AudioConnectPstn_kButtonOperator = 0;

    /**
     * CheckPhoneNumber for AudioConnectPstn
     */
    public static final int AudioConnectPstn_kCheckPhoneNumber = 2;

    /**
     * ButtonHistory for AudioConnectPstn
     */
    public static final int AudioConnectPstn_kButtonHistory = 3;

    /**
     * Back for AudioConnectPstn
     */
    public static final int AudioConnectPstn_kBack = 1;

    /**
     * Action for AudioConnectVoip
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectVoipAction {
    }

    /**
     * Voip actions run from 0 to 3 with no gap; because the numbers are inlined, renumbering an
     * existing action changes what already-compiled callers send.
     */
    public static final int AudioConnectVoip_kSwitchAudio = 0;
    public static final int AudioConnectVoip_kSwitchAutoSelect = 1;
    public static final int AudioConnectVoip_kSwitchCheckAudio = 2;
    public static final int AudioConnectVoip_kRebootAudioDriver = 3;

    /**
     * BtnStyle for AudioConnectVoip
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectVoipBtnStyle {
    }

    public static final int AudioConnectVoip_kBtnStyleRed = 0;
    public static final int AudioConnectVoip_kBtnStyleGreen = 1;
    public static final int AudioConnectVoip_kBtnStyleBlue = 2;

    /**
     * State for AudioConnectVoip
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAudioConnectVoipState {
    }

    public static final int AudioConnectVoip_kStateConnectNone = 0;
    public static final int AudioConnectVoip_kStateConnected = 1;

    /**
     * Action for Mic
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMicAction {
    }

    public static final int Mic_kActionSetUserInfo = 1;

    /**
     * State for Mic
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMicState {
    }

    /**
     * Mic state, action and connect-type codes begin at 1, so 0 is defined in none of those
     * groups, unlike the option-type group below, which starts at Mic_kOptTypeUnknown = 0.
     */
    public static final int Mic_kStateOff = 1;
    public static final int Mic_kStateSpeaking = 2;

    /**
     * ConnectType for Mic
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMicConnectType {
    }

    public static final int Mic_kConnectTypeNormal = 1;
    public static final int Mic_kConnectTypePstn = 2;

    /**
     * OptType for Mic
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMicOptType {
    }

    public static final int Mic_kOptTypeUnknown = 0;
    public static final int Mic_kOptTypeManual = 1;
    public static final int Mic_kOptTypeHowing = 2;
    public static final int Mic_kOptTypeHost = 3;

    /**
     * Action for VoiceActivated
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetVoiceActivatedAction {
    }

    public static final int VoiceActivated_kActionSwap = 1;

    /**
     * Action for FloatSpeakingWnd
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetFloatSpeakingWndAction {
    }

    /**
     * Window actions run from 0 to 4, with mouse enter at 3 and mouse leave at 4 as adjacent codes
     * for the two hover events.
     */
    public static final int FloatSpeakingWnd_kActionNotifyFloatModeSwitch = 0;
    public static final int FloatSpeakingWnd_kActionSetSize = 1;
    public static final int FloatSpeakingWnd_kActionSetWndPosInfo = 2;
    public static final int FloatSpeakingWnd_kActionMouseEnterWnd = 3;
    public static final int FloatSpeakingWnd_kActionMouseLeaveWnd = 4;

    /**
     * Action for InMeetingFloatMic
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingFloatMicAction {
    }

    /**
     * Float mic actions start at 0 while its states below start at 1, so 0 is a valid action but
     * not a valid state.
     */
    public static final int InMeetingFloatMic_kActionSwitchMicOnOff = 0;
    public static final int InMeetingFloatMic_kActionToPermissionSettingCancel = 1;
    public static final int InMeetingFloatMic_kActionToPermissionSettingOK = 2;

    /**
     * State for InMeetingFloatMic
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetInMeetingFloatMicState {
    }

    public static final int InMeetingFloatMic_kStateShow = 1;
    public static final int InMeetingFloatMic_kStateHidden = 2;
    public static final int InMeetingFloatMic_kStateFade = 3;    // 半透明显示

    /**
     * Action for MeetingSettingAudio
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSettingAudioAction {
    }

    public static final int MeetingSettingAudio_kActionSelectSpeaker = 0;
    public static final int MeetingSettingAudio_kActionSelectMic = 1;
    public static final int MeetingSettingAudio_kActionSetMicVolume = 2;
    public static final int MeetingSettingAudio_kActionSetSpeakerVolume = 3;
    public static final int MeetingSettingAudio_kActionTestSpeakerClick = 4;
    public static final int MeetingSettingAudio_kActionTestMicClick = 5;
    public static final int MeetingSettingAudio_kActionClickSwitchItem = 6;

    /**
     * AudioState for MiniSpeakerAudio
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMiniSpeakerAudioState {
    }

    /**
     * Values 1 and 2 are the local states and 3 and 4 the pstn states, each with speaking before
     * off, and 0 is the no-connection state; a check written as a range, such as 3 to 4 for pstn,
     * depends on this order.
     */
    public static final int MiniSpeakerAudio_kStateNoneConnect = 0;
    public static final int MiniSpeakerAudio_kStateLocalSpeaking = 1;
    public static final int MiniSpeakerAudio_kStateLocalOff = 2;
    public static final int MiniSpeakerAudio_kStatePstnSpeaking = 3;
    public static final int MiniSpeakerAudio_kStatePstnOff = 4;

}
