/*
 * Groups int identifiers into sets, each headed by an empty annotation with SOURCE retention that
 * marks the set but keeps nothing at run time. Values repeat across sets, so a number has meaning
 * only together with the set it is used for.
 */
package com.tencent.wemeet.module.audio.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AudioViewModelDefine {
    /**
     * The annotations have no members, so the compiler does not check that a value passed
     * somewhere belongs to the set.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioViewModelType {
    }

    /**
     * View model types run from 1 to 12 with no gaps.
     */
    public static final int kViewModelAudioIcon = 1;
    public static final int kViewModelAudioConnectionIcon = 2;
    public static final int kViewModelAudioConnectMenu = 3;
    public static final int kViewModelAudioLayout = 4;
    public static final int kViewModelAudioItem = 5;
    public static final int kViewModelAudio = 6;
    public static final int kViewModelSpeakingMembersWnd = 7;
    public static final int kViewModelPureAudioSpeakingMembersTips = 8;
    public static final int kViewModelMeetingSettingAudio = 9;
    public static final int kViewModelSettingTabsAudio = 10;
    public static final int kViewModelAudioConnectMode = 11;
    public static final int kViewModelMiniToolbarAudio = 12;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeakingMembersWndAction {
    }

    /**
     * These three share 1100 to 1102 with the Prop_SpeakingMembersWndVm values below, so 1101, for
     * example, is both an action and a property.
     */
    public static final int SpeakingMembersWnd_kActionNotifyInMeetingWindowMinimizedStateChanged = 1100;
    public static final int SpeakingMembersWnd_kActionNotifyInMeetingWindowVisible = 1101;
    public static final int SpeakingMembersWnd_kActionClickSelfMic = 1102;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioAction {
    }

    /**
     * Audio actions use 1000 to 1009, the same range that the Prop_AudioVm values start with.
     */
    public static final int Audio_kActionPushAudio = 1000;
    public static final int Audio_kActionClickSelectAudioButton = 1001;
    public static final int Audio_kActionDisconnectLocalAudio = 1002;
    public static final int Audio_kActionPushMicSubButton = 1003;
    public static final int Audio_kActionSetDeviceAudioMicEnable = 1004;
    public static final int Audio_kActionHideTips = 1005;
    public static final int Audio_kActionHideAllItemTips = 1006;
    public static final int Audio_kActionSystemVolumeIncrease = 1007;
    public static final int Audio_kActionSystemVolumeDecrease = 1008;
    public static final int Audio_kActionJumpAudioSetUp = 1009;

    // 音频连接模式
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioConnectMode {
    }

    /**
     * Connect modes run from 0 to 2, and 0 is the one named for having no connection.
     */
    public static final int kAudioConnectNone = 0;
    public static final int kAudioConnectLocal = 1;
    public static final int kAudioConnectPstn = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropSpeakingMembersWndVmSpeakingMembersWndVm {
    }

    public static final int Prop_SpeakingMembersWndVm_kSpeakingMembers = 1100;
    public static final int Prop_SpeakingMembersWndVm_kGoBackToAppButton = 1101;
    public static final int Prop_SpeakingMembersWndVm_kSelfMicUI = 1102;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropAudioVmAudioVm {
    }

    /**
     * Properties run from 1000 to 1014, so 1000 to 1009 also match Audio action values.
     */
    public static final int Prop_AudioVm_kMicOnPreset = 1000;
    public static final int Prop_AudioVm_kShowAudioConnectModeSelectView = 1001;
    public static final int Prop_AudioVm_kShowMicButtonTip = 1002;
    public static final int Prop_AudioVm_kAudioConnectMode = 1003;
    public static final int Prop_AudioVm_kSelfInfo = 1004;
    public static final int Prop_AudioVm_kMicOnProp = 1005;
    public static final int Prop_AudioVm_kAudioDriverResume = 1006;
    public static final int Prop_AudioVm_kCalling = 1007;
    public static final int Prop_AudioVm_kShowAudioSelectPopMenu = 1008;
    public static final int Prop_AudioVm_kShowBalloonTips = 1009;
    public static final int Prop_AudioVm_kIconEnable = 1010;
    public static final int Prop_AudioVm_kShowMicTriangleButtonTip = 1011;
    public static final int Prop_AudioVm_kMicBtnToolTip = 1012;
    public static final int Prop_AudioVm_kVolumeChangeTips = 1013;
    public static final int Prop_AudioVm_kPropMicLowVolumeTips = 1014;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropSettingTabsAudioVmSettingTabsAudioVm {
    }

    /**
     * Setting-tab properties start at 1, not at 1000 like the other property sets.
     */
    public static final int Prop_SettingTabsAudioVm_kIconEnable = 1;
    public static final int Prop_SettingTabsAudioVm_kSelected = 2;
    public static final int Prop_SettingTabsAudioVm_kUiData = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioSettingTabsAudioVm {
    }

    /**
     * The only value in its set; 0 is also the value of kAudioConnectNone.
     */
    public static final int Audio_kClick = 0;
}
