/*
 * Defines the integer IDs for live streaming in a meeting: one set names the events the live
 * module reports, and the other names the functions that can be called on it. Both sets run 0 to
 * 11 in the same order, so an event and a call function with the same suffix share a value. A bare
 * int therefore cannot tell the two apart; only the IntDef annotation on a parameter or field
 * marks which set it expects.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_live;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static final ints and two annotation types, with no methods or instance state.
 */
public class ModelDefine {
    /**
     * This IntDef has source retention. Lint can flag an int outside 0–11 that is passed where
     * this annotation is expected, but the annotation is dropped at compile time, so nothing
     * checks the value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ MeetingLive_kEventLiveStreamIsOn, MeetingLive_kEventQueryLiveStatus, MeetingLive_kEventDeleteLiveRecord, MeetingLive_kEventGetCustomLivePushInfo, MeetingLive_kEventGetCustomLiveCheckIsOn, MeetingLive_kEventStartingLive, MeetingLive_kEventStoppingLive, MeetingLive_kEventStartLiveComplete, MeetingLive_kEventStopLiveComplete, MeetingLive_kEventLiveInfoChange, MeetingLive_kEventLivePermissionChange, MeetingLive_kEventDeleteLiveRecordComplete })
    public @interface wemeetMeetingLiveMeetingLiveEvent {
    }
    //直播当前是否开启、是否正在推流中
    public static final int MeetingLive_kEventLiveStreamIsOn = 0;
    //查询直播状态结果
    public static final int MeetingLive_kEventQueryLiveStatus = 1;
    //删除直播回放结果
    public static final int MeetingLive_kEventDeleteLiveRecord = 2;
    //获取自定义直播推流信息
    public static final int MeetingLive_kEventGetCustomLivePushInfo = 3;
    //自定义直播检查代码是否开启
    public static final int MeetingLive_kEventGetCustomLiveCheckIsOn = 4;
    //通知 jav au检测代码
    public static final int MeetingLive_kEventStartingLive = 5;
    //通知 jav au检测代码
    public static final int MeetingLive_kEventStoppingLive = 6;

    //开始直播结果回调
    public static final int MeetingLive_kEventStartLiveComplete = 7;
    //结束直播结果回调
    public static final int MeetingLive_kEventStopLiveComplete = 8;
    //直播信息变化回调
    public static final int MeetingLive_kEventLiveInfoChange = 9;
    //直播权限变化回调
    public static final int MeetingLive_kEventLivePermissionChange = 10;
    //删除直播录像结果回调
    public static final int MeetingLive_kEventDeleteLiveRecordComplete = 11;

    /**
     * Covers the same 0–11 range as the event annotation, so a value meant as an event ID still
     * passes lint when checked against this one.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ MeetingLive_kCallFuncLiveStreamIsOn, MeetingLive_kCallFuncQueryLiveStatus, MeetingLive_kCallFuncDeleteLiveRecord, MeetingLive_kCallFuncGetCustomLivePushInfo, MeetingLive_kCallFuncGetCustomLiveCheckIsOn, MeetingLive_kCallFuncStartingLive, MeetingLive_kCallFuncStoppingLive, MeetingLive_kCallFuncStartLiveComplete, MeetingLive_kCallFuncStopLiveComplete, MeetingLive_kCallFuncLiveInfoChange, MeetingLive_kCallFuncLivePermissionChange, MeetingLive_kCallFuncDeleteLiveRecordComplete })
    public @interface wemeetMeetingLiveMeetingLiveCallFunc {
    }
    //判断直播是否开启
    public static final int MeetingLive_kCallFuncLiveStreamIsOn = 0;
    //查询直播状态
    public static final int MeetingLive_kCallFuncQueryLiveStatus = 1;
    //删除直播录像
    public static final int MeetingLive_kCallFuncDeleteLiveRecord = 2;
    //获取直播PushInfo
    public static final int MeetingLive_kCallFuncGetCustomLivePushInfo = 3;
    //检查自定义代码是否开启
    public static final int MeetingLive_kCallFuncGetCustomLiveCheckIsOn = 4;
    //推流中
    public static final int MeetingLive_kCallFuncStartingLive = 5;
    /**
     * Follows StartingLive at 5, which keeps this set contiguous from 0 to 11 with no gaps.
     */
    public static final int MeetingLive_kCallFuncStoppingLive = 6;
    //开始直播结果回调
    public static final int MeetingLive_kCallFuncStartLiveComplete = 7;
    //结束直播结果回调
    public static final int MeetingLive_kCallFuncStopLiveComplete = 8;
    //直播信息变化回调
    public static final int MeetingLive_kCallFuncLiveInfoChange = 9;
    //直播权限变化回调
    public static final int MeetingLive_kCallFuncLivePermissionChange = 10;
    //删除直播录像结果回调
    public static final int MeetingLive_kCallFuncDeleteLiveRecordComplete = 11;
}
