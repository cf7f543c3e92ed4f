/*
 * Int codes for the recording screens, grouped by use. The groups cover record type and state,
 * settings actions, who may record locally, record-menu and switch-menu actions and items, and
 * status-bar placement, icon and button kinds. Further groups cover main-button kinds,
 * cloud-record load state, share-password display mode and notification position. Each group is a
 * set of static int constants with a SOURCE-retention @IntDef that lint uses to check annotated
 * ints; the annotations leave nothing at run time. Most groups start at 0, a few at -1 or 1, so
 * the same number means different things in different groups and only the annotation ties a value
 * to its set.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.record;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {

    //  录制公共VM
    @IntDef({RecordOperate_kLocal, RecordOperate_kCloud})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordOperateRecordType {
    }

    /**
     * Local is 0 and cloud is 1, so a zero-initialised record type reads as local.
     */
    public static final int RecordOperate_kLocal = 0;
    public static final int RecordOperate_kCloud = 1;

    @IntDef({RecordOperate_kRecordStateNone, RecordOperate_kRecordStateStopped, RecordOperate_kRecordStateStarting,
        RecordOperate_kRecordStateRunning, RecordOperate_kRecordStatePaused})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordOperateRecordStateType {
    }

    /**
     * -1 gives "no state" its own value below Stopped (0). The live states then run 1 Starting, 2
     * Running, 3 Paused.
     */
    public static final int RecordOperate_kRecordStateNone = -1;
    public static final int RecordOperate_kRecordStateStopped = 0;
    public static final int RecordOperate_kRecordStateStarting = 1;
    public static final int RecordOperate_kRecordStateRunning = 2;
    public static final int RecordOperate_kRecordStatePaused = 3;

    /**
     * 会议录制设置的VM Action
     */
    @IntDef({MeetingSettingRecord_kClickMenuItem, MeetingSettingRecord_kUpdateRecordFilePath,
        MeetingSettingRecord_kUpdateRecordOnSideVideoSetting, MeetingSettingRecord_kUpdateRecordAudioFileSetting,
        MeetingSettingRecord_kUpdateRecordkeepTempFileSetting, MeetingSettingRecord_kOpenRecordFilePath,
        MeetingSettingRecord_kQueryCloudStorage, MeetingSettingRecord_kOpenCloudManagerUrl,
        MeetingSettingRecord_kClickEditUpdateRecordFilePath, MeetingSettingRecord_kActionHistoricalMeetings,
        MeetingSettingRecord_kClickRecordAudio, MeetingSettingRecord_kClickRecordTranscript, MeetingSettingRecord_kClickRecordLookAngle})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMeetingSettingRecordAction {
    }

    /**
     * Settings action codes run from 0 to 12 without gaps, one per action.
     */
    public static final int MeetingSettingRecord_kClickMenuItem = 0;//选择菜单项，是否需要关闭菜单

    public static final int MeetingSettingRecord_kUpdateRecordFilePath = 1;//录制路径数据变化，通知setting更新录制路径开关

    public static final int MeetingSettingRecord_kUpdateRecordOnSideVideoSetting = 2;//是否录制同车道视频

    public static final int MeetingSettingRecord_kUpdateRecordAudioFileSetting = 3;//是否录制音频

    public static final int MeetingSettingRecord_kUpdateRecordkeepTempFileSetting = 4;//是否保留录制临时文件

    public static final int MeetingSettingRecord_kOpenRecordFilePath = 5;//开启调用打开本地路径

    public static final int MeetingSettingRecord_kQueryCloudStorage = 6;//拉取云录制鉴权，设置页要鉴权

    public static final int MeetingSettingRecord_kOpenCloudManagerUrl = 7;//打开云存储UrL

    public static final int MeetingSettingRecord_kClickEditUpdateRecordFilePath = 8;//更新录制文件路径

    public static final int MeetingSettingRecord_kActionHistoricalMeetings = 9;//更新历史会议录制

    public static final int MeetingSettingRecord_kClickRecordAudio = 10;//开启音频路径开关

    public static final int MeetingSettingRecord_kClickRecordTranscript = 11;//开启转写路径开关

    public static final int MeetingSettingRecord_kClickRecordLookAngle = 12;//查看录制机位


    //    本地录制设置的VM cmd
    @IntDef({kAllowRecordOnlyHostType, kLocalRecordAllMemberType, kLocalRecordPartMemberType})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAllowRecordType {
    }

    /**
     * Host-only is 0, so a zero-initialised int field reads as host-only recording.
     */
    public static final int kAllowRecordOnlyHostType = 0;//主持人允许录制
    public static final int kLocalRecordAllMemberType = 1;// 全员可录制
    public static final int kLocalRecordPartMemberType = 2;// 允许成员录制


    /**
     * 录制菜单Action
     */
    @IntDef({RecordMenu_kNone, RecordMenu_kMenu, RecordMenu_kRecordPermission, RecordMenu_kRecordSetting})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuAction {
    }

    /**
     * None and Menu are both 0, so no code can tell them apart by value, and a Java switch can
     * carry only one of them as a case label.
     */
    public static final int RecordMenu_kNone = 0;//不存在的类型
    public static final int RecordMenu_kMenu = 0;//菜单
    public static final int RecordMenu_kRecordPermission = 1;//录制权限
    public static final int RecordMenu_kRecordSetting = 2;//录制设置

    /**
     * 录制菜单ItemType
     */
    @IntDef({RecordMenu_kMenuItemClick, RecordMenu_kMenuItemStartLocalRecord, RecordMenu_kMenuItemStartCloudRecord,
        RecordMenu_kMenuItemPauseRecord, RecordMenu_kMenuItemResumeRecord, RecordMenu_kMenuItemStopRecord,
        RecordMenu_kMenuItemOnlyHostRecord, RecordMenu_kMenuItemAllowAllRecord, RecordMenu_kMenuItemAllowSomeoneRecord,
        RecordMenu_kMenuItemCloudVoiceToText})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuMenuItem {
    }

    /**
     * Item 0 is the click on the menu itself. Items 1 to 9 fall into groups: start (1, 2), pause,
     * resume and stop (3 to 5), recording permission (6 to 8) and voice-to-text (9).
     */
    public static final int RecordMenu_kMenuItemClick = 0;//点击录制菜单

    public static final int RecordMenu_kMenuItemStartLocalRecord = 1;//本地录制
    public static final int RecordMenu_kMenuItemStartCloudRecord = 2;//云录制

    public static final int RecordMenu_kMenuItemPauseRecord = 3;//暂停录制
    public static final int RecordMenu_kMenuItemResumeRecord = 4;//继续录制
    public static final int RecordMenu_kMenuItemStopRecord = 5;//结束录制

    public static final int RecordMenu_kMenuItemOnlyHostRecord = 6;//主持人允许录制
    public static final int RecordMenu_kMenuItemAllowAllRecord = 7;//允许全体人员录制
    public static final int RecordMenu_kMenuItemAllowSomeoneRecord = 8;//允许指定成员录制

    public static final int RecordMenu_kMenuItemCloudVoiceToText = 9;//开启云录制语音转文字


    /**
     * 录制菜单TitleType
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuTitleType {
    }

    public static final int RecordMenu_kmenuItemtitle = 0;//menuItem title

    /**
     * 录制菜单类型
     */
    @IntDef({RecordMenu_kTopSubMenu})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMenuMenuType {
    }

    /**
     * The only menu type value is 1, not 0, so a zero-initialised field does not hold it.
     */
    public static final int RecordMenu_kTopSubMenu = 1;//顶层菜单

    /**
     * 录制菜单录制权限类型
     */
    @IntDef({RecordMenu_kMenuItemClick})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordSwitchMenuMenuItem {
    }


    @IntDef({RecordSwitchMenu_kMenuItemClick, RecordSwitchMenu_kMenuItemCloudRecord,
        RecordSwitchMenu_kMenuItemLocateRecord})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordSwitchMenuAction {
    }

    /**
     * Click and cloud record share 0 and local record is 1, so a value of 0 in this group does not
     * by itself say whether it came from the click or from the cloud item.
     */
    public static final int RecordSwitchMenu_kMenuItemClick = 0;//点击录制权限
    public static final int RecordSwitchMenu_kMenuItemCloudRecord = 0;//云录制
    public static final int RecordSwitchMenu_kMenuItemLocateRecord = 1;//本地录制


    /**
     * 录制状态栏类型
     */
    @IntDef({RecordStatusBar_kInWindow, RecordStatusBar_kScreenShareToolBar, RecordStatusBar_kScreenShareBangBar})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordStatusBarBarType {
    }

    /**
     * Both screen-share bar kinds are nonzero, so a comparison against 0 separates the in-window
     * bar from either share bar.
     */
    public static final int RecordStatusBar_kInWindow = 0;//窗口
    public static final int RecordStatusBar_kScreenShareToolBar = 1;//屏幕共享工具栏
    public static final int RecordStatusBar_kScreenShareBangBar = 2;//屏幕共享刘海栏

    @IntDef({RecordStatusBar_kIconTypeStopped, RecordStatusBar_kIconTypePaused, RecordStatusBar_kIconTypeStarting,
        RecordStatusBar_kIconTypeCloudRecording, RecordStatusBar_kIconTypeLocalRecording})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordStatusBarRecordIconType {
    }

    /**
     * Icon kinds split recording in progress by target (3 cloud, 4 local), while starting (2) is
     * one kind for both targets.
     */
    public static final int RecordStatusBar_kIconTypeStopped = 0;//停止录制
    public static final int RecordStatusBar_kIconTypePaused = 1;//暂停录制
    public static final int RecordStatusBar_kIconTypeStarting = 2;//启动本地，云录制
    public static final int RecordStatusBar_kIconTypeCloudRecording = 3;//云录制中
    public static final int RecordStatusBar_kIconTypeLocalRecording = 4;//本地录制中


    @IntDef({RecordStatusBar_kButtonTypeHidden, RecordStatusBar_kButtonTypeStart, RecordStatusBar_kButtonTypePause,
        RecordStatusBar_kButtonTypeStop})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordStatusBarButtonType {
    }

    /**
     * Status-bar buttons use Pause at 2, while the main-button group below uses Resume at 2. Both
     * groups share 0 Hidden, 1 Start and 3 Stop, so only the value 2 differs by group.
     */
    public static final int RecordStatusBar_kButtonTypeHidden = 0;//不显示button
    public static final int RecordStatusBar_kButtonTypeStart = 1;//开始录制
    public static final int RecordStatusBar_kButtonTypePause = 2;//暂停录制
    public static final int RecordStatusBar_kButtonTypeStop = 3;//结束录制

    @IntDef({RecordMainButton_kButtonTypeHidden, RecordMainButton_kButtonTypeStart,
        RecordMainButton_kButtonTypeResume, RecordMainButton_kButtonTypeStop})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordMainButtonButtonType {
    }

    public static final int RecordMainButton_kButtonTypeHidden = 0;//不显示button
    public static final int RecordMainButton_kButtonTypeStart = 1;//开始录制
    public static final int RecordMainButton_kButtonTypeResume = 2;//继续录制
    public static final int RecordMainButton_kButtonTypeStop = 3;//结束录制

    /**
     * 云录制uistate
     */
    @IntDef({CloudRecord_kLoading, CloudRecord_kFailed, CloudRecord_kSuccessfully})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCloudRecordCloudRecordUiState {
    }

    /**
     * Loading is 0, so a zero-initialised UI state reads as loading. Both outcomes, failed (1) and
     * successful (2), are nonzero.
     */
    public static final int CloudRecord_kLoading = 0;
    public static final int CloudRecord_kFailed = 1;
    public static final int CloudRecord_kSuccessfully = 2;

    @IntDef({CloudRecordShareSetting_kPasswordModeVisible, CloudRecordShareSetting_kPasswordModeMask,
        CloudRecordShareSetting_kPasswordModeCount})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCloudRecordShareSettingPasswordMode {
    }

    /**
     * Visible is 0, so a zero-initialised password mode reads as unmasked.
     */
    public static final int CloudRecordShareSetting_kPasswordModeVisible = 0;
    public static final int CloudRecordShareSetting_kPasswordModeMask = 1;
    public static final int CloudRecordShareSetting_kPasswordModeCount = 2;


    // 录制通知栏位置
    @IntDef({RecordNotification_kPositionNone, RecordNotification_kInMeetingRightTop,
        RecordNotification_kScreenRightTop,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetRecordNotificationRecordNotificationPosition {
    }
    /**
     * These use the same three values as the notification package's position codes: -1 none, 0
     * in-meeting top right, 1 screen top right.
     */
    public static final int RecordNotification_kPositionNone = -1;
    public static final int RecordNotification_kInMeetingRightTop = 0;
    public static final int RecordNotification_kScreenRightTop = 1;
}
