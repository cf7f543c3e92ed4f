/*
 * Holds constants for the watch-live chat sender: int values that identify actions and properties,
 * and String keys for the fields grouped under the kMap entries they follow. Each String value is
 * its own constant name with the leading Action_ or Prop_ dropped and the underscore after
 * WatchLiveChatSender removed. For example,
 * Action_WatchLiveChatSender_SendMessageWithLoginFields_kStringContent holds
 * WatchLiveChatSenderSendMessageWithLoginFields_kStringContent.
 */
package com.tencent.wemeet.module.chat.define.idl.watch_live_chat_sender;

public class WRViewModel {

    /**
     * This action has no field keys, unlike the kMap actions below it.
     */
    public static final int Action_WatchLiveChatSender_kWillLeaveWatchLive = 429139;

    public static final int Action_WatchLiveChatSender_kMapSendMessageWithLogin = 1055878;
    public static final String Action_WatchLiveChatSender_SendMessageWithLoginFields_kStringContent = "WatchLiveChatSenderSendMessageWithLoginFields_kStringContent";
    public static final int Action_WatchLiveChatSender_kMapEnableWatchLiveChat = 291216;
    public static final String Action_WatchLiveChatSender_EnableWatchLiveChatFields_kBooleanEnableChat = "WatchLiveChatSenderEnableWatchLiveChatFields_kBooleanEnableChat";
    public static final int Action_WatchLiveChatSender_kMapWatchLiveRoomOrientationChanged = 577202;
    public static final String Action_WatchLiveChatSender_WatchLiveRoomOrientationChangedFields_kIntegerOrientation = "WatchLiveChatSenderWatchLiveRoomOrientationChangedFields_kIntegerOrientation";

    /**
     * The input text is a single property with no field keys; only kMapUiData below has them.
     */
    public static final int Prop_WatchLiveChatSender_kStringInputText = 462719;
    public static final int Prop_WatchLiveChatSender_kMapUiData = 356174;
    public static final String Prop_WatchLiveChatSender_UiDataFields_kStringTitle = "WatchLiveChatSenderUiDataFields_kStringTitle";
    public static final String Prop_WatchLiveChatSender_UiDataFields_kStringHint = "WatchLiveChatSenderUiDataFields_kStringHint";
    public static final String Prop_WatchLiveChatSender_UiDataFields_kBooleanMsgSenderEdittextEnable = "WatchLiveChatSenderUiDataFields_kBooleanMsgSenderEdittextEnable";
    /**
     * The two DescClickRange keys name a start and an end value, both integers.
     */
    public static final String Prop_WatchLiveChatSender_UiDataFields_kIntegerDescClickRangeStart = "WatchLiveChatSenderUiDataFields_kIntegerDescClickRangeStart";
    public static final String Prop_WatchLiveChatSender_UiDataFields_kIntegerDescClickRangeEnd = "WatchLiveChatSenderUiDataFields_kIntegerDescClickRangeEnd";

}
