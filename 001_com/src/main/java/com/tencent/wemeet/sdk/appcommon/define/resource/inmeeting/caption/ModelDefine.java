/*
 * Defines caption message codes as two parallel lists, events and call functions, where each event
 * shares its value with the call function of the same suffix, from 1 for GetCaptionInfo to 6 for
 * CaptionShowStatusUpdate. Zero belongs to neither list, so a zero code matches no caption event
 * or call function. The nested annotations are kept in source only and are bound to no constant.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.caption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * Event for CaptionMessage
     */
    public static final int CaptionMessage_kEventGetCaptionInfo = 1;
    public static final int CaptionMessage_kEventGetCaptionCount = 2;
    public static final int CaptionMessage_kEventControlShow = 3;
    public static final int CaptionMessage_kEventQueryCaptionListComplete = 4;
    public static final int CaptionMessage_kEventCaptionReceive = 5;
    public static final int CaptionMessage_kEventCaptionShowStatusUpdate = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCaptionMessageCaptionMessageEvent {
    }

    /**
     * CallFunc for CaptionMessage
     */
    public static final int CaptionMessage_kCallFuncGetCaptionInfo = 1;
    public static final int CaptionMessage_kCallFuncGetCaptionCount = 2;
    public static final int CaptionMessage_kCallFuncControlShow = 3;
    public static final int CaptionMessage_kCallFuncQueryCaptionListComplete = 4;
    public static final int CaptionMessage_kCallFuncCaptionReceive = 5;
    public static final int CaptionMessage_kCallFuncCaptionShowStatusUpdate = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCaptionMessageCaptionMessageCallFunc {
    }

}
