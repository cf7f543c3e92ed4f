/*
 * Defines numeric ids for red packet messages in two parallel sets, events and call functions,
 * each numbered 0 to 6 in the same order. An event and the call function with the same suffix
 * share one number; for example, ParseRedPacketMessage is 3 in both. The two empty annotations
 * have source retention only, so they leave nothing at runtime.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.red_packet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetRedPacketMessageRedPacketMessageEvent {
  }

  public static final int RedPacketMessage_kEventRedPacketNewMessageReceived = 0;
  public static final int RedPacketMessage_kEventRedPacketAvailableCountChanged = 1;
  public static final int RedPacketMessage_kEventSingleRedPacketStatusChanged = 2;
  public static final int RedPacketMessage_kEventParseRedPacketMessage = 3;
  public static final int RedPacketMessage_kEventGetAvailableRedPacketCount = 4;
  public static final int RedPacketMessage_kEventGetRedPacketLimit = 5;
  public static final int RedPacketMessage_kEventQueryRedPacketHistory = 6;


  /**
   * Keep this list in step with the event list above. These ints are compile-time constants, so
   * their values are copied into calling classes, which must be recompiled after any change.
   */
  public static final int RedPacketMessage_kCallFuncRedPacketNewMessageReceived = 0;
  public static final int RedPacketMessage_kCallFuncRedPacketAvailableCountChanged = 1;
  public static final int RedPacketMessage_kCallFuncSingleRedPacketStatusChanged = 2;
  public static final int RedPacketMessage_kCallFuncParseRedPacketMessage = 3;
  public static final int RedPacketMessage_kCallFuncGetAvailableRedPacketCount = 4;
  public static final int RedPacketMessage_kCallFuncGetRedPacketLimit = 5;
  public static final int RedPacketMessage_kCallFuncQueryRedPacketHistory = 6;

  @Retention(RetentionPolicy.SOURCE)
  public @interface wemeetRedPacketMessageRedPacketMessageCallFunc {
  }
}
