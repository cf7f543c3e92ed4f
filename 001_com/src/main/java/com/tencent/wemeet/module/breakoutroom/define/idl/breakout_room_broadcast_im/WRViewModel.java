/*
 * Holds the id of a broadcast-tip map property for a breakout-room IM view model, the String keys
 * of its three fields, and the id of one action; the class has no methods or state.
 */
package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_broadcast_im;

public class WRViewModel {
    // properties map
    public static final int Prop_BreakoutRoomBroadcastIm_kMapShowBroadcastTip = 572821;
    public static final String Prop_BreakoutRoomBroadcastIm_ShowBroadcastTipFields_kBooleanTipsShow = "BreakoutRoomBroadcastImShowBroadcastTipFields_kBooleanTipsShow"; //true显示，false隐藏（此时下面所有字段不需要）
    public static final String Prop_BreakoutRoomBroadcastIm_ShowBroadcastTipFields_kStringTipsTitle = "BreakoutRoomBroadcastImShowBroadcastTipFields_kStringTipsTitle"; //提示标题
    public static final String Prop_BreakoutRoomBroadcastIm_ShowBroadcastTipFields_kStringTipsContent = "BreakoutRoomBroadcastImShowBroadcastTipFields_kStringTipsContent"; //提示正文

    // invoke methods map
    public static final int Action_BreakoutRoomBroadcastIm_kActionHideBroadcastTips = 1023162;
    }
