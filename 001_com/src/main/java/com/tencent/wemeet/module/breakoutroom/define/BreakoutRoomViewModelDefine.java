/*
 * Gathers the int codes shared by the breakout-room view models: property ids, action ids, and
 * value sets for icon types, button styles, view-model kinds, assignment states, toolbar items and
 * component buttons. Each group is a run of public static final ints followed by an @IntDef
 * annotation that lists those values. With RetentionPolicy.SOURCE the annotations are dropped
 * after compilation and serve only lint and IDE checks. Values repeat across groups: 1000 is both
 * a property id and an action id, and 0 starts many groups. An int therefore has meaning only
 * together with the group it was declared in.
 */
package com.tencent.wemeet.module.breakoutroom.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only constants and nested annotation types. Each value is a compile-time constant, so
 * callers embed the number itself, and a change here reaches only code that is recompiled.
 */
public class BreakoutRoomViewModelDefine {
  // Prop
  public static final int Prop_BreakoutRoomIconVm_kIconEnable = 1000;
  public static final int Prop_BreakoutRoomIconVm_kShowBalloonTips = 1001;
  public static final int Prop_BreakoutRoomIconVm_kRedDotCount = 1002;
  public static final int Prop_BreakoutRoomIconVm_kButtonTitle = 1003;
  public static final int Prop_BreakoutRoomIconVm_kButtonType = 1004;
  public static final int Prop_BreakoutRoomIconVm_kMobileButtonVisible = 1005;
  public static final int Prop_BreakoutRoomIconVm_kMobileShowBreakoutRoomList = 1006;
  public static final int Prop_BreakoutRoomIconVm_kAllowShowRedDot = 1007;

  /**
   * Lists all eight property ids, 1000 to 1007, in the same order as their values.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({Prop_BreakoutRoomIconVm_kIconEnable, Prop_BreakoutRoomIconVm_kShowBalloonTips, Prop_BreakoutRoomIconVm_kRedDotCount, Prop_BreakoutRoomIconVm_kButtonTitle, Prop_BreakoutRoomIconVm_kButtonType, Prop_BreakoutRoomIconVm_kMobileButtonVisible, Prop_BreakoutRoomIconVm_kMobileShowBreakoutRoomList, Prop_BreakoutRoomIconVm_kAllowShowRedDot})
  public @interface PropBreakoutRoomIconVmBreakoutRoomIconVm {
  }

  /**
   * Icon types are numbered 0 to 6, and 0 is the None value. An int field that has not been
   * assigned already holds 0, so it reads as None.
   */
  public static final int BreakoutRoomUI_kIconTypeNone = 0;
  public static final int BreakoutRoomUI_kIconTypeHelp = 1;
  public static final int BreakoutRoomUI_kIconTypeCloudRecordRunning = 2;
  public static final int BreakoutRoomUI_kIconTypeLocalRecordRunning = 3;
  public static final int BreakoutRoomUI_kIconTypeCloudRecordFail = 4;
  public static final int BreakoutRoomUI_kIconTypeEnter = 5;
  public static final int BreakoutRoomUI_kIconTypeRefuseHelp = 6;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomUI_kIconTypeNone, BreakoutRoomUI_kIconTypeHelp, BreakoutRoomUI_kIconTypeCloudRecordRunning, BreakoutRoomUI_kIconTypeLocalRecordRunning, BreakoutRoomUI_kIconTypeCloudRecordFail, BreakoutRoomUI_kIconTypeEnter, BreakoutRoomUI_kIconTypeRefuseHelp})
  public @interface BreakoutRoomUIIconType {
  }

  /**
   * Label and icon UI types use 0 and 1, the same numbers as the two color styles below. The two
   * groups are told apart only by the annotation on the receiving parameter.
   */
  public static final int BreakoutRoomUI_kUITypeLabel = 0;
  public static final int BreakoutRoomUI_kUITypeIcon = 1;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomUI_kUITypeLabel, BreakoutRoomUI_kUITypeIcon})
  public @interface BreakoutRoomUIUIType {
  }

  public static final int BreakoutRoomUI_kWhiteTitleBlueBgColor = 0;
  public static final int BreakoutRoomUI_kBlueTitleWhiteBgColor = 1;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomUI_kWhiteTitleBlueBgColor, BreakoutRoomUI_kBlueTitleWhiteBgColor})
  public @interface BreakoutRoomUIMobileButtonColorStyle {
  }

  /**
   * Action ids reuse 1000 and 1001, the same numbers as kIconEnable and kShowBalloonTips above. An
   * action id and a property id cannot be told apart by value alone.
   */
  public static final int BreakoutRoomIconVm_kActionHideTips = 1000;
  public static final int BreakoutRoomIconVm_kActionButtonClicked = 1001;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomIconVm_kActionHideTips, BreakoutRoomIconVm_kActionButtonClicked})
  public @interface BreakoutRoomIconVmAction {
  }

  /**
   * Button types start at 1, so 0 is not among the listed values, and lint flags it wherever this
   * annotation applies.
   */
  public static final int BreakoutRoomIconVm_kButtonTypeNormal = 1;
  public static final int BreakoutRoomIconVm_kButtonTypeHelp = 2;
  public static final int BreakoutRoomIconVm_kButtonTypeCancelHelp = 3;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomIconVm_kButtonTypeNormal, BreakoutRoomIconVm_kButtonTypeHelp, BreakoutRoomIconVm_kButtonTypeCancelHelp})
  public @interface BreakoutRoomIconVmButtonType {
  }

  /**
   * View-model kinds are numbered 1 to 15 without gaps. A new kind would take 16 and must also be
   * added to the annotation list below.
   */
  public static final int kViewModelBreakoutRoomIcon = 1;
  public static final int kViewModelBreakoutRoomCreateSelect = 2;
  public static final int kViewModelBreakoutRoomAssignment = 3;
  public static final int kViewModelBreakoutRoomAssignmentDetail = 4;
  public static final int kViewModelBreakoutRoomRoomList = 5;
  public static final int kViewModelBreakoutRoomSetting = 6;
  public static final int kViewModelBreakoutRoomUnassignedList = 7;
  public static final int kViewModelBreakoutRoomChangeName = 8;
  public static final int kViewModelBreakoutRoomBroadcastTip = 9;
  public static final int kViewModelBreakoutRoomMemberItem = 10;
  public static final int kViewModelBreakoutRoomUnassignedItem = 11;
  public static final int kViewModelBreakoutRoomHelpBase = 12;
  public static final int kViewModelBreakoutRoomEnterRoomConfirm = 13;
  public static final int kViewModelBreakoutRoomToolbar = 14;
  public static final int kViewModelBreakoutRoomPayInfoTips = 15;

  /**
   * Lists all fifteen kinds in value order. A value added above but missing here is reported by
   * lint where this annotation is used.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({kViewModelBreakoutRoomIcon, kViewModelBreakoutRoomCreateSelect, kViewModelBreakoutRoomAssignment, kViewModelBreakoutRoomAssignmentDetail, kViewModelBreakoutRoomRoomList, kViewModelBreakoutRoomSetting, kViewModelBreakoutRoomUnassignedList, kViewModelBreakoutRoomChangeName, kViewModelBreakoutRoomBroadcastTip, kViewModelBreakoutRoomMemberItem, kViewModelBreakoutRoomUnassignedItem, kViewModelBreakoutRoomHelpBase, kViewModelBreakoutRoomEnterRoomConfirm, kViewModelBreakoutRoomToolbar, kViewModelBreakoutRoomPayInfoTips})
  public @interface BreakoutRoomViewModelType {
  }

  /**
   * Only 1 and 2 are defined, so 0 falls outside this group.
   */
  public static final int BreakoutRoomAssignment_kCreateStateInitial = 1;
  public static final int BreakoutRoomAssignment_kCreateStateRecreate = 2;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomAssignment_kCreateStateInitial, BreakoutRoomAssignment_kCreateStateRecreate})
  public @interface BreakoutRoomAssignmentBreakoutRoomCreateState {
  }

  /**
   * Assignment types take 1 to 3 and, like the create states, leave 0 unlisted.
   */
  public static final int BreakoutRoomAssignment_kAssignTypeAuto = 1;
  public static final int BreakoutRoomAssignment_kAssignTypeManaul = 2;
  public static final int BreakoutRoomAssignment_kAssignTypeFreeSelect = 3;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomAssignment_kAssignTypeAuto, BreakoutRoomAssignment_kAssignTypeManaul, BreakoutRoomAssignment_kAssignTypeFreeSelect})
  public @interface BreakoutRoomAssignmentBreakoutRoomAssignType {
  }

  // BarItemType 比如 EntryToolbar 可以显示哪几种 Button
  public static final int BreakoutRoomAssignment_kBarItemTypeIconButton = 0;
  /**
   * Item types run from 0 to 5 without gaps, and the annotation below lists all six.
   */
  public static final int BreakoutRoomAssignment_kBarItemTypeBlueButton = 1;
  public static final int BreakoutRoomAssignment_kBarItemTypeWhiteButton = 2;
  public static final int BreakoutRoomAssignment_kBarItemTypeRedButton = 3;
  public static final int BreakoutRoomAssignment_kBarItemTypeClickLabel = 4;
  public static final int BreakoutRoomAssignment_kBarItemTypeLabel = 5;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomAssignment_kBarItemTypeIconButton, BreakoutRoomAssignment_kBarItemTypeBlueButton, BreakoutRoomAssignment_kBarItemTypeWhiteButton, BreakoutRoomAssignment_kBarItemTypeRedButton, BreakoutRoomAssignment_kBarItemTypeClickLabel, BreakoutRoomAssignment_kBarItemTypeLabel})
  public @interface BreakoutRoomAssignmentBreakoutRoomBarButtonItemType {
  }

  // BreakoutRoomBarButtonItemIcon 比如 EntryToolbar 按钮用哪种图标
  public static final int BreakoutRoomAssignment_kBarButtonIconSetting = 0;

  /**
   * Holds a single value, 0, so lint flags any other int passed where this annotation applies.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomAssignment_kBarButtonIconSetting})
  public @interface BreakoutRoomAssignmentBreakoutRoomBarButtonIconType {
  }

  // USettings
  public static final int BreakoutRoomAssignment_kSettingOptionAutoMove = 1;
  /**
   * Each option is a distinct power of two (1, 2, 4, 8, 0x10 = 16, 0x20 = 32), so options sit in
   * separate bits and can be OR-ed into one int. For example, AutoMove | AllowBackHome |
   * NotifyWhenEnd = 1 | 4 | 16 = 21. A single option is tested with (value & option) != 0.
   */
  public static final int BreakoutRoomAssignment_kSettingOptionFreeSelect = 2;
  public static final int BreakoutRoomAssignment_kSettingOptionAllowBackHome = 4;
  public static final int BreakoutRoomAssignment_kSettingOptionAutoEnd = 8;
  public static final int BreakoutRoomAssignment_kSettingOptionNotifyWhenEnd = 0x10;
  /**
   * The next free bit after 0x20 is 0x40. Reusing any lower value would make two options share a
   * bit and become indistinguishable in a combined int.
   */
  public static final int BreakoutRoomAssignment_kSettingOptionAutoBackHome = 0x20;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomAssignment_kSettingOptionAutoMove, BreakoutRoomAssignment_kSettingOptionFreeSelect, BreakoutRoomAssignment_kSettingOptionAllowBackHome, BreakoutRoomAssignment_kSettingOptionAutoEnd, BreakoutRoomAssignment_kSettingOptionNotifyWhenEnd, BreakoutRoomAssignment_kSettingOptionAutoBackHome})
  public @interface BreakoutRoomAssignmentBreakoutRoomSettingOptions {
  }

  // Components
  // AssignmentButton
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDMemberCount = 0;
  /**
   * Button ids run from 0 to 13 without gaps, and all fourteen appear in the annotation below.
   */
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDAssign = 1;
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDMemberEmpty = 2;
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDInvitedIcon = 3;
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDInvitedLabel = 4;
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDRename = 5;
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDDelete = 6;
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDEnter = 7;
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDRejectInvite = 8;
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDCloudRecordRunning = 9;
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDLocalRecordRunning = 10;
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDCloudRecordFailIcon = 11;
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDCloudRecordFailLabel = 12;
  /**
   * kDivision, at 13, is the highest id, so a new one would take 14 and also needs listing in the
   * annotation.
   */
  public static final int BreakoutRoomAssignment_kAssignmentButtonIDDivision = 13;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomAssignment_kAssignmentButtonIDMemberCount, BreakoutRoomAssignment_kAssignmentButtonIDAssign, BreakoutRoomAssignment_kAssignmentButtonIDMemberEmpty, BreakoutRoomAssignment_kAssignmentButtonIDInvitedIcon, BreakoutRoomAssignment_kAssignmentButtonIDInvitedLabel, BreakoutRoomAssignment_kAssignmentButtonIDRename, BreakoutRoomAssignment_kAssignmentButtonIDDelete, BreakoutRoomAssignment_kAssignmentButtonIDEnter, BreakoutRoomAssignment_kAssignmentButtonIDRejectInvite, BreakoutRoomAssignment_kAssignmentButtonIDCloudRecordRunning, BreakoutRoomAssignment_kAssignmentButtonIDLocalRecordRunning, BreakoutRoomAssignment_kAssignmentButtonIDCloudRecordFailIcon, BreakoutRoomAssignment_kAssignmentButtonIDCloudRecordFailLabel, BreakoutRoomAssignment_kAssignmentButtonIDDivision})
  public @interface BreakoutRoomAssignmentAssignmentButtonID {
  }

  // BreakoutRoomMemberItem
  public static final int BreakoutRoomAssignment_kMemberItemButtonIDMoveMember = 0;

  /**
   * Member-item buttons have a single id, 0, the same value as kAssignmentButtonIDMemberCount. The
   * two groups stay apart only through their annotations.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({BreakoutRoomAssignment_kMemberItemButtonIDMoveMember})
  public @interface BreakoutRoomAssignmentMemberItemButtonID {
  }
}
