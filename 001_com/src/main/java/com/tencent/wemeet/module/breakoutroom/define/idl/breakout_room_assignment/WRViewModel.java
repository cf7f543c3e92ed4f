/*
 * Defines the ids and keys for exchanging data with the breakout-room assignment view model. It
 * holds int property ids, int action ids, and String keys that name fields inside grouped
 * properties. It carries no @IntDef annotations, unlike the define classes alongside it. As a
 * result, no lint or compile-time check confirms that an int passed as a property or action id
 * comes from this list.
 */
package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_assignment;

/**
 * Every member is a public static final compile-time constant, so callers embed the values and
 * must be recompiled when one changes.
 */
public class WRViewModel {
  // Prop
  public static final int Prop_BreakoutRoomAssignment_kIntegerAssignmentState = 232013;
  /**
   * Property ids are six-digit numbers in no sequence, so a new id cannot be derived from its
   * neighbours.
   */
  public static final int Prop_BreakoutRoomAssignment_kMapButtonItems = 563919;
  public static final int Prop_BreakoutRoomAssignment_kArrayRoomList = 584299;
  public static final int Prop_BreakoutRoomAssignment_kBooleanRoomListScrollToBottom = 120431;
  public static final int Prop_BreakoutRoomAssignment_kStringTitle = 778674;
  public static final int Prop_BreakoutRoomAssignment_kMapSettingPopup = 541238;
  public static final int Prop_BreakoutRoomAssignment_kMapEndDiscussCountDownUIData = 172780;
  public static final int Prop_BreakoutRoomAssignment_kMapItemKeyHolder = 713826;
  public static final int Prop_BreakoutRoomAssignment_kBooleanInitPayInfoTipsState = 438044;
  // Action Id
  public static final int Action_BreakoutRoomAssignment_kEndDiscussion = 307740;
  /**
   * Action ids share the six-digit range of the property ids, yet all seventeen values across both
   * lists are distinct. An action id therefore never equals a property id here, and a new id must
   * avoid all seventeen.
   */
  public static final int Action_BreakoutRoomAssignment_kLeaveRoom = 532490;
  public static final int Action_BreakoutRoomAssignment_kAddRoom = 870172;
  public static final int Action_BreakoutRoomAssignment_kStartDiscussion = 526051;
  public static final int Action_BreakoutRoomAssignment_kSetting = 474806;
  public static final int Action_BreakoutRoomAssignment_kRecreat = 729218;
  public static final int Action_BreakoutRoomAssignment_kMapOpenOrCloseRoom = 191433;
  public static final int Action_BreakoutRoomAssignment_kHelpButtonClicked = 321767;
  // PropField Key
  // ButtonItemsFields
  public static final String Prop_BreakoutRoomAssignment_ButtonItemsFields_kLeft = "BreakoutRoomAssignmentButtonItemsFields_kLeft";
  /**
   * Each field key is the constant's name with the leading "Prop_" or "Action_" and the underscore
   * after "BreakoutRoomAssignment" removed. For example,
   * Prop_BreakoutRoomAssignment_ButtonItemsFields_kRight becomes
   * "BreakoutRoomAssignmentButtonItemsFields_kRight". Because the group name stays inside the
   * string, keys with the same ending stay distinct, such as the two kIntegerRoomId keys.
   */
  public static final String Prop_BreakoutRoomAssignment_ButtonItemsFields_kRight = "BreakoutRoomAssignmentButtonItemsFields_kRight";
  public static final String Prop_BreakoutRoomAssignment_ButtonItemsFields_kMiddle = "BreakoutRoomAssignmentButtonItemsFields_kMiddle";
  // RoomListFields
  public static final String Prop_BreakoutRoomAssignment_RoomListFields_kIntegerRoomId = "BreakoutRoomAssignmentRoomListFields_kIntegerRoomId";
  /**
   * The type word after "_k", such as Integer, String or Boolean, is part of the key string
   * itself, so renaming it changes the key.
   */
  public static final String Prop_BreakoutRoomAssignment_RoomListFields_kStringRoomName = "BreakoutRoomAssignmentRoomListFields_kStringRoomName";
  public static final String Prop_BreakoutRoomAssignment_RoomListFields_kIntegerRoomMemberCount = "BreakoutRoomAssignmentRoomListFields_kIntegerRoomMemberCount";
  public static final String Prop_BreakoutRoomAssignment_RoomListFields_kBooleanRoomExpandStatus = "BreakoutRoomAssignmentRoomListFields_kBooleanRoomExpandStatus";
  // SettingPopupFields
  public static final String Prop_BreakoutRoomAssignment_SettingPopupFields_kBooleanPopupShow = "BreakoutRoomAssignmentSettingPopupFields_kBooleanPopupShow";
  public static final String Prop_BreakoutRoomAssignment_SettingPopupFields_kPopupInitParams = "BreakoutRoomAssignmentSettingPopupFields_kPopupInitParams";
  // EndDiscussCountDownUIDataFields
  public static final String Prop_BreakoutRoomAssignment_EndDiscussCountDownUIDataFields_kBooleanEndCountDownIsShow = "BreakoutRoomAssignmentEndDiscussCountDownUIDataFields_kBooleanEndCountDownIsShow";
  public static final String Prop_BreakoutRoomAssignment_EndDiscussCountDownUIDataFields_kStringEndCountDownTimeContent = "BreakoutRoomAssignmentEndDiscussCountDownUIDataFields_kStringEndCountDownTimeContent";
  public static final String Prop_BreakoutRoomAssignment_EndDiscussCountDownUIDataFields_kStringEndCountDownBtnContent = "BreakoutRoomAssignmentEndDiscussCountDownUIDataFields_kStringEndCountDownBtnContent";
  public static final String Prop_BreakoutRoomAssignment_EndDiscussCountDownUIDataFields_kStringEndCountDownBackContent = "BreakoutRoomAssignmentEndDiscussCountDownUIDataFields_kStringEndCountDownBackContent";
  public static final String Prop_BreakoutRoomAssignment_EndDiscussCountDownUIDataFields_kBooleanEndCountDownIsInBreakoutRoom = "BreakoutRoomAssignmentEndDiscussCountDownUIDataFields_kBooleanEndCountDownIsInBreakoutRoom";
  // ItemKeyHolderFields
  public static final String Prop_BreakoutRoomAssignment_ItemKeyHolderFields_kIntegerButtonItemItemType = "BreakoutRoomAssignmentItemKeyHolderFields_kIntegerButtonItemItemType";
  /**
   * This group mixes value types under one holder. Item type, icon type and action func id are
   * tagged Integer, title and disable tip are tagged String, and enable is tagged Boolean.
   */
  public static final String Prop_BreakoutRoomAssignment_ItemKeyHolderFields_kStringButtonItemTitle = "BreakoutRoomAssignmentItemKeyHolderFields_kStringButtonItemTitle";
  public static final String Prop_BreakoutRoomAssignment_ItemKeyHolderFields_kIntegerButtonItemIconType = "BreakoutRoomAssignmentItemKeyHolderFields_kIntegerButtonItemIconType";
  public static final String Prop_BreakoutRoomAssignment_ItemKeyHolderFields_kIntegerButtonItemActionFuncId = "BreakoutRoomAssignmentItemKeyHolderFields_kIntegerButtonItemActionFuncId";
  public static final String Prop_BreakoutRoomAssignment_ItemKeyHolderFields_kBooleanButtonItemEnable = "BreakoutRoomAssignmentItemKeyHolderFields_kBooleanButtonItemEnable";
  public static final String Prop_BreakoutRoomAssignment_ItemKeyHolderFields_kStringButtonItemDisableTip = "BreakoutRoomAssignmentItemKeyHolderFields_kStringButtonItemDisableTip";
  // IntegerField
  public static final String Action_BreakoutRoomAssignment_OpenOrCloseRoomFields_kIntegerRoomId = "BreakoutRoomAssignmentOpenOrCloseRoomFields_kIntegerRoomId";
}
