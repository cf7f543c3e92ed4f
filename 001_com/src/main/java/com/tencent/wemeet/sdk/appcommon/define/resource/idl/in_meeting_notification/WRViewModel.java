/*
 * Defines ids for an in-meeting notification: one map property to show a notification, one to
 * update it, and three result actions. The show map has five keys and the update map has three;
 * both carry a type, a params key and a token key. The key strings keep the "Inmeeting" casing of
 * the constant names, so they must be matched exactly.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_notification;

public class WRViewModel {

  /**
   * Only the show map has keys for position and an is-show flag, so an update cannot carry them
   * under these constants.
   */
  public final static int Prop_InmeetingNotification_kMapShowNotification = 1090405;

  public final static String Prop_InmeetingNotification_ShowNotificationFields_kIntegerType = "InmeetingNotificationShowNotificationFields_kIntegerType";

  public final static String Prop_InmeetingNotification_ShowNotificationFields_kIntegerShowPosition = "InmeetingNotificationShowNotificationFields_kIntegerShowPosition";

  public final static String Prop_InmeetingNotification_ShowNotificationFields_kPtrParams = "InmeetingNotificationShowNotificationFields_kPtrParams";

  public final static String Prop_InmeetingNotification_ShowNotificationFields_kIntegerToken = "InmeetingNotificationShowNotificationFields_kIntegerToken";

  public final static String Prop_InmeetingNotification_ShowNotificationFields_kBooleanIsShow = "InmeetingNotificationShowNotificationFields_kBooleanIsShow";

  public final static int Prop_InmeetingNotification_kMapUpdateNotification = 757764;

  public final static String Prop_InmeetingNotification_UpdateNotificationFields_kIntegerType = "InmeetingNotificationUpdateNotificationFields_kIntegerType";

  public final static String Prop_InmeetingNotification_UpdateNotificationFields_kPtrParams = "InmeetingNotificationUpdateNotificationFields_kPtrParams";

  public final static String Prop_InmeetingNotification_UpdateNotificationFields_kIntegerToken = "InmeetingNotificationUpdateNotificationFields_kIntegerToken";

  /**
   * Positive, negative and dismiss results each have a distinct value, so the three outcomes can
   * be told apart by id alone.
   */
  public final static int Action_InmeetingNotification_kResultPositive = 176876;

  public final static int Action_InmeetingNotification_kResultNegative = 592224;

  public final static int Action_InmeetingNotification_kResultDismiss = 955741;

}
