/*
 * Collects the integer ids the record module uses for view model types, actions, property keys and
 * sharing choices, grouped by name prefix. Numbers repeat across groups: 1000 is both
 * Record_kActionClickCloudRecord and Prop_RecordIconVm_kShowPersonalCloudRecordNew. So a value
 * only means something together with the group it is passed in. The nested annotations are empty
 * and kept only in source, so they label int parameters for readers but the compiler checks no
 * value against them.
 */
package com.tencent.wemeet.module.record.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecordViewModelDefine {

    /**
     * View model type ids run from 1 to 17 without gaps; 0 is not assigned in this group, and a
     * new type needs an unused number.
     */
    public static final int kViewModelRecordIcon = 1;

    public static final int kViewModelCloudRecordShareValidPeriodSetting = 2;

    public static final int kViewModelCloudRecordShareSetting = 3;

    public static final int kViewModelRecordStatusBar = 4;

    public static final int kViewModelRecordMainButton = 5;

    public static final int kViewModelRecordMenu = 6;

    public static final int kViewModelHistoricalMeetingsCloudRecord = 7;

    public static final int kViewModelAutoRecordScheduleSetting = 8;

    public static final int kViewModelCloudRecordScheduleSetting = 9;

    public static final int kViewModelSettingTabsRecord = 10;

    public static final int kViewModelMeetingSettingRecord = 11;

    public static final int kViewModelRecordDetailSchedule = 12;

    public static final int kViewModelCloudRecordShare = 13;

    public static final int kViewModelRoomsCloudRecordMailInput = 14;

    public static final int kViewModelMeetingSettingRecordForMobile = 15;

    public static final int kViewModelTranscodeProgress = 16;

    public static final int kViewModelRecordSwitchMenu = 17;

    /**
     * Record_kClick is 0 while the other Record actions start at 1000, so these action ids share
     * the 1000 range with the RecordIconVm property keys.
     */
    public static final int Record_kClick = 0;
    public static final int Record_kActionClickCloudRecord = 1000;
    public static final int Record_kBooleanButtonClicked = 1001;

    public static final int Record_kActionHideTips = 1002;

    public static final int Record_kActionHideAllItemTips = 1003;
    public static final int Record_kActionRequestStartCloudRecord = 1004;

    /**
     * The three auto-record choices use 0 to 2, with 0 as the none case.
     */
    public static final int Record_kAutoRecordNone = 0;
    public static final int Record_kAutoLocalRecord = 1;
    public static final int Record_kAutoCloudRecord = 2;

    /**
     * Transfer flag for hybrid cloud recording: 0 for no transfer, 1 for transfer.
     */
    public static final int Record_kNoNeedToTransfer = 0;
    public static final int Record_kNeedToTransfer = 1;

    /**
     * Schedule-setting actions are grouped by hundreds: the 1100s for auto record, the 1200s for
     * cloud record, the 1300s for record detail and the 1400s for cloud record setting. The
     * matching Prop_ keys reuse the same hundreds.
     */
    public static final int AutoRecordScheduleSetting_kActionAutoRecordScheduleSettingViewInit = 1100;

    public static final int AutoRecordScheduleSetting_kActionAutoRecordClick = 1101;
    public static final int AutoRecordScheduleSetting_kActionAutoCloudRecordClick = 1102;
    public static final int AutoRecordScheduleSetting_kActionAutoLocalRecordClick = 1103;
    public static final int AutoRecordScheduleSetting_kActionMobileAutoRecordClick = 1104;

    public static final int CloudRecordScheduleSetting_kActionCloudRecordScheduleSettingViewInit = 1200;
    public static final int CloudRecordScheduleSetting_kActionHybridCloudRecordExportClick = 1201;

    /**
     * Record detail actions start at 1301, so 1300 is not an action here, though it is the value
     * of Prop_RecordDetailScheduleSetting_kAutoRecordItemPanelShow.
     */
    public static final int RecordDetailScheduleSetting_kActionRecordClick = 1301;
    public static final int RecordDetailScheduleSetting_kActionCloudRecordClick = 1302;
    public static final int RecordDetailScheduleSetting_kActionLocalRecordClick = 1303;

    public static final int CloudRecordSetting_kClickRecordAudio = 1401;

    public static final int CloudRecordSetting_kClickRecordTranscript = 1402;

    public static final int CloudRecordSetting_kClickRecordHostLock = 1403;

    /**
     * The values 1401 to 1404 are reused by the Prop_CloudRecordSettingVm keys, where 1401 is the
     * title key rather than an audio click, so the click ids and property keys must not be mixed.
     */
    public static final int CloudRecordSetting_kClickRecordLookAngle = 1404;

    /**
     * RecordIconVm property keys run from 1000 to 1006, each one distinct within the group.
     */
    public static final int Prop_RecordIconVm_kShowPersonalCloudRecordNew = 1000;
    public static final int Prop_RecordIconVm_kBooleanShowSwitchMenu = 1001;
    public static final int Prop_RecordIconVm_kMapUiData = 1002;
    public static final int Prop_RecordIconVm_kMenuItemText = 1003;
    public static final int Prop_RecordIconVm_kIconEnable = 1004;

    public static final int Prop_RecordIconVm_kShowBalloonTips = 1005;

    public static final int Prop_RecordIconVm_kShowMenuButton = 1006;

    /**
     * SettingTabsRecordVm keys restart at 1 and overlap the view model type ids 1 to 3.
     */
    public static final int Prop_SettingTabsRecordVm_kIconEnable = 1;

    public static final int Prop_SettingTabsRecordVm_kSelected = 2;

    public static final int Prop_SettingTabsRecordVm_kUiData = 3;

    public static final int Prop_AutoRecordScheduleSetting_kAutoRecordItemPanelShow = 1100;

    public static final int Prop_AutoRecordScheduleSetting_kAutoRecordUiUpdate = 1101;

    public static final int Prop_CloudRecordScheduleSetting_kHybridCloudRecordExportUiUpdate = 1200;

    public static final int Prop_RecordDetailScheduleSetting_kAutoRecordItemPanelShow = 1300;

    public static final int Prop_RecordDetailScheduleSetting_kAutoRecordUiUpdate = 1301;

    public static final int Prop_CloudRecordSettingVm_kUiData = 1400;

    public static final int Prop_CloudRecordSettingVm_kTitle = 1401;

    public static final int Prop_CloudRecordSettingVm_kRecordAudioSwitch = 1402;

    public static final int Prop_CloudRecordSettingVm_kTranscriptSwitch = 1403;

    public static final int Prop_CloudRecordSettingVm_kHostLockSwitch = 1404;

    /**
     * The two share action ids, 1 and 2.
     */
    public static final int CloudRecordShare_kActionShare = 1;

    public static final int CloudRecordShare_kActionDidFinishSharing = 2;

    /**
     * Share type values 1 to 4, 8 and 11 equal the sub-type values of the same names. The sub-type
     * values 5 to 7, 9 and 10 have no share type counterpart.
     */
    public static final int CloudRecordShare_kTypeQQ = 1;

    public static final int CloudRecordShare_kTypeWeChat = 2;

    public static final int CloudRecordShare_kTypeWeWork = 3;

    public static final int CloudRecordShare_kTypeTIM = 4;

    public static final int CloudRecordShare_kTypeWhatsApp = 8;

    public static final int CloudRecordShare_kTypeMore = 11;

    public static final int CloudRecordShare_kShareSubTypeQQ = 1;

    public static final int CloudRecordShare_kShareSubTypeWeChat = 2;

    public static final int CloudRecordShare_kShareSubTypeWeWork = 3;

    public static final int CloudRecordShare_kShareSubTypeTIM = 4;

    public static final int CloudRecordShare_kShareSubTypeCopyLink = 5;

    public static final int CloudRecordShare_kShareSubTypeInviteLink = 6;

    public static final int CloudRecordShare_kShareSubTypeWeChatMiniProgram = 7;

    public static final int CloudRecordShare_kShareSubTypeWhatsApp = 8;

    public static final int CloudRecordShare_kShareSubTypeWechatTimeLine = 10;

    /**
     * QQZone is 9 though it is declared after WechatTimeLine at 10, so declaration order does not
     * follow the numbers.
     */
    public static final int CloudRecordShare_kShareSubTypeQQZone = 9;

    public static final int CloudRecordShare_kShareSubTypeMore = 11;

    /**
     * Share states are numbered 1 to 3.
     */
    public static final int CloudRecordShare_kStateShareInfo = 1;

    public static final int CloudRecordShare_kStateQueryLoading = 2;

    public static final int CloudRecordShare_kStateQueryError = 3;

    /**
     * Share tool ids are 1, 2 and 4, leaving 3 unused in this group.
     */
    public static final int CloudRecordShare_kShareToolCopy = 1;

    public static final int CloudRecordShare_kShareToolSms = 2;

    public static final int CloudRecordShare_kShareToolEmail = 4;

    /**
     * Share channel ids are 1, 2, 4 and 8. kShareQRCode at 9 sits in the same run although its
     * name lacks the Channel part.
     */
    public static final int CloudRecordShare_kShareChannelWeChat = 1;

    public static final int CloudRecordShare_kShareChannelWeWork = 2;

    public static final int CloudRecordShare_kShareChannelQQ = 4;

    public static final int CloudRecordShare_kShareQRCode = 9;

    public static final int CloudRecordShare_kShareChannelWeChatTimeLine = 8;

    /**
     * Share-to targets number 1 to 8, then 10 and 11; 9 is not used here.
     */
    public static final int CloudRecordShare_kShareToApp = 1;

    public static final int CloudRecordShare_kCopyLink = 2;

    public static final int CloudRecordShare_kPstnInvite = 3;

    public static final int CloudRecordShare_kShareToSMS = 4;

    public static final int CloudRecordShare_kShareToEmail = 5;

    public static final int CloudRecordShare_kShareToCalendar = 6;

    public static final int CloudRecordShare_kShareToWhatsApp = 7;

    public static final int CloudRecordShare_kShareToOther = 8;
    public static final int CloudRecordShare_kShareToMRA = 10;
    public static final int CloudRecordShare_kShareInviteContacts = 11;

    /**
     * Each annotation's name matches one prefix group above, such as CloudRecordShareSubType for
     * the CloudRecordShare_kShareSubType constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordViewModelType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordAutoRecordSwitchType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordHybridCloudRecordTransferType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordSettingTabsRecordVm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AutoRecordScheduleSettingAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CloudRecordScheduleSettingAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordDetailScheduleSettingAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CloudRecordSettingAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropRecordIconVmRecordIconVm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropSettingTabsRecordVmSettingTabsRecordVm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropAutoRecordScheduleSettingAutoRecordScheduleSettingVM {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropCloudRecordScheduleSettingCloudRecordScheduleSettingVM {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropRecordDetailScheduleSettingRecordDetailScheduleSettingVM {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropCloudRecordSettingVmCloudRecordSettingVm {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CloudRecordShareAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CloudRecordShareType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CloudRecordShareSubType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CloudRecordShareState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CloudRecordShareShareAppTools {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CloudRecordShareShareAppChannels {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CloudRecordShareShareAppType {
    }
}
