/*
 * Holds integer codes that the view layer shares with its view models. It defines guide action
 * IDs, view model type IDs, property IDs and action IDs. Each group is paired with a
 * source-retained IntDef annotation, so lint can flag an int from outside the group. Values repeat
 * across groups, so a code means something only together with its group.
 */
package com.tencent.wemeet.module.roomsmeeting.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视图模型定义.
 */
public class RoomsMeetingViewModelDefine {

    // # 引导操作 RoomsGuideAction
    public static final int kVideo = 0; // 视频
    /**
     * The guide actions use 0 and 1, while the view model types start at 1, so kMore and
     * kViewModelRoomsMeeting share the value 1.
     */
    public static final int kMore = 1; // 更多

    // # 视图模型类型
    public static final int kViewModelRoomsMeeting = 1; // VM: 房间码面板
    public static final int kViewModelInputRoomsCode = 2; // VM: 输入房间码
    public static final int kViewModelInputRoomsCodeTips = 3; // VM: 房间码输入页提示文案

    /**
     * The type IDs run from 1 to 3 with no entry for 0.
     */
    @IntDef({
        kViewModelRoomsMeeting,
        kViewModelInputRoomsCode,
        kViewModelInputRoomsCodeTips
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomsMeetingViewModelType {
    }

    // # 属性 PropRoomsMeetingVm
    public static final int Prop_kRoomsState = 1000; // Prop: 房间码投屏状态
    /**
     * The property IDs are consecutive from 1000 to 1004. Adding one means adding it to the
     * PropRoomsMeetingVm list as well, or lint will reject it.
     */
    public static final int Prop_kRoomsLoadingState = 1001; // Prop: cast loading状态
    public static final int Prop_kRoomsCastMicNotAccessible = 1002; // Prop: 投屏时麦克风不可访问
    public static final int Prop_kUIStyle = 1003; // Prop: UIStyle
    public static final int Prop_kRoomsCastCloseCastView = 1004; // Prop: 关闭房间码投屏页面

    @IntDef({
        Prop_kRoomsState,
        Prop_kRoomsLoadingState,
        Prop_kRoomsCastMicNotAccessible,
        Prop_kUIStyle,
        Prop_kRoomsCastCloseCastView
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropRoomsMeetingVm {
    }

    // # VM方法 RoomsMeetingAction
    public static final int RoomsMeeting_kActionRoomsStart = 1000; // Act: 开始投屏
    /**
     * The action IDs also start at 1000, so 1000 is both Prop_kRoomsState and
     * RoomsMeeting_kActionRoomsStart.
     */
    public static final int RoomsMeeting_kActionRoomsAutoCastCancel = 1001; // Act: 取消自动投屏
    public static final int RoomsMeeting_kActionPermissionSettingCancel = 1002; // Act: 取消权限设置

    @IntDef({
        RoomsMeeting_kActionRoomsStart,
        RoomsMeeting_kActionRoomsAutoCastCancel,
        RoomsMeeting_kActionPermissionSettingCancel
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomsMeetingAction {
    }


    /**
     * This annotation is declared last but covers kVideo and kMore from the top of the class. Its
     * SOURCE retention means no runtime check exists.
     */
    @IntDef({
        kVideo,
        kMore
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoomsGuideAction {
    }
}
