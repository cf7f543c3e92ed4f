/*
 * Defines integer identifiers in named groups, where the part of each name before the underscore
 * marks the group. Each group usually takes its own block of 100 values, from 100000 up to 102400.
 * Every group is paired with a source-retained @IntDef annotation that lists that group's
 * constants, so lint can check at build time that an annotated int receives one of them. The
 * fields are static final compile-time constants, so Java copies their values into every class
 * that reads them, and a changed number only takes effect once those callers are recompiled.
 * Numbers are not unique across the class, so an int alone does not always reveal its group.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.settings;

import androidx.annotation.IntDef;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only constants and nested annotation types, with no methods and no instance state, so
 * nothing here runs at runtime beyond constant reads.
 */
public class RProp {
    /**
     * SettingGroup values run from 100100 to 100105, six in all. The block comes first in the
     * file, but numerically it follows the SettingNetworkDetectVm block at 100000.
     */
    public static final int SettingGroup_kSettingGroupPayInfo = 100100;
    public static final int SettingGroup_kSettingGroupNormalSetting = 100101;
    public static final int SettingGroup_kSettingGroupNetworkDetect = 100102;
    public static final int SettingGroup_kSettingGroupAiSetting = 100103;
    public static final int SettingGroup_kSettingGroupSetting = 100104;
    public static final int SettingGroup_kSettingGroupNetworkProxy = 100105;

    /**
     * The names are listed alphabetically rather than by value, and the order has no effect on
     * checking. A constant added to the block but left out of this list is rejected by lint
     * wherever this typedef is expected. SOURCE retention discards the annotation after
     * compilation, so it costs nothing at runtime and enforces nothing there.
     */
    @IntDef({
      RProp.SettingGroup_kSettingGroupAiSetting,
      RProp.SettingGroup_kSettingGroupNetworkDetect,
      RProp.SettingGroup_kSettingGroupNetworkProxy,
      RProp.SettingGroup_kSettingGroupNormalSetting,
      RProp.SettingGroup_kSettingGroupPayInfo,
      RProp.SettingGroup_kSettingGroupSetting
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSettingGroupSettingGroup {
    }

    /**
     * Sole member of its group and the base of the 100000 block. 100000 is also the highest
     * 6-digit number below every other block, so it sorts first if ids are ordered numerically.
     */
    public static final int SettingNetworkDetectVm_kUiData = 100000;

    @IntDef(RProp.SettingNetworkDetectVm_kUiData)
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSettingNetworkDetectVmSettingNetworkDetectVm {
    }

    /**
     * The VideoSettingsVm values run from 100200 to 100218, 19 consecutive numbers. Several of
     * these names recur in the AiSettingsVm and VirtualBgSettingsVm groups with other numbers. For
     * example, kDefaultCamera is 100200 here, 100314 there and 100401 in the third group, so a
     * same-named constant from another group is not interchangeable.
     */
    public static final int VideoSettingsVm_kDefaultCamera = 100200;

    public static final int VideoSettingsVm_kCameraList = 100201;

    public static final int VideoSettingsVm_kPreviewFrame = 100202;

    public static final int VideoSettingsVm_kPreviewFrameWithMediaFrame = 100203;

    /**
     * kMirrorHorizSwitch is 100204 here, 100319 in AiSettingsVm and 100408 in VirtualBgSettingsVm.
     * Code handling mirror state from more than one group needs each group's own constant.
     */
    public static final int VideoSettingsVm_kMirrorHorizSwitch = 100204;

    public static final int VideoSettingsVm_kVideoTileSetting = 100205;

    public static final int VideoSettingsVm_kVideoGalleryPositionSetting = 100206;

    public static final int VideoSettingsVm_kUpdateSwitchList = 100207;

    /**
     * The paired IsSupport and State constants take adjacent values here: 100208/100209 for low
     * light, 100210/100211 for denoise, 100212/100213 for gaze correction and 100214/100215 for
     * SR. In each pair the IsSupport value comes first.
     */
    public static final int VideoSettingsVm_kLowLightIsSupport = 100208;

    public static final int VideoSettingsVm_kLowLightState = 100209;

    public static final int VideoSettingsVm_kVideoDenoiseIsSupport = 100210;

    public static final int VideoSettingsVm_kVideoDenoiseState = 100211;

    public static final int VideoSettingsVm_kVideoGazeCorrectionIsSupport = 100212;

    public static final int VideoSettingsVm_kVideoGazeCorrectionState = 100213;

    public static final int VideoSettingsVm_kVideoSRIsSupport = 100214;

    public static final int VideoSettingsVm_kVideoSRState = 100215;

    public static final int VideoSettingsVm_kFaceBeautyIsSupport = 100216;

    /**
     * kFaceBeautyLevel is 100217 here but 100313 in AiSettingsVm. The offset from each block's
     * base differs (17 versus 13), so subtracting the base does not map one group onto the other.
     */
    public static final int VideoSettingsVm_kFaceBeautyLevel = 100217;

    /**
     * The last value of the block, 100218; the next free number inside the block is 100219.
     */
    public static final int VideoSettingsVm_kCenterStageSwitch = 100218;

    /**
     * 19 entries, one for each VideoSettingsVm constant above, so each value from 100200 to 100218
     * passes the lint check.
     */
    @IntDef({
      RProp.VideoSettingsVm_kCameraList,
      RProp.VideoSettingsVm_kCenterStageSwitch,
      RProp.VideoSettingsVm_kDefaultCamera,
      RProp.VideoSettingsVm_kFaceBeautyIsSupport,
      RProp.VideoSettingsVm_kFaceBeautyLevel,
      RProp.VideoSettingsVm_kLowLightIsSupport,
      RProp.VideoSettingsVm_kLowLightState,
      RProp.VideoSettingsVm_kMirrorHorizSwitch,
      RProp.VideoSettingsVm_kPreviewFrame,
      RProp.VideoSettingsVm_kPreviewFrameWithMediaFrame,
      RProp.VideoSettingsVm_kUpdateSwitchList,
      RProp.VideoSettingsVm_kVideoDenoiseIsSupport,
      RProp.VideoSettingsVm_kVideoDenoiseState,
      RProp.VideoSettingsVm_kVideoGalleryPositionSetting,
      RProp.VideoSettingsVm_kVideoGazeCorrectionIsSupport,
      RProp.VideoSettingsVm_kVideoGazeCorrectionState,
      RProp.VideoSettingsVm_kVideoSRIsSupport,
      RProp.VideoSettingsVm_kVideoSRState,
      RProp.VideoSettingsVm_kVideoTileSetting
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVideoSettingsVmVideoSettingsVm {
    }

    /**
     * The AiSettingsVm group uses the 100300 block and reaches up to 100336, making it the largest
     * group in the class. Many of its names repeat ones from the VideoSettingsVm group, but with
     * numbers in this block.
     */
    public static final int AiSettingsVm_kBackgroundBlurIsSupport = 100300;

    public static final int AiSettingsVm_kBackgroundBlurState = 100301;

    public static final int AiSettingsVm_kLowLightIsSupport = 100302;

    public static final int AiSettingsVm_kLowLightState = 100303;

    public static final int AiSettingsVm_kVideoDenoiseIsSupport = 100304;

    public static final int AiSettingsVm_kVideoDenoiseState = 100305;

    /**
     * The audio constants form IsSupport/State pairs at 100306/100307, 100308/100309 and
     * 100310/100311. In each pair the IsSupport value comes first.
     */
    public static final int AiSettingsVm_kAudioDenoiseIsSupport = 100306;

    public static final int AiSettingsVm_kAudioDenoiseState = 100307;

    public static final int AiSettingsVm_kAudioBWEIsSupport = 100308;

    public static final int AiSettingsVm_kAudioBWEState = 100309;

    public static final int AiSettingsVm_kAudioSmartIsSupport = 100310;

    public static final int AiSettingsVm_kAudioSmartState = 100311;

    public static final int AiSettingsVm_kFaceBeautyIsSupport = 100312;

    public static final int AiSettingsVm_kFaceBeautyLevel = 100313;

    public static final int AiSettingsVm_kDefaultCamera = 100314;

    public static final int AiSettingsVm_kPreviewFrame = 100315;

    public static final int AiSettingsVm_kPreviewFrameWithMediaFrame = 100316;

    /**
     * kUiData (100317) and kUiDataJoinMeeting (100318) are distinct ids, so handlers for one do
     * not receive the other.
     */
    public static final int AiSettingsVm_kUiData = 100317;

    public static final int AiSettingsVm_kUiDataJoinMeeting = 100318;

    public static final int AiSettingsVm_kMirrorHorizSwitch = 100319;

    public static final int AiSettingsVm_kShowMediaNotAccessible = 100320;

    public static final int AiSettingsVm_kFilterLevel = 100321;

    public static final int AiSettingsVm_kBeautyLevel = 100322;

    public static final int AiSettingsVm_kPendantLevel = 100323;

    public static final int AiSettingsVm_kPendantDownloadInfo = 100324;

    public static final int AiSettingsVm_kBeautyInfo = 100325;

    public static final int AiSettingsVm_kCameraFrontFlag = 100326;

    /**
     * kBeautyFilterTotalSwitch and its JoinMeeting counterpart are adjacent values, 100327 and
     * 100328.
     */
    public static final int AiSettingsVm_kBeautyFilterTotalSwitch = 100327;

    public static final int AiSettingsVm_kBeautyFilterTotalSwitchJoinMeeting = 100328;

    public static final int AiSettingsVm_kBeautyFilterIsLiteVersion = 100329;

    public static final int AiSettingsVm_kBeautyLiteInfo = 100330;

    public static final int AiSettingsVm_kBeautyIsUseDefault = 100331;

    public static final int AiSettingsVm_kCameraStateChangedInMultiWindow = 10332;

    public static final int AiSettingsVm_kBeautyIsImmersive = 100333;

    public static final int AiSettingsVm_kBeautyTabEnter = 100334;

    public static final int AiSettingsVm_kCenterStageSwitch = 100335;

    /**
     * kCenterStageSetting, at 100336, is the highest value of this group. kCenterStageSwitch sits
     * just below it at 100335 and is distinct from VideoSettingsVm_kCenterStageSwitch (100218).
     */
    public static final int AiSettingsVm_kCenterStageSetting = 100336;

    /**
     * Lint accepts exactly the values held by the 37 fields named here, listed alphabetically. The
     * check follows membership in this list, not any numeric range.
     */
    @IntDef({
      RProp.AiSettingsVm_kAudioBWEIsSupport,
      RProp.AiSettingsVm_kAudioBWEState,
      RProp.AiSettingsVm_kAudioDenoiseIsSupport,
      RProp.AiSettingsVm_kAudioDenoiseState,
      RProp.AiSettingsVm_kAudioSmartIsSupport,
      RProp.AiSettingsVm_kAudioSmartState,
      RProp.AiSettingsVm_kBackgroundBlurIsSupport,
      RProp.AiSettingsVm_kBackgroundBlurState,
      RProp.AiSettingsVm_kBeautyFilterIsLiteVersion,
      RProp.AiSettingsVm_kBeautyFilterTotalSwitch,
      RProp.AiSettingsVm_kBeautyFilterTotalSwitchJoinMeeting,
      RProp.AiSettingsVm_kBeautyInfo,
      RProp.AiSettingsVm_kBeautyIsImmersive,
      RProp.AiSettingsVm_kBeautyIsUseDefault,
      RProp.AiSettingsVm_kBeautyLevel,
      RProp.AiSettingsVm_kBeautyLiteInfo,
      RProp.AiSettingsVm_kBeautyTabEnter,
      RProp.AiSettingsVm_kCameraFrontFlag,
      RProp.AiSettingsVm_kCameraStateChangedInMultiWindow,
      RProp.AiSettingsVm_kCenterStageSetting,
      RProp.AiSettingsVm_kCenterStageSwitch,
      RProp.AiSettingsVm_kDefaultCamera,
      RProp.AiSettingsVm_kFaceBeautyIsSupport,
      RProp.AiSettingsVm_kFaceBeautyLevel,
      RProp.AiSettingsVm_kFilterLevel,
      RProp.AiSettingsVm_kLowLightIsSupport,
      RProp.AiSettingsVm_kLowLightState,
      RProp.AiSettingsVm_kMirrorHorizSwitch,
      RProp.AiSettingsVm_kPendantDownloadInfo,
      RProp.AiSettingsVm_kPendantLevel,
      RProp.AiSettingsVm_kPreviewFrame,
      RProp.AiSettingsVm_kPreviewFrameWithMediaFrame,
      RProp.AiSettingsVm_kShowMediaNotAccessible,
      RProp.AiSettingsVm_kUiData,
      RProp.AiSettingsVm_kUiDataJoinMeeting,
      RProp.AiSettingsVm_kVideoDenoiseIsSupport,
      RProp.AiSettingsVm_kVideoDenoiseState
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAiSettingsVmAiSettingsVm {
    }

    /**
     * The VirtualBgSettingsVm property ids take 100400 to 100423, 24 consecutive values.
     */
    public static final int VirtualBgSettingsVm_kBackgroundBlurIsSupport = 100400;

    public static final int VirtualBgSettingsVm_kDefaultCamera = 100401;

    public static final int VirtualBgSettingsVm_kPreviewFrame = 100402;

    public static final int VirtualBgSettingsVm_kPreviewFrameWithMediaFrame = 100403;

    public static final int VirtualBgSettingsVm_kBkgList = 100404;

    public static final int VirtualBgSettingsVm_kUpdatingBkgList = 100405;

    /**
     * kUploadbkg (100406) keeps its lowercase spelling; callers must reference it exactly as
     * written.
     */
    public static final int VirtualBgSettingsVm_kUploadbkg = 100406;

    public static final int VirtualBgSettingsVm_kUiData = 100407;

    public static final int VirtualBgSettingsVm_kMirrorHorizSwitch = 100408;

    public static final int VirtualBgSettingsVm_kMirrorHorizSwitchEnable = 100409;

    public static final int VirtualBgSettingsVm_kUpdateThumb = 100410;

    public static final int VirtualBgSettingsVm_kIsPicEnable = 100411;

    public static final int VirtualBgSettingsVm_kIsVideoEnable = 100412;

    public static final int VirtualBgSettingsVm_kIsFrontCamera = 100413;

    public static final int VirtualBgSettingsVm_kCameraList = 100414;

    /**
     * The chroma-key constants take 100415 to 100418: the switch, the tips visibility, the enable
     * flag and the operate visibility, in that order.
     */
    public static final int VirtualBgSettingsVm_kChromaKeySwitch = 100415;

    public static final int VirtualBgSettingsVm_kIsChromaKeyTipsVisible = 100416;

    public static final int VirtualBgSettingsVm_kIsChromaKeyEnable = 100417;

    public static final int VirtualBgSettingsVm_kChromaKeyOperateVisible = 100418;

    public static final int VirtualBgSettingsVm_kCurrentOpPanel = 100419;

    /**
     * 100420 here, 100329 for AiSettingsVm_kBeautyFilterIsLiteVersion: the same name in two groups
     * with different values.
     */
    public static final int VirtualBgSettingsVm_kBeautyFilterIsLiteVersion = 100420;

    public static final int VirtualBgSettingsVm_kIsVbgFunctionVisible = 100421;

    public static final int VirtualBgSettingsVm_kCameraStateChangedInMultiWindow = 100422;

    /**
     * kSegmentTabVisbleState keeps the name as spelled, and code must use that exact identifier.
     * At 100423 it is the last value of the block.
     */
    public static final int VirtualBgSettingsVm_kSegmentTabVisbleState = 100423;

    /**
     * 24 entries, matching the 24 fields of the 1004xx block, so every value from 100400 to 100423
     * passes this typedef.
     */
    @IntDef({
      RProp.VirtualBgSettingsVm_kBackgroundBlurIsSupport,
      RProp.VirtualBgSettingsVm_kBkgList,
      RProp.VirtualBgSettingsVm_kBeautyFilterIsLiteVersion,
      RProp.VirtualBgSettingsVm_kCameraList,
      RProp.VirtualBgSettingsVm_kCameraStateChangedInMultiWindow,
      RProp.VirtualBgSettingsVm_kChromaKeyOperateVisible,
      RProp.VirtualBgSettingsVm_kChromaKeySwitch,
      RProp.VirtualBgSettingsVm_kCurrentOpPanel,
      RProp.VirtualBgSettingsVm_kDefaultCamera,
      RProp.VirtualBgSettingsVm_kIsChromaKeyEnable,
      RProp.VirtualBgSettingsVm_kIsChromaKeyTipsVisible,
      RProp.VirtualBgSettingsVm_kIsFrontCamera,
      RProp.VirtualBgSettingsVm_kIsPicEnable,
      RProp.VirtualBgSettingsVm_kIsVbgFunctionVisible,
      RProp.VirtualBgSettingsVm_kIsVideoEnable,
      RProp.VirtualBgSettingsVm_kMirrorHorizSwitch,
      RProp.VirtualBgSettingsVm_kMirrorHorizSwitchEnable,
      RProp.VirtualBgSettingsVm_kPreviewFrame,
      RProp.VirtualBgSettingsVm_kPreviewFrameWithMediaFrame,
      RProp.VirtualBgSettingsVm_kSegmentTabVisbleState,
      RProp.VirtualBgSettingsVm_kUiData,
      RProp.VirtualBgSettingsVm_kUpdateThumb,
      RProp.VirtualBgSettingsVm_kUpdatingBkgList,
      RProp.VirtualBgSettingsVm_kUploadbkg
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVirtualBgSettingsVmVirtualBgSettingsVm {
    }

    /**
     * These share the VirtualBgSettingsVm_ prefix but sit in their own 100500 block with a
     * separate typedef. A value typed as a panel is therefore checked apart from the property ids
     * in 1004xx, and lint flags passing one kind where the other is annotated.
     */
    public static final int VirtualBgSettingsVm_kVbgPanel = 100500;

    public static final int VirtualBgSettingsVm_kFacebeautyPanel = 100501;

    public static final int VirtualBgSettingsVm_kFilterPanel = 100502;

    public static final int VirtualBgSettingsVm_kPendantPanel = 100503;

    /**
     * The four panel values, 100500 to 100503, are listed alphabetically. kVbgPanel is numerically
     * first but last in this list.
     */
    @IntDef({
      RProp.VirtualBgSettingsVm_kFacebeautyPanel,
      RProp.VirtualBgSettingsVm_kFilterPanel,
      RProp.VirtualBgSettingsVm_kPendantPanel,
      RProp.VirtualBgSettingsVm_kVbgPanel
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVirtualBgSettingsVmVirtualBgSettingsVmPanelType {
    }

    /**
     * The SettingVm group takes 100600 to 100606.
     */
    public static final int SettingVm_kUiData = 100600;

    public static final int SettingVm_kUiLoading = 100601;

    public static final int SettingVm_kUrlData = 100602;

    public static final int SettingVm_kClose = 100603;

    /**
     * SettingVm_kPayInfo is 100604 and MeetingSettingVm_kPayInfo is 101002. Both sit apart from
     * SettingGroup_kSettingGroupPayInfo (100100), which belongs to yet another typedef.
     */
    public static final int SettingVm_kPayInfo = 100604;

    public static final int SettingVm_kWndTitle = 100605;

    public static final int SettingVm_kWndIcon = 100606;

    /**
     * Seven entries, covering the whole 1006xx group.
     */
    @IntDef({
      RProp.SettingVm_kClose,
      RProp.SettingVm_kPayInfo,
      RProp.SettingVm_kUiData,
      RProp.SettingVm_kUiLoading,
      RProp.SettingVm_kUrlData,
      RProp.SettingVm_kWndIcon,
      RProp.SettingVm_kWndTitle
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSettingVmSettingVm {
    }

    /**
     * The ProxySettingVm group takes 100700 to 100714, 15 values. kUIData uses uppercase UI here,
     * while some other groups spell it kUiData.
     */
    public static final int ProxySettingVm_kUIData = 100700;

    public static final int ProxySettingVm_kProxyTypeEnabled = 100701;

    public static final int ProxySettingVm_kSelectedProxyTypeIndex = 100702;

    /**
     * The port, IP address, username and password change ids are consecutive, 100703 to 100706.
     */
    public static final int ProxySettingVm_kPortChange = 100703;

    public static final int ProxySettingVm_kIPAddressChange = 100704;

    public static final int ProxySettingVm_kUsernameChange = 100705;

    public static final int ProxySettingVm_kPasswordChange = 100706;

    public static final int ProxySettingVm_kProxyStatusTipsChange = 100707;

    public static final int ProxySettingVm_kOpenProxyStatusChange = 100708;

    public static final int ProxySettingVm_kOpenProxyActionChange = 100709;

    public static final int ProxySettingVm_kConfirmRestart = 100710;

    /**
     * kSelectedProxyModeIndex (100711) comes after kConfirmRestart (100710), so it does not sit
     * next to kSelectedProxyTypeIndex (100702).
     */
    public static final int ProxySettingVm_kSelectedProxyModeIndex = 100711;

    public static final int ProxySettingVm_kProxyModeChange = 100712;

    public static final int ProxySettingVm_kScopeChange = 100713;

    public static final int ProxySettingVm_kMobileProxyEnable = 100714;

    /**
     * 15 entries, one for each constant from 100700 to 100714.
     */
    @IntDef({
      RProp.ProxySettingVm_kConfirmRestart,
      RProp.ProxySettingVm_kIPAddressChange,
      RProp.ProxySettingVm_kMobileProxyEnable,
      RProp.ProxySettingVm_kOpenProxyActionChange,
      RProp.ProxySettingVm_kOpenProxyStatusChange,
      RProp.ProxySettingVm_kPasswordChange,
      RProp.ProxySettingVm_kPortChange,
      RProp.ProxySettingVm_kProxyModeChange,
      RProp.ProxySettingVm_kProxyStatusTipsChange,
      RProp.ProxySettingVm_kProxyTypeEnabled,
      RProp.ProxySettingVm_kScopeChange,
      RProp.ProxySettingVm_kSelectedProxyModeIndex,
      RProp.ProxySettingVm_kSelectedProxyTypeIndex,
      RProp.ProxySettingVm_kUIData,
      RProp.ProxySettingVm_kUsernameChange
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropProxySettingVmProxySettingVm {
    }

    /**
     * The three display-group values take 100800 to 100802. Their order in the file (security,
     * meeting, personal) differs from the alphabetical typedef order.
     */
    public static final int SettingDisplayGroup_kGroupSecuritySetting = 100800;

    public static final int SettingDisplayGroup_kGroupMeetingSetting = 100801;

    public static final int SettingDisplayGroup_kGroupPersonalSetting = 100802;

    @IntDef({
      RProp.SettingDisplayGroup_kGroupMeetingSetting,
      RProp.SettingDisplayGroup_kGroupPersonalSetting,
      RProp.SettingDisplayGroup_kGroupSecuritySetting
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSettingDisplayGroupSettingDisplayGroup {
    }

    /**
     * kTypeNone takes the block base 100900 rather than zero. No constant in this class equals 0,
     * so an int field still holding its default 0 matches none of these typedefs.
     */
    public static final int SettingItemType_kTypeNone = 100900;

    public static final int SettingItemType_kTypeSwitch = 100901;

    public static final int SettingItemType_kTypeContent = 100902;

    public static final int SettingItemType_kTypeLabel = 100903;

    /**
     * Four item-type values from 100900 to 100903, checked as one set.
     */
    @IntDef({
      RProp.SettingItemType_kTypeContent,
      RProp.SettingItemType_kTypeLabel,
      RProp.SettingItemType_kTypeNone,
      RProp.SettingItemType_kTypeSwitch
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSettingItemTypeSettingItemType {
    }

    /**
     * The MeetingSettingVm group takes 101000 to 101008. Its first three values equal the
     * InmeetingGlobalWaterMarkVm constants, so 101000 can mean either kTitle here or
     * kShowWaterMark there, depending on the group the caller works with.
     */
    public static final int MeetingSettingVm_kTitle = 101000;

    public static final int MeetingSettingVm_kMeetingSettings = 101001;

    public static final int MeetingSettingVm_kPayInfo = 101002;

    public static final int MeetingSettingVm_kKillProcess = 101003;

    public static final int MeetingSettingVm_kUIData = 101004;

    public static final int MeetingSettingVm_kLanguageChange = 101005;

    /**
     * The same name in SettingForMobileVm has the value 101103, not 101006.
     */
    public static final int MeetingSettingVm_kShowRecordNewMsgTipTypeSelectView = 101006;

    public static final int MeetingSettingVm_kSkipToSystemPushSetting = 101007;

    public static final int MeetingSettingVm_kShowNotificationAlert = 101008;

    /**
     * Nine entries covering 101000 to 101008. Because the watermark ids share three of these
     * numbers, a watermark constant passed where this typedef is expected carries a value found in
     * this list.
     */
    @IntDef({
      RProp.MeetingSettingVm_kKillProcess,
      RProp.MeetingSettingVm_kLanguageChange,
      RProp.MeetingSettingVm_kMeetingSettings,
      RProp.MeetingSettingVm_kPayInfo,
      RProp.MeetingSettingVm_kShowNotificationAlert,
      RProp.MeetingSettingVm_kShowRecordNewMsgTipTypeSelectView,
      RProp.MeetingSettingVm_kSkipToSystemPushSetting,
      RProp.MeetingSettingVm_kTitle,
      RProp.MeetingSettingVm_kUIData
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingSettingVmMeetingSettingVm {
    }

    /**
     * The SettingForMobileVm group takes 101100 to 101106.
     */
    public static final int SettingForMobileVm_kUIData = 101100;

    public static final int SettingForMobileVm_kCloseChatAuthoritySelectView = 101101;

    public static final int SettingForMobileVm_kShowRecordAuthoritySelectView = 101102;

    public static final int SettingForMobileVm_kShowRecordNewMsgTipTypeSelectView = 101103;

    public static final int SettingForMobileVm_kUploadPermissionPush = 101104;

    /**
     * kMembershipMenuList is 101105 here and 101206 in PersonalMeetingSettingVm.
     */
    public static final int SettingForMobileVm_kMembershipMenuList = 101105;

    public static final int SettingForMobileVm_kShowCameraPermissionRequestDialog = 101106;

    /**
     * Seven entries, one for each constant from 101100 to 101106.
     */
    @IntDef({
      RProp.SettingForMobileVm_kCloseChatAuthoritySelectView,
      RProp.SettingForMobileVm_kMembershipMenuList,
      RProp.SettingForMobileVm_kShowCameraPermissionRequestDialog,
      RProp.SettingForMobileVm_kShowRecordAuthoritySelectView,
      RProp.SettingForMobileVm_kShowRecordNewMsgTipTypeSelectView,
      RProp.SettingForMobileVm_kUIData,
      RProp.SettingForMobileVm_kUploadPermissionPush
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSettingForMobileVmSettingForMobileVm {
    }

    /**
     * The PersonalMeetingSettingVm group takes 101200 to 101220, 21 consecutive values.
     */
    public static final int PersonalMeetingSettingVm_kUserInfo = 101200;

    public static final int PersonalMeetingSettingVm_kUiData = 101201;

    public static final int PersonalMeetingSettingVm_kUiMuteOnJoinUiData = 101202;

    public static final int PersonalMeetingSettingVm_kUiSwitch = 101203;

    public static final int PersonalMeetingSettingVm_kWatermarkVisible = 101204;

    public static final int PersonalMeetingSettingVm_kMembershipVisible = 101205;

    public static final int PersonalMeetingSettingVm_kMembershipMenuList = 101206;

    /**
     * The identifier is spelled kMeetingPasswordLetterEnbale; references must use that exact
     * spelling.
     */
    public static final int PersonalMeetingSettingVm_kMeetingPasswordLetterEnbale = 101207;

    /**
     * The appoint-host constants occupy 101208 to 101215 without interruption. Visibility ids come
     * first, then the list and its text, the item data and the external count.
     */
    public static final int PersonalMeetingSettingVm_kAppointHostVisible = 101208;

    public static final int PersonalMeetingSettingVm_kAppointHostByExternalVisible = 101209;

    public static final int PersonalMeetingSettingVm_kAppointedHostVisible = 101210;

    public static final int PersonalMeetingSettingVm_kAppointedHostByExternalVisible = 101211;

    public static final int PersonalMeetingSettingVm_kAppointedHostList = 101212;

    public static final int PersonalMeetingSettingVm_kAppointedHostListText = 101213;

    public static final int PersonalMeetingSettingVm_kAppointHostItemData = 101214;

    public static final int PersonalMeetingSettingVm_kAppointedHostCountByExternal = 101215;

    public static final int PersonalMeetingSettingVm_kStartRouterToSelectMember = 101216;

    public static final int PersonalMeetingSettingVm_kAuthData = 101217;

    public static final int PersonalMeetingSettingVm_kWatermarkSettingBtnVisible = 101218;

    public static final int PersonalMeetingSettingVm_kUpdateMuteOnJoinSettings = 101219;

    /**
     * The same name in QuickMeetingSettingVm is 101304; the two are distinct ids.
     */
    public static final int PersonalMeetingSettingVm_kCopyPersonalMeetingId = 101220;

    /**
     * 21 entries, matching the constants from 101200 to 101220.
     */
    @IntDef({
      RProp.PersonalMeetingSettingVm_kAppointHostByExternalVisible,
      RProp.PersonalMeetingSettingVm_kAppointHostItemData,
      RProp.PersonalMeetingSettingVm_kAppointHostVisible,
      RProp.PersonalMeetingSettingVm_kAppointedHostByExternalVisible,
      RProp.PersonalMeetingSettingVm_kAppointedHostCountByExternal,
      RProp.PersonalMeetingSettingVm_kAppointedHostList,
      RProp.PersonalMeetingSettingVm_kAppointedHostListText,
      RProp.PersonalMeetingSettingVm_kAppointedHostVisible,
      RProp.PersonalMeetingSettingVm_kAuthData,
      RProp.PersonalMeetingSettingVm_kCopyPersonalMeetingId,
      RProp.PersonalMeetingSettingVm_kMeetingPasswordLetterEnbale,
      RProp.PersonalMeetingSettingVm_kMembershipMenuList,
      RProp.PersonalMeetingSettingVm_kMembershipVisible,
      RProp.PersonalMeetingSettingVm_kStartRouterToSelectMember,
      RProp.PersonalMeetingSettingVm_kUiData,
      RProp.PersonalMeetingSettingVm_kUiMuteOnJoinUiData,
      RProp.PersonalMeetingSettingVm_kUiSwitch,
      RProp.PersonalMeetingSettingVm_kUpdateMuteOnJoinSettings,
      RProp.PersonalMeetingSettingVm_kUserInfo,
      RProp.PersonalMeetingSettingVm_kWatermarkSettingBtnVisible,
      RProp.PersonalMeetingSettingVm_kWatermarkVisible
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPersonalMeetingSettingVmPersonalMeetingSettingVm {
    }

    /**
     * The QuickMeetingSettingVm group takes 101300 to 101304. kUserInfo is its base value, as in
     * PersonalMeetingSettingVm (101200).
     */
    public static final int QuickMeetingSettingVm_kUserInfo = 101300;

    public static final int QuickMeetingSettingVm_kUiSwitch = 101301;

    public static final int QuickMeetingSettingVm_kUiData = 101302;

    public static final int QuickMeetingSettingVm_kActionResult = 101303;

    public static final int QuickMeetingSettingVm_kCopyPersonalMeetingId = 101304;

    /**
     * Five entries, covering 101300 to 101304.
     */
    @IntDef({
      RProp.QuickMeetingSettingVm_kActionResult,
      RProp.QuickMeetingSettingVm_kCopyPersonalMeetingId,
      RProp.QuickMeetingSettingVm_kUiData,
      RProp.QuickMeetingSettingVm_kUiSwitch,
      RProp.QuickMeetingSettingVm_kUserInfo
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropQuickMeetingSettingVmQuickMeetingSettingVm {
    }

    /**
     * QualityMonitorDisplayVm_kUiData is the base 101400. The six values after it (101401 to
     * 101406) carry per-area suffixes: Cpu, Memory, Network, Audio, Video and Screenshare.
     */
    public static final int QualityMonitorDisplayVm_kUiData = 101400;

    public static final int QualityMonitorDisplayVm_kUiDataCpu = 101401;

    public static final int QualityMonitorDisplayVm_kUiDataMemory = 101402;

    public static final int QualityMonitorDisplayVm_kUiDataNetwork = 101403;

    public static final int QualityMonitorDisplayVm_kUiDataAudio = 101404;

    public static final int QualityMonitorDisplayVm_kUiDataVideo = 101405;

    public static final int QualityMonitorDisplayVm_kUiDataScreenshare = 101406;

    /**
     * Seven entries, covering the whole 1014xx group.
     */
    @IntDef({
      RProp.QualityMonitorDisplayVm_kUiData,
      RProp.QualityMonitorDisplayVm_kUiDataAudio,
      RProp.QualityMonitorDisplayVm_kUiDataCpu,
      RProp.QualityMonitorDisplayVm_kUiDataMemory,
      RProp.QualityMonitorDisplayVm_kUiDataNetwork,
      RProp.QualityMonitorDisplayVm_kUiDataScreenshare,
      RProp.QualityMonitorDisplayVm_kUiDataVideo
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropQualityMonitorDisplayVmQualityMonitorDisplayVm {
    }

    /**
     * The QualityMonitorChartVm group takes 101500 to 101502.
     */
    public static final int QualityMonitorChartVm_kChartData = 101500;

    public static final int QualityMonitorChartVm_kChartWebViewUrl = 101501;

    public static final int QualityMonitorChartVm_kChartUIData = 101502;

    /**
     * All three chart ids, checked together.
     */
    @IntDef({
      RProp.QualityMonitorChartVm_kChartData,
      RProp.QualityMonitorChartVm_kChartUIData,
      RProp.QualityMonitorChartVm_kChartWebViewUrl
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropQualityMonitorChartVmQualityMonitorChartVm {
    }

    /**
     * The QualityMonitorNetworkDetectVm group takes 101600 to 101602.
     */
    public static final int QualityMonitorNetworkDetectVm_kUiData = 101600;

    public static final int QualityMonitorNetworkDetectVm_kDetectResultList = 101601;

    public static final int QualityMonitorNetworkDetectVm_kCopyContent = 101602;

    /**
     * Three entries, covering 101600 to 101602.
     */
    @IntDef({
      RProp.QualityMonitorNetworkDetectVm_kCopyContent,
      RProp.QualityMonitorNetworkDetectVm_kDetectResultList,
      RProp.QualityMonitorNetworkDetectVm_kUiData
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropQualityMonitorNetworkDetectVmQualityMonitorNetworkDetectVm {
    }

    /**
     * The NetworkDetectorVm group takes 101700 to 101703. The file order (UI update, UI init,
     * result, start) is the numeric order, not the alphabetical order of the typedef.
     */
    public static final int NetworkDetectorVm_kNetworkDetectingUIUpdate = 101700;

    public static final int NetworkDetectorVm_kNetworkDetectUIInit = 101701;

    public static final int NetworkDetectorVm_kNetworkDetectResult = 101702;

    public static final int NetworkDetectorVm_kNetworkDetectStart = 101703;

    /**
     * Four entries, one for each NetworkDetectorVm constant.
     */
    @IntDef({
      RProp.NetworkDetectorVm_kNetworkDetectResult,
      RProp.NetworkDetectorVm_kNetworkDetectStart,
      RProp.NetworkDetectorVm_kNetworkDetectUIInit,
      RProp.NetworkDetectorVm_kNetworkDetectingUIUpdate
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropNetworkDetectorVmNetworkDetectorVm {
    }

    /**
     * The MeetingSettingSyncCalendarVm group takes 101800 to 101808.
     */
    public static final int MeetingSettingSyncCalendarVm_kTitle = 101800;

    public static final int MeetingSettingSyncCalendarVm_kSwitchTitle = 101801;

    public static final int MeetingSettingSyncCalendarVm_kReadCalendarTitle = 101802;

    public static final int MeetingSettingSyncCalendarVm_kWriteCalendarTitle = 101803;

    /**
     * The read and write list ids follow their title ids, at 101804/101805 after 101802/101803.
     */
    public static final int MeetingSettingSyncCalendarVm_kReadCalendarList = 101804;

    public static final int MeetingSettingSyncCalendarVm_kWriteCalendarList = 101805;

    public static final int MeetingSettingSyncCalendarVm_kSwitchStatus = 101806;

    public static final int MeetingSettingSyncCalendarVm_kShowFunctionUpdateHint = 101807;

    public static final int MeetingSettingSyncCalendarVm_kLocalCalendarAccessMap = 101808;

    /**
     * Nine entries, covering 101800 to 101808.
     */
    @IntDef({
      RProp.MeetingSettingSyncCalendarVm_kLocalCalendarAccessMap,
      RProp.MeetingSettingSyncCalendarVm_kReadCalendarList,
      RProp.MeetingSettingSyncCalendarVm_kReadCalendarTitle,
      RProp.MeetingSettingSyncCalendarVm_kShowFunctionUpdateHint,
      RProp.MeetingSettingSyncCalendarVm_kSwitchStatus,
      RProp.MeetingSettingSyncCalendarVm_kSwitchTitle,
      RProp.MeetingSettingSyncCalendarVm_kTitle,
      RProp.MeetingSettingSyncCalendarVm_kWriteCalendarList,
      RProp.MeetingSettingSyncCalendarVm_kWriteCalendarTitle
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingSettingSyncCalendarVmMeetingSettingSyncCalendarVm {
    }

    /**
     * The MeetingSettingScheduleSettingVm group takes 102000 to 102005. Its names kMeetingItem,
     * kTemplateMeetingInfo, kQuestionnaireRequiredCheck, kQuestionnaireEnable and
     * kWaitingRoomCheck recur in the next two groups with other values.
     */
    public static final int MeetingSettingScheduleSettingVm_kUiData = 102000;

    public static final int MeetingSettingScheduleSettingVm_kMeetingItem = 102001;

    public static final int MeetingSettingScheduleSettingVm_kWaitingRoomCheck = 102002;

    public static final int MeetingSettingScheduleSettingVm_kTemplateMeetingInfo = 102003;

    /**
     * This is offset 4 from its base (102004). The QuestionnaireScheduleSettingVm constant of the
     * same name is offset 3 (102103), so adding 100 to this value does not yield that constant.
     */
    public static final int MeetingSettingScheduleSettingVm_kQuestionnaireRequiredCheck = 102004;

    public static final int MeetingSettingScheduleSettingVm_kQuestionnaireEnable = 102005;

    /**
     * Six entries, covering 102000 to 102005.
     */
    @IntDef({
      RProp.MeetingSettingScheduleSettingVm_kMeetingItem,
      RProp.MeetingSettingScheduleSettingVm_kQuestionnaireEnable,
      RProp.MeetingSettingScheduleSettingVm_kQuestionnaireRequiredCheck,
      RProp.MeetingSettingScheduleSettingVm_kTemplateMeetingInfo,
      RProp.MeetingSettingScheduleSettingVm_kUiData,
      RProp.MeetingSettingScheduleSettingVm_kWaitingRoomCheck
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMeetingSettingScheduleSettingVmMeetingSettingScheduleSettingVm {
    }

    /**
     * The QuestionnaireScheduleSettingVm group takes 102100 to 102104. It keeps the schedule
     * group's order without a kWaitingRoomCheck, so the entries after kMeetingItem sit one lower
     * relative to their base.
     */
    public static final int QuestionnaireScheduleSettingVm_kUiData = 102100;

    public static final int QuestionnaireScheduleSettingVm_kMeetingItem = 102101;

    public static final int QuestionnaireScheduleSettingVm_kTemplateMeetingInfo = 102102;

    public static final int QuestionnaireScheduleSettingVm_kQuestionnaireRequiredCheck = 102103;

    public static final int QuestionnaireScheduleSettingVm_kQuestionnaireEnable = 102104;

    /**
     * Five entries, covering the whole 1021xx group.
     */
    @IntDef({
      RProp.QuestionnaireScheduleSettingVm_kMeetingItem,
      RProp.QuestionnaireScheduleSettingVm_kQuestionnaireEnable,
      RProp.QuestionnaireScheduleSettingVm_kQuestionnaireRequiredCheck,
      RProp.QuestionnaireScheduleSettingVm_kTemplateMeetingInfo,
      RProp.QuestionnaireScheduleSettingVm_kUiData
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropQuestionnaireScheduleSettingVmQuestionnaireScheduleSettingVm {
    }

    /**
     * The WaitingRoomScheduleSettingVm group takes 102200 to 102203. Here kWaitingRoomCheck and
     * kTemplateMeetingInfo keep the same offsets (2 and 3) that they have in the 1020xx group.
     */
    public static final int WaitingRoomScheduleSettingVm_kUiData = 102200;

    public static final int WaitingRoomScheduleSettingVm_kMeetingItem = 102201;

    public static final int WaitingRoomScheduleSettingVm_kWaitingRoomCheck = 102202;

    public static final int WaitingRoomScheduleSettingVm_kTemplateMeetingInfo = 102203;

    /**
     * Four entries, one for each constant of the 1022xx group.
     */
    @IntDef({
      RProp.WaitingRoomScheduleSettingVm_kMeetingItem,
      RProp.WaitingRoomScheduleSettingVm_kTemplateMeetingInfo,
      RProp.WaitingRoomScheduleSettingVm_kUiData,
      RProp.WaitingRoomScheduleSettingVm_kWaitingRoomCheck
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropWaitingRoomScheduleSettingVmWaitingRoomScheduleSettingVm {
    }

    /**
     * The only member of the 102300 block.
     */
    public static final int SettingNetworkProxyVm_kUiData = 102300;

    /**
     * A one-value typedef, as with SettingNetworkDetectVm_kUiData.
     */
    @IntDef(RProp.SettingNetworkProxyVm_kUiData)
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropSettingNetworkProxyVmSettingNetworkProxyVm {
    }

    /**
     * 101000 to 101002 are the same numbers as MeetingSettingVm_kTitle, kMeetingSettings and
     * kPayInfo. A Java switch with case labels from both groups would not compile because of the
     * duplicate labels, and an == test cannot tell them apart.
     */
    public static final int InmeetingGlobalWaterMarkVm_kShowWaterMark = 101000;

    public static final int InmeetingGlobalWaterMarkVm_kWatermarkSize = 101001;

    public static final int InmeetingGlobalWaterMarkVm_kIsImmersiveMode = 101002;

    /**
     * Three entries. Since the values overlap MeetingSettingVm, these ids should be handled only
     * by code that already knows which group it is dealing with.
     */
    @IntDef({
      RProp.InmeetingGlobalWaterMarkVm_kIsImmersiveMode,
      RProp.InmeetingGlobalWaterMarkVm_kShowWaterMark,
      RProp.InmeetingGlobalWaterMarkVm_kWatermarkSize
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropInmeetingGlobalWaterMarkVmInmeetingGlobalWaterMarkVm {
    }

    /**
     * The CalendarSettingGuideVm group takes 102400 to 102402, the highest block in the class.
     */
    public static final int CalendarSettingGuideVm_kUiData = 102400;

    public static final int CalendarSettingGuideVm_kPermissionRequest = 102401;

    public static final int CalendarSettingGuideVm_kDismiss = 102402;

    /**
     * Three entries, covering the whole 1024xx group.
     */
    @IntDef({
      RProp.CalendarSettingGuideVm_kDismiss,
      RProp.CalendarSettingGuideVm_kPermissionRequest,
      RProp.CalendarSettingGuideVm_kUiData
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropCalendarSettingGuideVmCalendarSettingGuideVm {
    }
}
