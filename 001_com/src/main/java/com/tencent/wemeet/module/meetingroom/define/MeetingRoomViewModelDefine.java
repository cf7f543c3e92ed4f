/*
 * Collects int ids shared between the app and a meeting room module: view model type ids, property
 * ids for two view models, action ids for scheduling and for in-meeting room linkage, and room
 * status values. Each group has its own IntDef annotation with SOURCE retention, so lint can flag
 * an int from the wrong group while the annotations leave nothing in the compiled class. Values
 * repeat across groups: 0x0001 is a type, a property, two actions and a status, so a raw int has
 * meaning only together with the group its receiver expects.
 */
package com.tencent.wemeet.module.meetingroom.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has no instance state, and callers use only its static constants. These are compile-time
 * constants that Java inlines into the calling code, so changing a value needs the callers
 * recompiled as well.
 */
public class MeetingRoomViewModelDefine {

    /**
     * 以下定义的是 APP<-->B Module
     */
    @IntDef(flag = true, value = {
            kViewModelBegin,
            kViewModelMeetingRoom,
            kViewModelMeetingRoomMeetingInfo,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingRoomViewModelType {}

    /**
     * A type id goes into the upper 16 bits of a composed property id, so it must stay at or below
     * 0x7FFF; 0x8000 << 16 would set the sign bit and give a negative id.
     */
    public static final int kViewModelBegin = 0x0001;
    public static final int kViewModelMeetingRoom = 0x0002;
    /**
     * Also forms the high half of Prop_MeetingRoomMeetingInfoVm_kUpdateMeetingRoomData, so
     * changing it changes that property id too.
     */
    public static final int kViewModelMeetingRoomMeetingInfo = 0x0003;

    /**
     * 以下定义的是 ViewModel 属性
     */
    @IntDef(flag = true, value = {
            Prop_MeetingRoomMeetingInfoVm_kUpdateMeetingRoomData
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropMeetingRoomMeetingInfoVmMeetingInfoVm {}

    /**
     * Shift binds tighter than OR, so this is (3 << 16) | 0x0f95d, and 0x30000 | 0x0f95d =
     * 0x3f95d. The upper 16 bits carry the view model type and the lower 16 the property's own
     * number, which must stay below 0x10000 or its bits would mix with the type's.
     */
    public static final int Prop_MeetingRoomMeetingInfoVm_kUpdateMeetingRoomData = kViewModelMeetingRoomMeetingInfo << 16 | 0x0f95d;


    /**
     * 以下定义的是 ViewModel 属性
     */
    @IntDef(flag = true, value = {
            Prop_ScheduleMeetingRoomVm_kMeetingRoomInfo,
            Prop_ScheduleMeetingRoomVm_kMeetingRoomTipsVisible,
            Prop_ScheduleMeetingRoomVm_kMeetingRoomSerceTipsVisible,
            Prop_ScheduleMeetingRoomVm_kMeetingRoomLocationVisible
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropScheduleMeetingRoomVmScheduleMeetingRoomVm {}

    /**
     * Unlike the property above, these ids carry no view model type in their upper bits, so they
     * are unique only within this group.
     */
    public static final int Prop_ScheduleMeetingRoomVm_kMeetingRoomInfo = 0x0001;
    public static final int Prop_ScheduleMeetingRoomVm_kMeetingRoomTipsVisible = 0x0002;
    public static final int Prop_ScheduleMeetingRoomVm_kMeetingRoomSerceTipsVisible = 0x0003;

    /**
     * For parameters carrying PropScheduleMeetingRoomVmScheduleMeetingRoomVm, lint accepts only
     * the four values in that annotation's list, so a new property must be added to that list as
     * well.
     */
    public static final int Prop_ScheduleMeetingRoomVm_kMeetingRoomLocationVisible = 0x0004;

    /**
     * 以下定义的是 ViewModel 事件
     */
    @IntDef(flag = true, value = {
            ScheduleMeetingRoomVm_kActionRouterMeetingRoom,
            ScheduleMeetingRoomVm_kActionCancelCurrentMeetingRoom,
            ScheduleMeetingRoomVm_kActionScheduleMeetingRoomButtonHover,
            ScheduleMeetingRoomVm_kActionSelectSecretiveMeeting,
            ScheduleMeetingRoomVm_kActionRouterToMeetingRoomTip,
            ScheduleMeetingRoomVm_kActionFoldMeetingRoomList,
            ScheduleMeetingRoomVm_kActionClickMeetingRoom,
            ScheduleMeetingRoomVm_kActionNeedShowFold,
            ScheduleMeetingRoomVm_kActionUpdateLocation
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleMeetingRoomVmAction {}

    /**
     * 跳转到会议室路由
     */
    public static final int ScheduleMeetingRoomVm_kActionRouterMeetingRoom = 0x0001;

    /**
     * 取消当前会议室
     */
    public static final int ScheduleMeetingRoomVm_kActionCancelCurrentMeetingRoom = 0x0002;

    /**
     * 设置会议页面悬浮
     */
    public static final int ScheduleMeetingRoomVm_kActionScheduleMeetingRoomButtonHover = 0x0003;

    /**
     * 设置秘密会议
     */
    public static final int ScheduleMeetingRoomVm_kActionSelectSecretiveMeeting = 0x0004;

    /**
     * 路由到会议室提示页面
     */
    public static final int ScheduleMeetingRoomVm_kActionRouterToMeetingRoomTip = 0x0005;


    /**
     * 折叠会议室列表
     */
    public static final int ScheduleMeetingRoomVm_kActionFoldMeetingRoomList = 0x0006;

    /**
     * 点击会议室
     */
    public static final int ScheduleMeetingRoomVm_kActionClickMeetingRoom = 0x0007;

    /**
     * 是否需要展示折叠
     */
    public static final int ScheduleMeetingRoomVm_kActionNeedShowFold = 0x0008;
    /**
     * 更新位置
     */
    public static final int ScheduleMeetingRoomVm_kActionUpdateLocation = 0x0009;


    /**
     * 以下定义的是入会会议室联动事件
     */
    @IntDef(flag = true, value = {
            MeetingRoomMeetingInfo_kActionClickClosedMeetingRoom,
            MeetingRoomMeetingInfo_kActionFoldMeetingRoomList,
            MeetingRoomMeetingInfo_kActionQueryMeetingRoomScheduleStatus
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeetingRoomMeetingInfoAction {}

    /**
     * 点击已关闭的会议室
     */
    public static final int MeetingRoomMeetingInfo_kActionClickClosedMeetingRoom = 0x0001;

    /**
     * 折叠会议室列表
     */
    public static final int MeetingRoomMeetingInfo_kActionFoldMeetingRoomList = 0x0002;

    /**
     * 查询会议室状态
     */
    public static final int MeetingRoomMeetingInfo_kActionQueryMeetingRoomScheduleStatus = 0x0003;


    /**
     * 以下事件状态
     */
    @IntDef(flag = true, value = {
            ScheduleMeetingRoom_kMeetingRoomStatusOpen,
            ScheduleMeetingRoom_kMeetingRoomStatusOccuPied,
            ScheduleMeetingRoom_kMeetingRoomStatusClose,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleMeetingRoomMeetingRoomStatus {}

    /**
     * 可预定
     */
    public static final int ScheduleMeetingRoom_kMeetingRoomStatusClose = 0x0000;

    /**
     * 可入会
     */
    public static final int ScheduleMeetingRoom_kMeetingRoomStatusOpen = 0x0001;

    /**
     * 被占用
     */
    public static final int ScheduleMeetingRoom_kMeetingRoomStatusOccuPied = 0x0002;
}
