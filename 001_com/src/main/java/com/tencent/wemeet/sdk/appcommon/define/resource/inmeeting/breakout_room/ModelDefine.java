/*
 * Defines breakout-room message codes as two parallel lists, events and call functions, where each
 * event and the call function with the same suffix share one value from 0 to 4. Because the values
 * match by position, mapping an event to its call function keeps the number unchanged, and a
 * change to one list that is not mirrored in the other breaks that match. The nested annotations
 * are kept in source only and are bound to no constant.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.breakout_room;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Event for BreakoutRoomMessage
     */
    public static final int BreakoutRoomMessage_kEventIMBroadcastGroupIDChanged = 0;
    public static final int BreakoutRoomMessage_kEventBreakoutCountDown = 1;
    public static final int BreakoutRoomMessage_kEventBreakoutRoomStateUpdated = 2;
    public static final int BreakoutRoomMessage_kEventCallBreakoutRoomFunction = 3;
    public static final int BreakoutRoomMessage_kEventCloudRecordStatePush = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBreakoutRoomMessageBreakoutRoomMessageEvent {
    }

    /**
     * CallFunc for BreakoutRoomMessage
     */
    public static final int BreakoutRoomMessage_kCallFuncIMBroadcastGroupIDChanged = 0;
    public static final int BreakoutRoomMessage_kCallFuncBreakoutCountDown = 1;
    public static final int BreakoutRoomMessage_kCallFuncBreakoutRoomStateUpdated = 2;
    public static final int BreakoutRoomMessage_kCallFuncCallBreakoutRoomFunction = 3;
    public static final int BreakoutRoomMessage_kCallFuncCloudRecordStatePush = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetBreakoutRoomMessageBreakoutRoomMessageCallFunc {
    }

}
