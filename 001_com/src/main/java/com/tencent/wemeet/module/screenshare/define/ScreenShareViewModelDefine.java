/*
 * Gathers int constants and element-free, source-only annotation types into a holder class with no
 * methods or instance state. Constants come in blocks grouped by name prefix (kViewModel types 1
 * to 57, Prop_ blocks, kAction blocks, menu items, list and state enumerations), each paired with
 * an annotation bearing its group name. Numbers repeat across blocks, so a value identifies a name
 * only when its block is known. Every field is a compile-time constant, so callers get the literal
 * inlined into their own class files and see a changed value only after recompiling.
 */
package com.tencent.wemeet.module.screenshare.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Nothing here needs an instance: every member is static, and since no constructor is written Java
 * supplies a public no-argument one that sets up nothing.
 */
public class ScreenShareViewModelDefine {

    /**
     * SOURCE retention makes the compiler drop this annotation, so it is absent from class files
     * and reflection cannot find it at run time. It declares no elements, so it carries no list of
     * the type numbers below and cannot reject an int outside them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenShareViewModelType {

    }

    /**
     * The type numbers run from 1 through 57 with no gaps or repeats, so the next free number is
     * 58. Giving a new name a number already in this block would make two names compare equal.
     */
    public static final int kViewModelParticipateCooperation = 1;
    public static final int kViewModelScreenShareIcon = 2;
    public static final int kViewModelScreenShare = 3;
    public static final int kViewModelStopMemberShare = 4;
    public static final int kViewModelScreenShareMenu = 5;
    public static final int kViewModelAnnotationMenu = 6;
    public static final int kViewModelWindowShare = 7;
    public static final int kViewModelPictureInPicture = 8;
    public static final int kViewModelAnnotationToolbar = 9;
    public static final int kViewModelAnnotation = 10;
    public static final int kViewModelWhiteboardClearMenu = 11;
    public static final int kViewModelWhiteboardEdit = 12;
    public static final int kViewModelWhiteboard = 13;
    public static final int kViewModelInmeetingScreenshareInfoBar = 14;
    public static final int kViewModelScreenShareMain = 15;
    public static final int kViewModelScreenShareWhiteboard = 16;
    public static final int kViewModelCooperationToolbar = 17;
    public static final int kViewModelCooperation = 18;
    public static final int kViewModelWhiteboardBase = 19;
    public static final int kViewModelWhiteboardToolbarBase = 20;
    public static final int kViewModelWhiteboardToolbar = 21;
    public static final int kViewModelCooperationSetting = 22;
    public static final int kViewModelWaterMarkScheduleSetting = 23;
    public static final int kViewModelWaterMark = 24;
    public static final int kViewModelLocalRenderSelectMenu = 25;
    public static final int kViewModelLocalRenderSelectItem = 26;
    public static final int kViewModelShareLocalRender = 27;
    public static final int kViewModelWhiteboardSaveMenu = 28;
    public static final int kViewModelShareAudioMenu = 29;
    public static final int kViewModelWebShareSelectDocContributes = 30;
    public static final int kViewModelPartialScreenShare = 31;
    public static final int kViewModelRemoteControlMenu = 32;
    public static final int kViewModelRemoteControlLayer = 33;
    public static final int kViewModelSharedRemindNotifyWnd = 34;
    public static final int kViewModelSharedRemindTimerCard = 35;
    public static final int kViewModelScreenZoom = 36;
    public static final int kViewModelShareTracker = 37;
    public static final int kViewModelRemoteControl = 38;
    public static final int kViewModelInmeetingScreenShareBar = 39;
    public static final int kViewModelScreenZoomBase = 40;
    public static final int kViewModelSelectMemberItem = 41;
    public static final int kViewModelSelectMember = 42;
    public static final int kViewModelToolBarAnnotation = 43;
    public static final int kViewModelToolBoxAnnotation = 44;
    public static final int kViewModelPartialTracker = 45;
    public static final int kViewModelToolbarScreenShare = 46;
    public static final int kViewModelAudioPluginException = 47;
    public static final int kViewModelScreenInfo = 48;
    public static final int kViewModelScreenTabbarBase = 49;
    public static final int kViewModelShareAudio = 50;
    public static final int kViewModelScreenShareRecordContainer = 51;
    public static final int kViewModelMeetingSettingShare = 52;
    public static final int kViewModelSettingTabsShare = 53;
    public static final int kViewModelPptControl = 54;
    public static final int kViewModelMultiMembersSelect = 55;
    public static final int kViewModelWhiteboardPageTurner = 56;
    /**
     * Highest type number, closing the run of 57 names that starts at
     * kViewModelParticipateCooperation.
     */
    public static final int kViewModelMultiWhiteboardSaveMenu = 57;



    /**
     * This block counts from 1000 up to 1041, forty-two values. The same numbers reappear in the
     * ScreenShare_kAction block (1000 to 1016) and in
     * ToolBoxItemAnnotation_kActionAnnotationItemClick (1000). A receiver therefore has to know
     * which block an int came from before matching it to a name.
     */
    public static final int Prop_ScreenShareVm_kIconEnable = 1000;
    public static final int Prop_ScreenShareVm_kShowScreenShareMenu = 1001;
    public static final int Prop_ScreenShareVm_kScreenOn = 1002;
    public static final int Prop_ScreenShareVm_kScreenPause = 1003;
    public static final int Prop_ScreenShareVm_kShowScreenShareMenuButton = 1004;
    public static final int Prop_ScreenShareVm_kShareWindowCover = 1005;
    public static final int Prop_ScreenShareVm_kHostScreenShareFlag = 1006;
    /**
     * kScreenOnProp (1007) and kScreenOn (1002) are separate numbers, as are kScreenPauseProp
     * (1008) and kScreenPause (1003); picking the wrong one of either pair matches a different id.
     */
    public static final int Prop_ScreenShareVm_kScreenOnProp = 1007;
    public static final int Prop_ScreenShareVm_kScreenPauseProp = 1008;
    public static final int Prop_ScreenShareVm_kShowScreenShareView = 1009;
    public static final int Prop_ScreenShareVm_kMonitorList = 1010;
    public static final int Prop_ScreenShareVm_kSelectedMonitor = 1011;
    public static final int Prop_ScreenShareVm_kShowScreenShareMenuTriangle = 1012;
    public static final int Prop_ScreenShareVm_kPauseReason = 1013;
    public static final int Prop_ScreenShareVm_kNeedRecoverPause = 1014;
    public static final int Prop_ScreenShareVm_kShareInfo = 1015;
    public static final int Prop_ScreenShareVm_kShowScreenShareMenuTriangleScreenSharing = 1016;
    public static final int Prop_ScreenShareVm_kShowWhiteboard = 1017;
    public static final int Prop_ScreenShareVm_kShowCooperationToolBar = 1018;
    public static final int Prop_ScreenShareVm_kAnnotationOn = 1019;
    public static final int Prop_ScreenShareVm_kShowAnnotationButton = 1020;
    public static final int Prop_ScreenShareVm_kCooperationSettingMenuTriangle = 1021;
    public static final int Prop_ScreenShareVm_kShowWhiteboardToolBar = 1022;
    public static final int Prop_ScreenShareVm_kCooperationPermissionChanged = 1023;
    public static final int Prop_ScreenShareVm_kShowBalloonTips = 1024;
    public static final int Prop_ScreenShareVm_kMicState = 1025;
    public static final int Prop_ScreenShareVm_kShareAudioResult = 1026;
    public static final int Prop_ScreenShareVm_kShowShareLocalRenderView = 1027;
    public static final int Prop_ScreenShareVm_kWhetherInstallAudioPlugin = 1028;
    public static final int Prop_ScreenShareVm_kInstallAudioPlugin = 1029;
    public static final int Prop_ScreenShareVm_kWndTitle = 1030;
    public static final int Prop_ScreenShareVm_kPowerPointPermissionRequest = 1031;
    public static final int Prop_ScreenShareVm_kShowMonitorTips = 1032;
    public static final int Prop_ScreenShareVm_kDestroyMonitorTips = 1033;
    public static final int Prop_ScreenShareVm_kShowRemoteControlButton = 1034;
    public static final int Prop_ScreenShareVm_kRemoteControlStatusChanged = 1035;
    public static final int Prop_ScreenShareVm_kPermissionRequest = 1036;
    public static final int Prop_ScreenShareVm_kShowCooperationTips = 1037;
    public static final int Prop_ScreenShareVm_kShowWebShareGuideTips = 1038;
    public static final int Prop_ScreenShareVm_kDismissWebShareGuideTips = 1039;
    public static final int Prop_ScreenShareVm_kShowPPTControlButton = 1040;
    /**
     * 1041 closes the block, so 1042 is the next unused value within it.
     */
    public static final int Prop_ScreenShareVm_kShareAudioPluginLoadFailed = 1041;

    /**
     * Labels the Prop_ScreenShareVm block above; like the other annotations here it is gone after
     * compilation and lists none of the values 1000 to 1041.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropScreenShareVmScreenShareVm {

    }

    /**
     * Actions also start at 1000, so ScreenShare_kActionPushScreenShare equals
     * Prop_ScreenShareVm_kIconEnable as an int. A switch that used constants from both blocks as
     * case labels would fail to compile because of duplicate labels.
     */
    public static final int ScreenShare_kActionPushScreenShare = 1000;
    public static final int ScreenShare_kActionPushScreenShareFromToolbar = 1001;
    public static final int ScreenShare_kActionRestartScreenShare = 1002;
    public static final int ScreenShare_kActionPauseScreenShare = 1003;
    public static final int ScreenShare_kActionAnnotationBtnClick = 1004;
    public static final int ScreenShare_kActionParticipateScreenCooperation = 1005;
    public static final int ScreenShare_kActionStopMemberScreenShare = 1006;
    public static final int ScreenShare_kActionHideTips = 1007;
    public static final int ScreenShare_kActionHideAllItemTips = 1008;
    public static final int ScreenShare_kActionGetMicState = 1009;
    public static final int ScreenShare_kActionShareAudioClick = 1010;
    public static final int ScreenShare_kActionHasInstallAudioPlugin = 1011;
    public static final int ScreenShare_kActionInstallAudioPluginFinish = 1012;
    public static final int ScreenShare_kActionRemoteControlBtnClick = 1013;
    public static final int ScreenShare_kActionWebShareTipsClick = 1014;
    public static final int ScreenShare_kActionPPTControlBtnClick = 1015;
    /**
     * 1016 is the highest action here, giving seventeen actions counted from 1000.
     */
    public static final int ScreenShare_kActionUpdateTouchExplorationMode = 1016;

    /**
     * Marker for the ScreenShare_kAction block; having no elements, it records the group name only
     * in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenShareAction {

    }


    /**
     * This block runs from 173 to 177 without gaps. None of these five numbers is used by any
     * other constant in this class.
     */
    public static final int Prop_ShareTrackerVm_kSharePause = 173;
    public static final int Prop_ShareTrackerVm_kWindowState = 174;
    public static final int Prop_ShareTrackerVm_kShareInfo = 175;
    public static final int Prop_ShareTrackerVm_kPauseReason = 176;
    public static final int Prop_ShareTrackerVm_kSharePauseInfo = 177;

    /**
     * Tags the ShareTracker property numbers 173 to 177 and is discarded once the code is
     * compiled.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropShareTrackerVmShareTrackerVm {

    }

    /**
     * The two ShareTracker actions are 1 and 2. These equal kViewModelParticipateCooperation and
     * kViewModelScreenShareIcon and several menu, state and list values, so they are distinct only
     * within this pair.
     */
    public static final int ShareTracker_kActionUpdatePauseState = 1;
    public static final int ShareTracker_kActionSetWindowBlockInfo = 2;

    /**
     * Source-only label for the two ShareTracker actions just above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareTrackerAction {

    }


    /**
     * These properties take 1100 to 1103, overlapping the ToolBarAnnotationVm properties further
     * down (1100 to 1102). A lookup keyed on the int alone cannot tell the two groups apart.
     */
    public static final int Prop_WaterMarkScheduleSettingVM_kUiData = 1100;
    public static final int Prop_WaterMarkScheduleSettingVM_kSettingLockInfo = 1101;
    public static final int Prop_WaterMarkScheduleSettingVM_kTemplateMeetingInfo = 1102;
    public static final int Prop_WaterMarkScheduleSettingVM_kWatermarkSettingBtnVisible = 1103;

    /**
     * Names the four watermark schedule properties above, without holding them as elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropWaterMarkScheduleSettingVMWaterMarkScheduleSettingVM {

    }

    /**
     * The matching actions also start at 1100, so
     * WaterMarkScheduleSetting_kActionRouterWatermarkSetting equals
     * Prop_WaterMarkScheduleSettingVM_kUiData. Code that takes both kinds through one int
     * parameter cannot tell which was meant.
     */
    public static final int WaterMarkScheduleSetting_kActionRouterWatermarkSetting = 1100;
    public static final int WaterMarkScheduleSetting_kActionWaterMarkEnableChanged = 1101;
    public static final int WaterMarkScheduleSetting_kActionUpdateWatermarkCheckboxState = 1102;
    public static final int WaterMarkScheduleSetting_kActionUpdateScreenShotStateCheckboxState = 1103;

    /**
     * Marker for the four watermark schedule actions, 1100 to 1103, kept only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WaterMarkScheduleSettingAction {

    }


    /**
     * This block starts at 1100 like the watermark block, and ToolBarAnnotationVm_kActionClick
     * below is 1100 too. Four names across these two groups therefore share that one value.
     */
    public static final int Prop_ToolBarAnnotationVm_kItemTitle = 1100;
    public static final int Prop_ToolBarAnnotationVm_kIconEnable = 1101;
    public static final int Prop_ToolBarAnnotationVm_kShowBalloonTips = 1102;

    /**
     * Groups the three ToolBarAnnotationVm properties; it adds no run-time check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropToolBarAnnotationVmToolBarAnnotationVm {

    }

    public static final int ToolBarAnnotationVm_kActionClick = 1100;

    /**
     * Source-only marker for the single ToolBarAnnotationVm action.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolBarAnnotationVmAction {

    }


    /**
     * There are two view types, 0 and 1. Because an int field that was never assigned holds 0 in
     * Java, such a field reads as MembersSelect_kViewTypeRemoteControl.
     */
    public static final int MembersSelect_kViewTypeRemoteControl = 0;
    public static final int MembersSelect_kViewTypePPTControl = 1;

    /**
     * Labels the two MembersSelect view types and vanishes after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MembersSelectSelectViewType {

    }


    public static final int ToolBoxItemAnnotation_kActionAnnotationItemClick = 1000;

    /**
     * Marker for ToolBoxItemAnnotation_kActionAnnotationItemClick, the only constant in its group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToolBoxItemAnnotationAction {

    }


    /**
     * Title types put kNone at 0, so a default int reads as ScreenShareMenu_kNone; the other two
     * titles follow at 1 and 2.
     */
    public static final int ScreenShareMenu_kNone = 0;
    public static final int ScreenShareMenu_kScreenSharePermission = 1;
    public static final int ScreenShareMenu_kScreenShareContent = 2;

    /**
     * Names the three title types above; it has no elements to restrict an int to 0 through 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenShareMenuTitleType {

    }


    /**
     * Menu item numbers run 0 through 15, separate from the title types.
     * ScreenShareMenu_kMenuItemScreenSharePermission is 0 while
     * ScreenShareMenu_kScreenSharePermission is 1, so the two similarly named constants are not
     * interchangeable.
     */
    public static final int ScreenShareMenu_kMenuItemScreenSharePermission = 0;
    public static final int ScreenShareMenu_kMenuItemAllowMembersShare = 1;
    public static final int ScreenShareMenu_kMenuItemOnlyHostShare = 2;
    public static final int ScreenShareMenu_kMenuItemScreenWatermark = 3;
    public static final int ScreenShareMenu_kMenuItemStopCurrentShare = 4;
    public static final int ScreenShareMenu_kMenuItemShareComputerAudio = 5;
    public static final int ScreenShareMenu_kMenuItemParticipateCooperation = 6;
    public static final int ScreenShareMenu_kMenuItemAnnotationConfiguration = 7;
    public static final int ScreenShareMenu_kMenuItemAllowOtherCooperation = 8;
    public static final int ScreenShareMenu_kMenuItemShowCooperationName = 9;
    public static final int ScreenShareMenu_kMenuItemFluentMode = 10;
    public static final int ScreenShareMenu_kMenuItemScreenShareStartExtendScreenMode = 11;
    /**
     * This item is 12, not the 2 of the title constant ScreenShareMenu_kScreenShareContent.
     */
    public static final int ScreenShareMenu_kMenuItemScreenShareContent = 12;
    public static final int ScreenShareMenu_kMenuItemOnlyScreenShared = 13;
    public static final int ScreenShareMenu_kMenuItemAsVirtualBackground = 14;
    /**
     * 15 is the last item, so sixteen items use every number from 0 up.
     */
    public static final int ScreenShareMenu_kMenuItemRemindSharer = 15;

    /**
     * Source-only label for the sixteen screen share menu items.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenShareMenuMenuItem {

    }

    /**
     * Menu actions use 1200 and 1201; no other group in this class takes numbers in the 1200s.
     */
    public static final int ScreenShareMenu_kMenuItemClick = 1200;
    public static final int ScreenShareMenu_kMenuItemInstallAudioPlugin = 1201;

    /**
     * Marker for the two menu actions, dropped by the compiler.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenShareMenuAction {

    }


    /**
     * The annotation menu titles follow the same layout as the screen share menu: kNone at 0, then
     * one title at 1.
     */
    public static final int AnnotationMenu_kNone = 0;
    public static final int AnnotationMenu_kAnnotationConfiguration = 1;

    /**
     * Labels the two annotation menu title types.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnnotationMenuTitleType {

    }


    /**
     * The item AnnotationMenu_kMenuItemAnnotationConfiguration is 0, while the title
     * AnnotationMenu_kAnnotationConfiguration is 1. Items 0 to 3 are numbered independently of the
     * screen share menu, so kMenuItemAllowOtherCooperation is 2 here but 8 in ScreenShareMenu.
     */
    public static final int AnnotationMenu_kMenuItemAnnotationConfiguration = 0;
    public static final int AnnotationMenu_kMenuItemPowerPointAdapter = 1;
    public static final int AnnotationMenu_kMenuItemAllowOtherCooperation = 2;
    public static final int AnnotationMenu_kMenuItemShowCooperationName = 3;

    /**
     * Source-only marker for the four annotation menu items.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnnotationMenuMenuItem {

    }


    /**
     * Three remote control title types, 0 to 2, again with kNone at 0 as the default-int case.
     */
    public static final int RemoteControlMenu_kNone = 0;
    public static final int RemoteControlMenu_kRemoteControlConfiguration = 1;
    public static final int RemoteControlMenu_kInRemoteControling = 2;

    /**
     * Names the remote control title types; it is not kept in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RemoteControlMenuTitleType {

    }


    /**
     * Items run 0 to 3. The configuration item is 0 while the configuration title is 1, the same
     * offset seen in the other menus. Two of the four names omit kMenuItem but still belong to
     * this block.
     */
    public static final int RemoteControlMenu_kMenuItemRemoteControlConfiguration = 0;
    public static final int RemoteControlMenu_kMenuItemUnacceptRemoteControlRequstion = 1;
    public static final int RemoteControlMenu_kProhibitMouseAndKeyboardControl = 2;
    public static final int RemoteControlMenu_kRequestAdminPrivilege = 3;

    /**
     * Marker for the four remote control menu items.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RemoteControlMenuMenuItem {

    }


    /**
     * This annotation is declared before its constants, unlike most groups here. Member order
     * inside a class does not affect compile-time constants, so the placement changes nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareAudioMenuMenuItem {

    }

    /**
     * Audio menu items start at 1, so 0 matches neither name. An int field left at its default of
     * 0 holds no item of this group.
     */
    public static final int ShareAudioMenu_kMenuItemMono = 1;
    public static final int ShareAudioMenu_kMenuItemStereo = 2;


    /**
     * Source-only label for the two whiteboard save items below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WhiteboardSaveMenuMenuItem {

    }

    /**
     * Save items are 0 and 1. Here 0 is a real item, so a default int reads as kMenuItemSaveAll.
     */
    public static final int WhiteboardSaveMenu_kMenuItemSaveAll = 0;
    public static final int WhiteboardSaveMenu_kMenuItemSaveCurrent = 1;


    /**
     * The two layout styles are 0 and 1, and 0 is kWindowsLayoutStyleNormal.
     */
    public static final int WindowShare_kWindowsLayoutStyleNormal = 0;
    public static final int WindowShare_kWindowsLayoutStyleEnglish = 1;

    /**
     * Labels the two layout styles; it holds no element naming them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowShareWindowsLayoutStyle {

    }

    /**
     * Click sources begin at 1, and no name in this group has the value 0.
     */
    public static final int WindowShare_kClickScreenShareSourceShareScreen = 1;
    public static final int WindowShare_kClickScreenShareSourceNewShareScreen = 2;

    /**
     * Marker for the two click source values, kept only in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowShareClickScreenShareSource {

    }

    /**
     * Permission types 0 and 1; 0 maps to kPermissionTypePowerPoint, the value an unassigned int
     * holds.
     */
    public static final int WindowShare_kPermissionTypePowerPoint = 0;
    public static final int WindowShare_kPermissionTypeRemoteControl = 1;

    /**
     * Names the two permission types and leaves no trace at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowSharePermissionType {

    }

    /**
     * States run 1 through 7, and no name here is 0, so an unassigned int field names no state of
     * this group.
     */
    public static final int WindowShare_kStateChangeBegin = 1;
    public static final int WindowShare_kStateChangeEnd = 2;
    public static final int WindowShare_kStateMaxSizeChange = 3;
    public static final int WindowShare_kStateCoverChange = 4;
    public static final int WindowShare_kStateRestore = 5;
    public static final int WindowShare_kStateMinimize = 6;
    public static final int WindowShare_kStateClose = 7;

    /**
     * Source-only label for the seven window share states.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowShareState {

    }

    /**
     * Window share actions take 1300 to 1312, thirteen values with no gap. No other group in this
     * class uses the 1300s.
     */
    public static final int WindowShare_kActionGetWindowInfo = 1300;
    public static final int WindowShare_kActionStartShare = 1301;
    public static final int WindowShare_kActionHandleShareAudioSwitchOn = 1302;
    public static final int WindowShare_kActionHandleInitShareAudiSwitchAndTips = 1303;
    public static final int WindowShare_kActionHandleVideoQualityButtonStateChange = 1304;
    public static final int WindowShare_kActionHandleSreenSelectClick = 1305;
    public static final int WindowShare_kActionHandlePicInPicSwitchOn = 1306;
    public static final int WindowShare_kActionHandleSreenPolymerClassClick = 1307;
    public static final int WindowShare_kActionHandleSelectItemClick = 1308;
    public static final int WindowShare_kActionHandleSelectTabIndex = 1309;
    public static final int WindowShare_kActionHandleClickWebShareBubble = 1310;
    public static final int WindowShare_kActionHandleClickWebShareBubbleOpenTab = 1311;
    public static final int WindowShare_kActionHandleMonitorIdDeleted = 1312;

    /**
     * Marker for the thirteen window share actions.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowShareAction {

    }


    /**
     * Four annotation actions, 1400 to 1403; the 1400s belong to this group alone.
     */
    public static final int Annotation_kActionSetWindowBlockInfo = 1400;
    public static final int Annotation_kActionAnnotationWndCreateFailed = 1401;
    public static final int Annotation_kActionUpdateCanvasCoordinateDelta = 1402;
    public static final int Annotation_kActionResetCanvasCoordinateDelta = 1403;

    /**
     * Labels the annotation actions; it adds no run-time check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnnotationAction {

    }


    /**
     * Toolbar actions fill 1500 through 1519, twenty values in declaration order, so 1520 is the
     * next free number.
     */
    public static final int WhiteboardToolbar_kActionEnd = 1500;
    public static final int WhiteboardToolbar_kActionEnterEdit = 1501;
    public static final int WhiteboardToolbar_kActionToolbarItemClick = 1502;
    public static final int WhiteboardToolbar_kActionBrushColorItemClick = 1503;
    public static final int WhiteboardToolbar_kActionBrushThicknessItemClick = 1504;
    public static final int WhiteboardToolbar_kActionSetCursorImageWithBrushType = 1505;
    public static final int WhiteboardToolbar_kActionSaveWhiteboardImage = 1506;
    public static final int WhiteboardToolbar_kActionSaveImageToDB = 1507;
    public static final int WhiteboardToolbar_kActionHideBrushItems = 1508;
    public static final int WhiteboardToolbar_kActionSetSaveCurBoardResult = 1509;
    public static final int WhiteboardToolbar_kActionClearItemClick = 1510;
    public static final int WhiteboardToolbar_kActionGraphicalShapeItemClick = 1511;
    public static final int WhiteboardToolbar_kActionGraphicalDrawStyleItemClick = 1512;
    public static final int WhiteboardToolbar_kActionTextFontSizeItemClick = 1513;
    public static final int WhiteboardToolbar_kActionTextFontStyleItemClick = 1514;
    public static final int WhiteboardToolbar_kActionGraphicalSelectedItemUpdate = 1515;
    public static final int WhiteboardToolbar_kActionShiftTapDownClick = 1516;
    public static final int WhiteboardToolbar_kActionSaveAllAnnotation = 1517;
    public static final int WhiteboardToolbar_kActionSaveAllWhiteBorad = 1518;
    public static final int WhiteboardToolbar_kActionSaveCurrentWhiteBoard = 1519;

    /**
     * Source-only marker for the twenty whiteboard toolbar actions.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WhiteboardToolbarAction {

    }


    /**
     * Base actions run 1600 through 1623. That is twenty-four values, the widest of the kAction
     * blocks in this class.
     */
    public static final int WhiteboardBase_kActionInitConfig = 1600;
    public static final int WhiteboardBase_kActionSetBitmap = 1601;
    public static final int WhiteboardBase_kActionMouseEvent = 1602;
    public static final int WhiteboardBase_kActionGetToolType = 1603;
    public static final int WhiteboardBase_kActionGetTextFontSize = 1604;
    public static final int WhiteboardBase_kActionGetTextFontColor = 1605;
    public static final int WhiteboardBase_kActionSetTextFontName = 1606;
    public static final int WhiteboardBase_kActionDrawingText = 1607;
    public static final int WhiteboardBase_kActionEndEditText = 1608;
    public static final int WhiteboardBase_kActionEditingText = 1609;
    public static final int WhiteboardBase_kActionEnterText = 1610;
    public static final int WhiteboardBase_kActionShouldRender = 1611;
    public static final int WhiteboardBase_kActionSetUiTextEditRowRect = 1612;
    public static final int WhiteboardBase_kActionGetCanvasRowTextRect = 1613;
    public static final int WhiteboardBase_kActionGetEditingTextSize = 1614;
    public static final int WhiteboardBase_kActionHandleUpdateCooperationData = 1615;
    public static final int WhiteboardBase_kActionGetCooperateScale = 1616;
    public static final int WhiteboardBase_kActionInitCursorRowPath = 1617;
    public static final int WhiteboardBase_kActionCheckToolBarState = 1618;
    public static final int WhiteboardBase_kActionSetWhiteBoardWindowRect = 1619;
    public static final int WhiteboardBase_kActionSyncOffScreenBitmap = 1620;
    public static final int WhiteboardBase_kActionUnFoldEvent = 1621;
    public static final int WhiteboardBase_kActionSetWhiteboardMonitorID = 1622;
    public static final int WhiteboardBase_kActionCancelWhiteboardMonitorID = 1623;

    /**
     * Labels the whiteboard base actions and is dropped by the compiler.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WhiteboardBaseAction {

    }


    /**
     * kListTypeBegin at -1 and kListTypeEnd at 13 sit one step outside the entries 0 through 12. A
     * loop from Begin + 1 while below End therefore visits each of the thirteen entries. An entry
     * added after 12 would equal End unless End is raised.
     */
    public static final int ScreenZoom_kListTypeBegin = -1;
    public static final int ScreenZoom_kListTypeStopRemoteControl = 0;
    public static final int ScreenZoom_kListTypeSuspendRemoteControl = 1;
    public static final int ScreenZoom_kListTypeZoomSubject = 2;
    public static final int ScreenZoom_kListTypeFollowWindow = 3;
    public static final int ScreenZoom_kListTypeZoomHalfScale = 4;
    public static final int ScreenZoom_kListTypeOriginScale = 5;
    public static final int ScreenZoom_kListTypeOnePonitFiveScale = 6;
    public static final int ScreenZoom_kListTypeDoubleScale = 7;
    public static final int ScreenZoom_kListTypeTripheScale = 8;
    public static final int ScreenZoom_kListTypeCooperation = 9;
    public static final int ScreenZoom_kListTypeStopScreenShare = 10;
    /**
     * ScreenZoom_kShowToolbar lacks the kListType infix, yet its value 11 lies inside the
     * Begin-to-End range, so such a range loop reaches it too.
     */
    public static final int ScreenZoom_kShowToolbar = 11;
    public static final int ScreenZoom_kListTypeRemoteControl = 12;
    public static final int ScreenZoom_kListTypeEnd = 13;

    /**
     * Marker for the zoom list types, including the -1 and 13 bounds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenZoomZoomListType {

    }

    /**
     * Cell types run 0 to 3, independent of the list types above. So 2 is kListCellTypeLine here
     * but kListTypeZoomSubject among the list types.
     */
    public static final int ScreenZoom_kListCellTypeItem = 0;
    public static final int ScreenZoom_kListCellTypeSubject = 1;
    public static final int ScreenZoom_kListCellTypeLine = 2;
    public static final int ScreenZoom_kListCellTypeItemButton = 3;

    /**
     * Source-only label for the four zoom list cell types.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenZoomZoomListCellType {

    }

    /**
     * Three status bar colors, 0 to 2; a default int of 0 reads as kStatusBarBackGroundColorBlack.
     */
    public static final int ScreenZoom_kStatusBarBackGroundColorBlack = 0;
    public static final int ScreenZoom_kStatusBarBackGroundColorYellow = 1;
    public static final int ScreenZoom_kStatusBarBackGroundColorGrey = 2;

    /**
     * Names the three status bar colors; like every annotation here it has no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenZoomStatusBarBackGroundColor {

    }

}
