/*
 * Property identifiers for audio view models, grouped by name prefix with one group per view
 * model. Each group has a source-retained @IntDef that lists exactly that group's constants, so
 * lint can check a property parameter against one view model. Each group starts 0x64 (100) above
 * the previous one, beginning at 0x27100, so the ranges never overlap. Unlike the codes in
 * ModelDefine, a value here is unique across the whole class.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.audio;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Static constants and nested annotation types only; no instance state.
 */
public class RProp {
    /**
     * AudioVm uses base 0x27100 with offsets 0 to 5, so its range ends below 0x27164, where
     * AudioItemVm begins.
     */
    public static final int AudioVm_kUserIndexList = 0x27100;
    public static final int AudioVm_kSelfInfo = 0x27101;
    public static final int AudioVm_kUserUpdate = 0x27102;
    public static final int AudioVm_kIndicatorInfo = 0x27103;
    public static final int AudioVm_kMenuInstallAudioPlugin = 0x27104;
    public static final int AudioVm_kIsAudioMode = 0x27105;
    public static final int AudioItemVm_kUserInfo = 0x27164;
    /**
     * The base value 0x271C8 belongs to kAudioConnectMode, declared one line later, and kMenuList
     * is base plus 1, so declaration order does not follow value order.
     */
    public static final int AudioConnectMenuVm_kMenuList = 0x271C9;
    public static final int AudioConnectMenuVm_kAudioConnectMode = 0x271C8;
    public static final int AudioConnectMenuVm_kShowAudioConnectModeSelectView = 0x271CA;
    public static final int AudioConnectMenuVm_kCurMic = 0x271CB;
    public static final int AudioConnectMenuVm_kCurSpeaker = 0x271CC;
    public static final int AudioConnectMenuVm_kMenuItemShareComputerAudio = 0x271CD;
    /**
     * 0x2722C is 0x27100 plus 0x12C, that is 300, the start of the fourth 100-wide block.
     */
    public static final int AudioConnectModeVm_kAudioConnectMode = 0x2722C;
    public static final int AudioConnectModeVm_kSelectedTabId = 0x2722D;
    public static final int AudioConnectModeVm_kDisposeView = 0x2722E;
    public static final int AudioConnectModeVm_kTabs = 0x2722F;
    public static final int AudioConnectPstnInVm_kAreaSelectorVisible = 0x27290;
    public static final int AudioConnectPstnInVm_kUiContent = 0x27291;
    public static final int AudioConnectPstnInVm_kNumber = 0x27292;
    /**
     * This group also opens at offset 1. kAudioConnectMode at 0x272F4 is the base, and the last
     * entry, kDisablePstnCountryCodeSelect at 0x272FF, is base plus 11.
     */
    public static final int AudioConnectPstnOutVm_kGuideText = 0x272F5;
    public static final int AudioConnectPstnOutVm_kDescription = 0x272F6;
    public static final int AudioConnectPstnOutVm_kRecommend = 0x272F7;
    public static final int AudioConnectPstnOutVm_kCallingType = 0x272F8;
    public static final int AudioConnectPstnOutVm_kAudioConnectMode = 0x272F4;
    public static final int AudioConnectPstnOutVm_kShowPhoneNumber = 0x272F9;
    public static final int AudioConnectPstnOutVm_kCountryCodeForSave = 0x272FA;
    public static final int AudioConnectPstnOutVm_kPhoneNumberForSave = 0x272FB;
    public static final int AudioConnectPstnOutVm_kDialCountryCodeForSave = 0x272FC;
    public static final int AudioConnectPstnOutVm_kHistoryInvitedCalledDataLatest = 0x272FD;
    public static final int AudioConnectPstnOutVm_kHistoryInviteCalledButtonHidden = 0x272FE;
    public static final int AudioConnectPstnOutVm_kDisablePstnCountryCodeSelect = 0x272FF;
    /**
     * Here the base 0x27358 is kAudioConnectUseLocalDefault and values run to 0x2735E, base plus
     * 6, though kRecommend, base plus 4, is declared first.
     */
    public static final int AudioConnectVoipVm_kRecommend = 0x2735C;
    public static final int AudioConnectVoipVm_kGuideText = 0x2735A;
    public static final int AudioConnectVoipVm_kAudioConnectUseLocalDefault = 0x27358;
    public static final int AudioConnectVoipVm_kAudioConnectUseLocalDefaultText = 0x27359;
    public static final int AudioConnectVoipVm_kDescription = 0x2735B;
    public static final int AudioConnectVoipVm_kUpdateActionButton = 0x2735D;
    public static final int AudioConnectVoipVm_kRebootAudioDriver = 0x2735E;
    /**
     * The largest group, sixteen properties from 0x273BC to 0x273CB, base plus 0 to 15. Every
     * group must stay below the next base, here 0x27420, or its identifiers would collide.
     */
    public static final int MeetingSettingAudioVm_kDefaultMic = 0x273BC;
    public static final int MeetingSettingAudioVm_kMicList = 0x273BD;
    public static final int MeetingSettingAudioVm_kDefaultSpeaker = 0x273BE;
    public static final int MeetingSettingAudioVm_kSpeakerList = 0x273BF;
    public static final int MeetingSettingAudioVm_kOutputLevel = 0x273C0;
    public static final int MeetingSettingAudioVm_kInputLevel = 0x273C1;
    public static final int MeetingSettingAudioVm_kMicVolume = 0x273C2;
    public static final int MeetingSettingAudioVm_kSpeakerVolume = 0x273C3;
    public static final int MeetingSettingAudioVm_kMicButton = 0x273C4;
    public static final int MeetingSettingAudioVm_kHoverMicListToolTips = 0x273C5;
    public static final int MeetingSettingAudioVm_kSpeakerButton = 0x273C6;
    public static final int MeetingSettingAudioVm_kMicVolumeStatus = 0x273C7;
    public static final int MeetingSettingAudioVm_kHoverSpeakerListToolTips = 0x273C8;
    public static final int MeetingSettingAudioVm_kUpdateSwitchList = 0x273C9;
    public static final int MeetingSettingAudioVm_kAudioDenoiseIsSupport = 0x273CA;
    public static final int MeetingSettingAudioVm_kAudioDenoiseState = 0x273CB;
    /**
     * The last three groups start at 0x27420, 0x27484 and 0x274E8, the ninth, tenth and eleventh
     * 100-wide blocks counting from 0x27100.
     */
    public static final int MicVm_kUserInfo = 0x27420;
    public static final int VoiceActivatedVm_kSmallView = 0x27484;
    public static final int InMeetingFloatMicVm_kSelfInfo = 0x274E8;
    public static final int InMeetingFloatMicVm_kShowMediaNotAccessible = 0x274E9;
    public static final int InMeetingFloatMicVm_kHideByCooperation = 0x274EA;


    /**
     * Source retention means only lint enforces these lists, and nothing is checked at run time.
     * Each list below names every constant of its group and none from another.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioVm_kUserIndexList,AudioVm_kSelfInfo,AudioVm_kUserUpdate,AudioVm_kIndicatorInfo,
            AudioVm_kMenuInstallAudioPlugin,AudioVm_kIsAudioMode})
    public @interface WRPropAudioVmAudioVm {
    }
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioItemVm_kUserInfo})
    public @interface WRPropAudioItemVmAudioItemVm {
    }
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioConnectMenuVm_kMenuList,
            AudioConnectMenuVm_kAudioConnectMode,
            AudioConnectMenuVm_kShowAudioConnectModeSelectView,
            AudioConnectMenuVm_kCurMic,
            AudioConnectMenuVm_kCurSpeaker,
            AudioConnectMenuVm_kMenuItemShareComputerAudio
    })
    public @interface WRPropAudioConnectMenuVmAudioConnectMenuVm {
    }
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioConnectModeVm_kAudioConnectMode,
            AudioConnectModeVm_kSelectedTabId,
            AudioConnectModeVm_kDisposeView,
            AudioConnectModeVm_kTabs
    })
    public @interface WRPropAudioConnectModeVmAudioConnectModeVm {
    }
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioConnectPstnInVm_kAreaSelectorVisible,AudioConnectPstnInVm_kUiContent,
            AudioConnectPstnInVm_kNumber})
    public @interface WRPropAudioConnectPstnInVmAudioConnectPstnInVm {
    }
    /**
     * kAudioConnectMode comes first here even though its value is the group base. The trailing
     * comma after the last member is allowed in Java array initialisers.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioConnectPstnOutVm_kAudioConnectMode,
            AudioConnectPstnOutVm_kGuideText,
            AudioConnectPstnOutVm_kDescription,
            AudioConnectPstnOutVm_kRecommend,
            AudioConnectPstnOutVm_kCallingType,
            AudioConnectPstnOutVm_kShowPhoneNumber,
            AudioConnectPstnOutVm_kCountryCodeForSave,
            AudioConnectPstnOutVm_kPhoneNumberForSave,
            AudioConnectPstnOutVm_kDialCountryCodeForSave,
            AudioConnectPstnOutVm_kHistoryInvitedCalledDataLatest,
            AudioConnectPstnOutVm_kHistoryInviteCalledButtonHidden,
            AudioConnectPstnOutVm_kDisablePstnCountryCodeSelect,
    })
    public @interface WRPropAudioConnectPstnOutVmAudioConnectPstnOutVm {
    }
    /**
     * Seven members, offsets 0 to 6 of the Voip block, with no gap.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AudioConnectVoipVm_kGuideText,
            AudioConnectVoipVm_kAudioConnectUseLocalDefault,
            AudioConnectVoipVm_kAudioConnectUseLocalDefaultText,
            AudioConnectVoipVm_kDescription,
            AudioConnectVoipVm_kRecommend,
            AudioConnectVoipVm_kUpdateActionButton,
            AudioConnectVoipVm_kRebootAudioDriver,
    })
    public @interface WRPropAudioConnectVoipVmAudioConnectVoipVm {
    }
    /**
     * Sixteen members, offsets 0 to 15. A new MeetingSettingAudioVm constant must also be added
     * here for lint to accept it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MeetingSettingAudioVm_kDefaultMic,
            MeetingSettingAudioVm_kMicList,
            MeetingSettingAudioVm_kDefaultSpeaker,
            MeetingSettingAudioVm_kSpeakerList,
            MeetingSettingAudioVm_kOutputLevel,
            MeetingSettingAudioVm_kInputLevel,
            MeetingSettingAudioVm_kMicVolume,
            MeetingSettingAudioVm_kSpeakerVolume,
            MeetingSettingAudioVm_kMicButton,
            MeetingSettingAudioVm_kHoverMicListToolTips,
            MeetingSettingAudioVm_kSpeakerButton,
            MeetingSettingAudioVm_kMicVolumeStatus,
            MeetingSettingAudioVm_kHoverSpeakerListToolTips,
            MeetingSettingAudioVm_kUpdateSwitchList,
            MeetingSettingAudioVm_kAudioDenoiseIsSupport,
            MeetingSettingAudioVm_kAudioDenoiseState,
    })
    public @interface WRPropMeetingSettingAudioVmMeetingSettingAudioVm {
    }
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MicVm_kUserInfo
    })
    public @interface WRPropMicVmMicVm {
    }
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VoiceActivatedVm_kSmallView
    })
    public @interface WRPropVoiceActivatedVmVoiceActivatedVm {
    }
    /**
     * Three members, offsets 0 to 2 of the last block at 0x274E8. Continuing the 100-step pattern,
     * a further group would start at 0x2754C.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({InMeetingFloatMicVm_kSelfInfo,
            InMeetingFloatMicVm_kShowMediaNotAccessible,
            InMeetingFloatMicVm_kHideByCooperation,
    })
    public @interface WRPropInMeetingFloatMicVmInMeetingFloatMicVm {
    }
}
